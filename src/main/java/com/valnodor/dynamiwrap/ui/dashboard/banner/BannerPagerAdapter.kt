/*
 * Supplies a ViewPager with one banner page per CMS fieldset. Each page inflates a layout, reads
 * the image path and action data from the fieldset's properties, and loads the image with Glide
 * using a placeholder and cross-fade. It also wires a click that routes the action through
 * Navigator and logs the click with the source and position. setFieldsets swaps the list and asks
 * the pager to rebuild. isViewFromObject matches by identity, so destroyItem removes exactly the
 * view that instantiateItem returned.
 */
package com.valnodor.dynamiwrap.ui.dashboard.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.datamodel.remote.CMSBannerValueModel
import com.valnodor.dynamiwrap.navigation.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BannerPagerAdapter(
    private val context: Context,
    private var model: List<CMSBannerValueModel.Fieldset>?,
    private val source: String
) : PagerAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * model must be non-null by the time the pager asks for a count, or the assertion throws.
     */
    override fun getCount() = model!!.size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var image = ""
        var bannerData = ""
        val viewLayout = inflater.inflate(R.layout.adapter_banner, null)
        val bannerImage = viewLayout.findViewById<ImageView>(R.id.banner_iv)
        model ?.let {
            try {
                // If several properties share an alias, the last one wins. A missing alias leaves
                // that value empty.
                for (property in it[position].properties!!) {
                    if (property != null) {
                        if (property.alias!! == "bannerImage")
                            image = property.value!!
                        if (property.alias == "bannerData")
                            bannerData = property.value!!
                    }
                }

                viewLayout.setOnClickListener {
                    Navigator.handleCmsAction(context, bannerData)
                    AnalyticsTracker.trackBannerClick(source, position)
                }
                val builder = Glide.with(bannerImage).load(AppConstants.imageBaseUrl() + image)
                builder.apply(RequestOptions.placeholderOf(R.drawable.banner_placeholder_dummy))
                builder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                builder.into(bannerImage)
                // Appends when the container has too few children, otherwise inserts at position;
                // e.g. position 3 with 2 children goes in at index 2.
                container.addView(viewLayout, if (container.childCount <= position) container.childCount else position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // After a caught exception the view is still returned, but it was never added to the
        // container.
        return viewLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    fun setFieldsets(model: List<CMSBannerValueModel.Fieldset>) {
        this.model = model
        notifyDataSetChanged()
    }
}
