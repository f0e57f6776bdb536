/*
 * Abstract binding base for a scheme detail screen. It keeps NAV data and scheme detail items for
 * subclasses, exposes the toolbar, the layoutEmpty view as emptyLayout, the header and the tab bar
 * as public fields, and links the three included bindings to this one; setNavData is left to the
 * concrete subclass.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.custom.WrapContentViewPager;
import com.valnodor.dynamiwrap.custom.WrapHeightViewPager;
import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;

public abstract class SchemeDetailBinding2 extends ViewDataBinding {

    protected NAVDataModel.Data mNavData;
    protected SchemeDetailModel.Data mSchemeDetail;
    public final AbstractErrorBinding toolbar;
    public final RelativeLayout emptyLayout;
    public final RiskMeterBinding headerView;
    public final ImageFrameBinding tabs;

    protected SchemeDetailBinding2(Object bindingComponent, View root, int localFieldCount, ImageView addToFav, ImageView addShare, LinearLayout chartViewLl, RecyclerView chartAssetRecyclerview, FrameLayout container, RelativeLayout detailLayout, AbstractErrorBinding toolbar, TextView error, TabLayout schemeTabLayout, WrapContentViewPager schemeViewPager, RelativeLayout layoutEmpty, TextView titleDescriptionTv, NestedScrollView nestedScrollView, TabLayout detailTabLayout, WrapHeightViewPager detailViewPager, TextView changeERankHeaderTv, RiskMeterBinding headerView, TextView riskLabelTv, TextView nfoDetailsHeaderTv, TextView nfoDetailsTv, ImageFrameBinding tabs, TextView tooltipTv, TextView tvNo) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Each setContainedBinding call ties an included binding to this one, so its pending
        // changes run in this binding's pass; the header and tab bar get the same below.
        setContainedBinding(toolbar);
        // The layoutEmpty argument is stored under the name emptyLayout, which is the name callers
        // use.
        this.emptyLayout = layoutEmpty;
        this.headerView = headerView;
        setContainedBinding(headerView);
        this.tabs = tabs;
        setContainedBinding(tabs);
    }
    public abstract void setNavData(@Nullable NAVDataModel.Data NavData);
}
