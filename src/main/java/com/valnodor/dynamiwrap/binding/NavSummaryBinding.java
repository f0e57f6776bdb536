/*
 * Binds a NAV summary row in which three text views show the NAV value, its change and the as-on
 * date from one data object. setData stores the object and sets bit 0x1, and invalidateAll sets
 * 0x2. When either bit is set, executeBindings reads the fields once and pushes them through the
 * text binding helpers.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class NavSummaryBinding extends BaseNavBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    public NavSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and three tagged text views at 1 to 3; the layout has no
        // includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sparseIncludes));
    }
    private NavSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.date.setTag(null);
        this.nav.setTag(null);
        this.navValue.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 15 is the data variable, the same id the fund order binding uses; other ids
            // return false.
            if (15 == variableId) {
                setData((NAVDataModel.Data) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(NAVDataModel.Data data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel.Data data = this.data;
        java.lang.String dataGetDate = null;
        double dataGetNetAssetValue = 0;
        java.lang.Double dataGetNetAssetValueJavaLangObjectNull = null;
        double dataGetNavChangePer = 0;
        java.lang.String date = null;
        double dataGetNavChange = 0;
        java.lang.Double dataGetNavChangeJavaLangObjectNull = null;
        java.lang.Double dataGetNavChangePerJavaLangObjectNull = null;

        // Mask 0x3 covers both a new data object (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null every number stays 0 and dataGetDate stays null, so the views
                // are still written rather than skipped.
                if (data != null) {
                    // read data.Net_Asset_Value
                    dataGetNetAssetValue = data.getNet_Asset_Value();
                    // read data.date
                    dataGetDate = data.getDate();
                    // read data.navChangePer
                    dataGetNavChangePer = data.getNavChangePer();
                    // read data.navChange
                    dataGetNavChange = data.getNavChange();
                }


                // read (data.Net_Asset_Value)
                dataGetNetAssetValueJavaLangObjectNull = (dataGetNetAssetValue);
                // read (data.navChangePer)
                dataGetNavChangePerJavaLangObjectNull = (dataGetNavChangePer);
                // read (data.navChange)
                dataGetNavChangeJavaLangObjectNull = (dataGetNavChange);


                // read (" as on " + data.date)
                date = (" as on " + dataGetDate);
        }
        // Autoboxing turns each double into a Double for the helpers, so they never receive null
        // here; a null data object shows as 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // String concatenation turns a date string d into " as on " followed by d, and a null
            // date into " as on null".
            TextViewBindingAdapter.setText(this.date, date);
            // The change and the percentage change both go to one helper, which writes this single
            // view.
            TextViewBindings.setAmountWithArrows(this.nav, dataGetNavChangeJavaLangObjectNull, dataGetNavChangePerJavaLangObjectNull);
            TextViewBindings.setFourDecimalRupee(this.navValue, dataGetNetAssetValueJavaLangObjectNull);
        }
    }


}
