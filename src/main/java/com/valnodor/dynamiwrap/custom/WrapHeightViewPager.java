/*
 * Adds no behaviour: both constructors pass straight to WrapContentViewPager, so layouts can use
 * either class name.
 */
package com.valnodor.dynamiwrap.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts' other name for {@link WrapContentViewPager}.
 */
public class WrapHeightViewPager extends WrapContentViewPager {

    public WrapHeightViewPager(Context context) {
        super(context);
    }

    public WrapHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
