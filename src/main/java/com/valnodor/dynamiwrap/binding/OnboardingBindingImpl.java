/*
 * Binds the onboarding layout. Views found by id are mapped to slots and passed to
 * OnboardingBinding, and setVariable accepts exactly one variable: an OnBoardingViewModel under id
 * 21. executeBindings only clears the dirty mask that invalidateAll sets.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import com.valnodor.dynamiwrap.R;

public class OnboardingBindingImpl extends OnboardingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root LinearLayout is slot 0 and the four ids fill slots 1 to 4, which is why
        // mapBindings is told 5.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.skipBtn, 2);
        sViewsWithIds.put(R.id.dots, 3);
        sViewsWithIds.put(R.id.nextBtn, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: dots from slot 3 is passed first and the view
        // pager from slot 1 is passed last.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask makes hasPendingBindings return true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the generated id for the onboarding item variable; other ids return false.
        if (21 == variableId) {
            setOnboardingItem((com.valnodor.dynamiwrap.ui.onboarding.OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnboardingItem(com.valnodor.dynamiwrap.ui.onboarding.OnBoardingViewModel OnboardingItem) {
    }
}
