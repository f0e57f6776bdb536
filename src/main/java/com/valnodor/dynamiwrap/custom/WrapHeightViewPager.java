package com.valnodor.dynamiwrap.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the layouts and bindings give to {@link WrapContentViewPager}: a ViewPager that sizes its
 * height to the view of the current page.
 */
public class WrapHeightViewPager extends WrapContentViewPager {

    public WrapHeightViewPager(Context context) {
        super(context);
    }

    public WrapHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
