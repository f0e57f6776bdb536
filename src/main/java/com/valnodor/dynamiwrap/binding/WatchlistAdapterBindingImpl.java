/*
 * Concrete binding for one watchlist row. It reads a SchemeSavedModel's name, NAV, NAV change,
 * three-year figures and open and close dates, and writes them to eight text views through the
 * TextViewBindings helpers and TextViewBindingAdapter. setScheme, or setVariable with id 7, stores
 * the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then reads and applies every value
 * when either bit is set.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;

public class WatchlistAdapterBindingImpl extends WatchlistAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // These ids fill slots 9 to 16 for views that have no expression; slots 1 to 8 hold the
        // views written by executeBindings, which mapBindings locates without an entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.schemeRL, 9);
        viewsWithIds.put(R.id.min_tv, 10);
        viewsWithIds.put(R.id.min_invest, 11);
        viewsWithIds.put(R.id.divider, 12);
        viewsWithIds.put(R.id.return_tv, 13);
        viewsWithIds.put(R.id.nfoRL, 14);
        viewsWithIds.put(R.id.nfo_minInv, 15);
        viewsWithIds.put(R.id.endLL, 16);
    }
    /**
     * Bit 0x1 means the scheme changed and 0x2 means invalidate all; the initial -1 sets every bit
     * until the constructor's invalidateAll call replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The views at slots 4, 5, 7 and 8 are bound by expressions but have no public field in the
     * base class, so they are held here privately.
     */
    @NonNull
    private final TextView minValueText;

    @NonNull
    private final TextView maxValueText;

    @NonNull
    private final TextView openDateText;

    @NonNull
    private final TextView closeDateText;


    public WatchlistAdapterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0, the bound text views at 1 to 8 and the id-mapped views
        // at 9 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private WatchlistAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, so slot numbers jump around; the
        // base stores slot 3 as navChangeView, 2 as navView, 1 as schemeNameView and 6 as
        // fyearView.
        super(bindingComponent, root, 0
            , (View) bindings[12]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[9]
            );
        this.navChangeView.setTag(null);
        this.navView.setTag(null);
        this.schemeNameView.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.minValueText = (TextView) bindings[4];
        this.minValueText.setTag(null);
        this.maxValueText = (TextView) bindings[5];
        this.maxValueText.setTag(null);
        this.openDateText = (TextView) bindings[7];
        this.openDateText.setTag(null);
        this.closeDateText = (TextView) bindings[8];
        this.closeDateText.setTag(null);
        this.fyearView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setScheme that arrives during binding
            // sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all eight values come from the same model even if setScheme runs in the
        // meantime.
        com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel scheme = this.scheme;
        java.lang.Double schemeY3RMIN = null;
        java.lang.Double schemeNavChange = null;
        java.lang.Double schemeY3RMAX = null;
        java.lang.String schemeCloseDate = null;
        java.lang.Double schemeY3FYEAR = null;
        java.lang.Double schemeNavChangePer = null;
        java.lang.String schemeOpenDate = null;
        java.lang.Double schemeNav = null;
        java.lang.String schemeSchemeName = null;

        // Mask 0x3 covers both the scheme bit and the invalidate bit; for example, flags of 0x2
        // after invalidateAll give 0x2 & 0x3 = 2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null scheme every local stays null, and the views below are still set,
                // with those nulls.
                if (scheme != null) {
                    // read scheme.Y3RMIN
                    schemeY3RMIN = scheme.getY3RMIN();
                    // read scheme.Y3FYEAR
                    schemeY3FYEAR = scheme.getY3FYEAR();
                    // read scheme.closeDate
                    schemeCloseDate = scheme.getCloseDate();
                    // read scheme.nav
                    schemeNav = scheme.getNav();
                    // read scheme.navChange
                    schemeNavChange = scheme.getNavChange();
                    // read scheme.openDate
                    schemeOpenDate = scheme.getOpenDate();
                    // read scheme.navChangePer
                    schemeNavChangePer = scheme.getNavChangePer();
                    // read scheme.schemeName
                    schemeSchemeName = scheme.getSchemeName();
                    // read scheme.Y3RMAX
                    schemeY3RMAX = scheme.getY3RMAX();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The arrow formatting takes both the absolute change and the percentage change.
            com.valnodor.dynamiwrap.ui.TextViewBindings.setAmountWithArrows(this.navChangeView, schemeNavChange, schemeNavChangePer);
            com.valnodor.dynamiwrap.ui.TextViewBindings.setFourDecimalRupee(this.navView, schemeNav);
            TextViewBindingAdapter.setText(this.schemeNameView, schemeSchemeName);
            com.valnodor.dynamiwrap.ui.TextViewBindings.setPercentValue(this.minValueText, schemeY3RMIN);
            com.valnodor.dynamiwrap.ui.TextViewBindings.setPercentValue(this.maxValueText, schemeY3RMAX);
            com.valnodor.dynamiwrap.ui.TextViewBindings.setDateIst(this.openDateText, schemeOpenDate);
            com.valnodor.dynamiwrap.ui.TextViewBindings.setDateIst(this.closeDateText, schemeCloseDate);
            com.valnodor.dynamiwrap.ui.TextViewBindings.setPercentValue(this.fyearView, schemeY3FYEAR);
        }
    }

    @Override
    public void setScheme(@Nullable com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel Scheme) {
        this.scheme = Scheme;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Property id 7 matches the variable id accepted by setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        // Only id 7 is handled; the cast means a value that is not a SchemeSavedModel throws
        // ClassCastException, and other ids return false.
        if (7 == variableId) {
            setScheme((com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which changes nothing because 0x2 alone
                // also passes the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
