/*
 * Supplies the NFO view pager with one fragment per title, built from the two fund lists handed to
 * the constructor. The live-funds tab sits at the first position and the upcoming-funds tab at
 * every other position. Titles decide how many pages there are and what each tab is called.
 */
package com.valnodor.dynamiwrap.ui.nfo;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsListResponse;

import java.util.List;

/** The NFO tabs: live funds first, upcoming funds second, each tab titled from the list given. */
public final class NfoPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final List<NfoFundsListResponse.Data> activeFunds;
    private final List<NfoFundsListResponse.Data> inactiveFunds;

    public NfoPagerAdapter(Activity activity, FragmentManager fragmentManager, List<String> titles,
                           AppConstants.FragmentType fragmentType, Bundle bundle,
                           List<NfoFundsListResponse.Data> activeFunds, List<NfoFundsListResponse.Data> inactiveFunds) {
        // With this behavior only the page on screen reaches the resumed state. The state adapter
        // also saves and drops pages that go off screen and rebuilds them through getItem.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.activeFunds = activeFunds;
        this.inactiveFunds = inactiveFunds;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets the active list; every other position gets the upcoming tab with the
        // inactive list.
        return position == 0
                ? NfoFundsTabFragment.COMPANION.newInstance(position, activeFunds)
                : UpcomingFundsTabFragment.COMPANION.newInstance(position, inactiveFunds);
    }

    @Override
    public int getCount() {
        // The page count follows the titles, not the fund lists: two titles give two tabs.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
