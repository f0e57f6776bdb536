/*
 * Runs a four-page onboarding tutorial: a ViewPager shows the adapter's slides, a row of dots
 * marks the current page, and two buttons either advance through the pages or end the tutorial.
 * The page-change listener records currentPosition, redraws the dots and relabels the buttons. The
 * click handlers read currentPosition to decide whether to move on or leave. Every exit goes
 * through navigateToLogin, which stores that onboarding was seen, opens the login screen and
 * finishes this activity.
 */
package com.valnodor.dynamiwrap.ui.onboarding;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.valnodor.dynamiwrap.AnalyticsTracker;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.BaseActivity;
import com.valnodor.dynamiwrap.binding.OnboardingBinding;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.login.LoginActivity;

public class OnBoardingActivity extends BaseActivity<OnboardingBinding, OnBoardingViewModel> {

    ViewModelFactory viewModelFactory;
    OnboardingBinding binding;
    OnBoardingViewModel viewModel;
    private OnBoardingPagerAdapter pagerAdapter;
    /**
     * Index of the selected page, updated only by the page-change listener; it starts at 0 to
     * match the first page shown.
     */
    private int currentPosition;

    private TextView[] dotViews;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getBinding();

        pagerAdapter = new OnBoardingPagerAdapter(this);

        binding.viewPager.setAdapter(pagerAdapter);

        // Draws the dots for page 0 up front, since the listener is added afterwards and does not
        // report the initial page.
        updateDots(0);

        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        binding.skipButton.setOnClickListener(view -> {
            // On the last page (index 3 with four dots) this button ends onboarding and logs
            // trackTutorial(false); on any other page it moves to the next page.
            if (currentPosition == dotViews.length - 1) {
                navigateToLogin();
                AnalyticsTracker.INSTANCE.trackTutorial(false);
            }
            binding.viewPager.setCurrentItem(currentPosition + 1);

        });

        binding.nextButton.setOnClickListener(view -> {

            // This button, labelled "Skip" on the middle pages and hidden and disabled on the
            // first, ends onboarding from wherever the user is.
            binding.viewPager.setCurrentItem(currentPosition - 1);
            navigateToLogin();
            AnalyticsTracker.INSTANCE.trackOnboardingSkip();

        });
        AnalyticsTracker.INSTANCE.trackTutorial(true);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            updateDots(position);
            // Stored here so the click handlers act on the newly selected page.
            currentPosition = position;
            Button skipButton;
            String label;
            if (position == 0) {
                binding.skipButton.setEnabled(true);
                binding.nextButton.setEnabled(false);
                binding.nextButton.setVisibility(View.INVISIBLE);
                binding.skipButton.setText("Next");
                // The local skipButton holds binding.nextButton in every branch, so the label goes
                // onto nextButton: empty on the first and last pages and "Skip" in between.
                // binding.skipButton meanwhile shows "Next" or "Get Started".
                skipButton = binding.nextButton;
                label = "";
            } else if (position == dotViews.length - 1) {
                binding.skipButton.setEnabled(true);
                binding.nextButton.setEnabled(true);
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.skipButton.setText("Get Started");
                skipButton = binding.nextButton;
                label = "";
            } else {
                binding.skipButton.setEnabled(true);
                binding.nextButton.setEnabled(true);
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.skipButton.setText("Next");
                skipButton = binding.nextButton;
                label = "Skip";
            }

            skipButton.setText(label);

        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

    };

    public void updateDots(int position) {
        // The dots are rebuilt on each call: the container is cleared and four new views are
        // added. Because of that, position must be 0 to 3, matching the adapter's four slides.
        dotViews = new TextView[4];
        binding.dotsContainer.removeAllViews();
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new TextView(this);
            dotViews[i].setText(Html.fromHtml("&#8226;"));
            dotViews[i].setTextSize(25);
            dotViews[i].setTextColor(getResources().getColor(R.color.deselectedDots));
            binding.dotsContainer.addView(dotViews[i]);
        }

        // Only the dot at position gets the primary colour; e.g. position 2 leaves dots 0, 1 and 3
        // in the deselected colour.
        if (dotViews.length > 0)
            dotViews[position].setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    @Override
    public int getBindingVariable() {
        return 21;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public OnBoardingViewModel createViewModel() {

        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(OnBoardingViewModel.class);
        return viewModel;

    }

    public void navigateToLogin() {

        // The flag is saved before leaving, since the activity finishes right after.
        viewModel.setOnboardingSeen(true);

        Bundle bundle = new Bundle();

        Navigator.INSTANCE.startActivityWithBundle(getApplicationContext(), LoginActivity.class, bundle);

        // Finishing removes onboarding from the back stack, so pressing back on the login screen
        // does not return here.
        finish();

    }

}
