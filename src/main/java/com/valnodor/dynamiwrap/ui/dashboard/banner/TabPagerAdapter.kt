/*
 * Builds each page on demand from the enum constant's name, so either enum type works as long as
 * its constant carries one of the listed names. FragmentStatePagerAdapter may destroy page
 * fragments and keep only their saved state. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * page on screen is resumed.
 */
package com.valnodor.dynamiwrap.ui.dashboard.banner

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valnodor.dynamiwrap.ui.dashboard.favorites.FavoritesFragment
import com.valnodor.dynamiwrap.ui.dashboard.filter.TransactionListFragment
import com.valnodor.dynamiwrap.ui.mfdetail.HoldingDetailFragment
import com.valnodor.dynamiwrap.ui.search.CategoryResultFragment
import com.valnodor.dynamiwrap.ui.search.SearchResultsFragment
import com.valnodor.dynamiwrap.ui.sip.SipOrderBookFragment

/**
 * The tabbed pages of a screen, one per title; [type] (a `FragmentType` or an `AppConstants.FragmentType`,
 * as the callers pass) picks the page.
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<String>,
    private val type: Enum<*>,
    private val bundle: Bundle
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Most pages get only their position. The fund scanner page gets its title and the shared
     * bundle, and the sectors page gets its position and the bundle. An unrecognised name yields
     * an empty Fragment.
     */
    override fun getItem(position: Int): Fragment = when (type.name) {
        "FAVOURITE" -> FavoritesFragment.Companion.newInstance(position)
        "FUND_SCANNER" -> CategoryResultFragment.newInstance(titles[position], bundle)
        "HOME_FUNDS" -> HomeFundsFragment.newInstance(position)
        "MANAGE_SIP" -> SipOrderBookFragment.newInstance(position)
        "SECTORS" -> HoldingDetailFragment.newInstance(position, bundle)
        "TEXT_SEARCH" -> SearchResultsFragment.newInstance(position)
        "TRANSACTION" -> TransactionListFragment.newInstance(position)
        else -> Fragment()
    }

    override fun getCount() = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
