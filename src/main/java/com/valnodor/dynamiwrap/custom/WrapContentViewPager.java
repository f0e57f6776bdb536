/*
 * Measures the current page's fragment view at its natural height and makes the pager that tall.
 * When the layout already has a nonzero height and the spec changes, it animates the layout height
 * over 300 ms instead. While that animation runs, each frame's requestLayout triggers a plain
 * default measure, so no new animation starts mid-way.
 */
package com.valnodor.dynamiwrap.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that sizes its height to the view of the current page,
 * animating changes of that height.
 */
public class WrapContentViewPager extends ViewPager {

    /**
     * Only acts as a switch until the first measure: while it is null the pager measures normally,
     * and after that each measure pass replaces it with the current page's view.
     */
    private View contentView;
    /**
     * True while a height animation runs; onMeasure then skips re-measuring so frames cannot stack
     * new animations.
     */
    private Boolean animating = false;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setContentView(View v) {
        contentView = v;
        requestLayout();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {

        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (animating) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (getAdapter() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The adapter must be a FragmentStatePagerAdapter, or this cast throws.
        FragmentStatePagerAdapter pagerAdapter = (FragmentStatePagerAdapter) getAdapter();

        int position = getCurrentItem();
        // If the fragment for this position has no view yet, h stays 0 below.
        contentView = pagerAdapter.getItem(position).getView();

        // Measure the current view...
        int h = 0;
        if (contentView != null) {
            // UNSPECIFIED lets the page report its full content height while keeping the pager's
            // width constraint.
            contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h = contentView.getMeasuredHeight();
        }

        // Apply the size to the spec...
        final int newHeight = h;
        int newHeightSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);

        // Animate from the current height to the measured one
        if (getLayoutParams().height != 0 && heightMeasureSpec != newHeightSpec) {
            final int startHeight = getLayoutParams().height;
            final int delta = newHeight - startHeight;

            Animation anim = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The last frame assigns newHeight exactly, because the int cast on
                    // intermediate frames can fall short of the target.
                    if (interpolatedTime >= 1) {
                        getLayoutParams().height = newHeight;
                    } else {
                        int offset = startHeight + (int) (delta * interpolatedTime);
                        getLayoutParams().height = offset;
                    }
                    requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            anim.setDuration(300);
            startAnimation(anim);
            // Set now rather than waiting for onAnimationStart, so the measure pass that follows
            // cannot start a second animation.
            animating = true;
        } else {
            heightMeasureSpec = newHeightSpec;
        }

        // In the animation branch the incoming spec is passed through unchanged, and later frames
        // set the height through the layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
