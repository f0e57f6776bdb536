/*
 * Abstract data-binding base for a layout that shows a date, a nav label and a nav value from a
 * NAVDataModel.Data. A subclass passes the three text views through the constructor and implements
 * setData to push the data into them.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;

public abstract class BaseNavBinding extends ViewDataBinding {

    // Widgets
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView nav;
    @NonNull
    public final TextView navValue;
    // variables
    protected NAVDataModel.Data data;

    protected BaseNavBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                             @NonNull TextView primaryText,
                             @NonNull TextView secondaryText,
                             @NonNull TextView tertiaryText) {
        super(bindingComponent, root, localFieldCount);
        // The constructor parameters map by position: the first view becomes date, the second
        // becomes nav and the third becomes navValue.
        this.date = primaryText;
        this.nav = secondaryText;
        this.navValue = tertiaryText;
    }

    public abstract void setData(@Nullable NAVDataModel.Data data);

}
