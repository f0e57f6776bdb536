/*
 * Abstract binding for the onboarding screen that exposes the page dots container, the next and
 * skip buttons and the view pager as public final fields, each filled once from the generated
 * subclass's constructor arguments.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

public abstract class OnboardingBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout dotsContainer;
    public final android.widget.Button nextButton;
    public final android.widget.Button skipButton;
    public final androidx.viewpager.widget.ViewPager viewPager;
    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dots
        , android.widget.Button nextBtn
        , android.widget.Button skipBtn
        , androidx.viewpager.widget.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsContainer = dots;
        this.nextButton = nextBtn;
        this.skipButton = skipBtn;
        this.viewPager = viewpager;
    }

}
