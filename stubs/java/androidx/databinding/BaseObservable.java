// Stand-in for the unserved androidx.databinding runtime (BaseObservable): the base of the bindings;
// nothing listens to their property changes here.
package androidx.databinding;

public class BaseObservable {

    public void notifyPropertyChanged(int fieldId) {
    }
}
