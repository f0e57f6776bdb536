/*
 * Logs AB1234 in through the AppDriver rule, opens one dashboard entry and checks what it starts.
 * Intents to other apps carry no component, and settle would consume them. So the clicks that
 * start them bypass AppDriver.tap and run without settling, and started reads the recorded intent
 * before anything else removes it.
 */
package com.valnodor.dynamiwrap.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.valnodor.dynamiwrap.ui.AppDriver;
import com.valnodor.dynamiwrap.ui.FinancialAdvisorActivity;
import com.valnodor.dynamiwrap.ui.search.SearchActivity;
import com.valnodor.dynamiwrap.ui.search.SearchResultFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the dashboard's drawer, banners and smart-portfolio cards open, for AB1234 logged in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardEntriesTest {
    /**
     * The rule sets the server's business day before each test; after it, it shuts the server down
     * and clears the app's database singleton.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    @Before
    public void logIn() throws Exception {
        driver.login("AB1234", "Asha@1234", "ABCPB1234K");
    }

    @Test
    public void advisorCallDialsTheAdvisorsNumber() throws Exception {
        drawer("CALL MY FINANCIAL ADVISOR");
        // The drawer pick does not settle, so this follows the started FinancialAdvisorActivity
        // intent.
        driver.settle();
        assertEquals(FinancialAdvisorActivity.class, driver.screen.getClass());
        // performClick, not tap, so the dial intent is still recorded for started to read.
        driver.view("callBtn").performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18001234567", dial.getDataString());
        driver.view("emailTv").performClick();
        assertEquals("mailto:support@broker.example", started().getDataString());
    }

    @Test
    public void tradingAppOpensWhenInstalledElseItsStorePage() throws Exception {
        drawer("ACME TRADER");
        // With no such package installed, the app opens its store page instead.
        assertEquals("market://details?id=com.valnodor.trader", started().getDataString());
        ComponentName trader = new ComponentName("com.valnodor.trader", "com.valnodor.trader.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(driver.app.getPackageManager()).addActivityIfNotPresent(trader);
        // The activity is registered with a main/launcher filter, so the package is now installed,
        // and the second pick must start this component.
        shadowOf(driver.app.getPackageManager()).addIntentFilterForActivity(trader, launcher);
        drawer("ACME TRADER");
        assertEquals(trader, started().getComponent());
    }

    @Test
    public void taxSavingBannerOpensTheTaxSavingFunds() throws Exception {
        // The click goes to the banner image's parent; tap then settles into the started
        // SearchActivity.
        driver.tap((View) driver.view("banner_iv").getParent());
        assertEquals(SearchActivity.class, driver.screen.getClass());
        assertEquals("ELSS", driver.fragment(SearchResultFragment.class).getArguments().getString("sub_category"));
    }

    @Test
    public void smartPortfolioCardShowsTheCmsRecommendation() throws Exception {
        // rows lays out the list first, so the first smart-portfolio card exists and can be
        // tapped.
        driver.tap(AppDriver.rows((RecyclerView) driver.view("sPortfolioRv")).get(0));
        PieChart pie = (PieChart) driver.view("overviewPieChart");
        // The chart is filled once the server answers, so the test waits for its data.
        driver.await(() -> pie.getData() != null);
        assertEquals(3, pie.getData().getDataSet().getEntryCount());
        assertEquals("Axle Bluechip Fund - Direct Plan - Growth", pie.getData().getDataSet().getEntryForIndex(0).getLabel());
        assertEquals(50f, pie.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
    }

    /** Picks the drawer's item with this title; the drawer slides open and shut at once (no frames are drawn here). */
    private void drawer(String item) {
        DrawerLayout drawer = (DrawerLayout) driver.view("navigationView").getParent();
        // false means no animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        ExpandableListView list = (ExpandableListView) driver.view("expandableListView");
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
            // Every group whose title starts with the text is clicked, not just the first.
            if (((DrawerItem) list.getExpandableListAdapter().getGroup(group)).title.startsWith(item)) {
                // The group's packed position is turned into the list's flat position, which
                // performItemClick expects.
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
            }
        }
        drawer.closeDrawer(GravityCompat.START, false);
    }

    /** The screen the app started last (here: another app's). */
    private Intent started() {
        // Removes the intent it returns, so each call yields the next started activity once.
        return shadowOf(driver.app).getNextStartedActivity();
    }
}
