package com.valnodor.dynamiwrap.binding;

import android.view.View;

public abstract class OnboardingBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout dots;
    public final android.widget.Button nextBtn;
    public final android.widget.Button skipBtn;
    public final androidx.viewpager.widget.ViewPager viewpager;
    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dots
        , android.widget.Button nextBtn
        , android.widget.Button skipBtn
        , androidx.viewpager.widget.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dots = dots;
        this.nextBtn = nextBtn;
        this.skipBtn = skipBtn;
        this.viewpager = viewpager;
    }

}
