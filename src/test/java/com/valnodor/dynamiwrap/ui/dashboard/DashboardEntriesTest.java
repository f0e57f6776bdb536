package com.valnodor.dynamiwrap.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.PieChart;
import com.valnodor.dynamiwrap.stubserver.BrokerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** What the dashboard's drawer, banners and smart-portfolio cards open, for AB1234 logged in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardEntriesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BrokerServer server;
    private Activity screen;
    private Intent outside;

    @Before
    public void logIn() throws Exception {
        server = new BrokerServer();
        server.start();
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        app.getSharedPreferences("religaremf.pref", Context.MODE_PRIVATE).edit().putBoolean("onboarding", true).commit();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        tap("buttonPWD");
        type("clientIdEtv", "AB1234");
        type("passwordEtv", "Asha@1234");
        type("panORDobEtv", "ABCPB1234K");
        tap("login_checkbox");
        tap("loginClientPwd");
        assertEquals(HomeDashboardActivity.class, screen.getClass());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void advisorCallDialsTheAdvisorsNumber() throws Exception {
        drawer("CALL MY FINANCIAL ADVISOR");
        assertEquals("com.valnodor.dynamiwrap.ui.FinancialAdvisorActivity", screen.getClass().getName());
        tap("callBtn");
        assertEquals(Intent.ACTION_DIAL, outside.getAction());
        assertEquals("tel:18001234567", outside.getDataString());
        tap("emailTv");
        assertEquals("mailto:support@broker.example", outside.getDataString());
    }

    @Test
    public void tradingAppOpensWhenInstalledElseItsStorePage() throws Exception {
        drawer("ACME TRADER");
        assertEquals("market://details?id=com.valnodor.trader", outside.getDataString());
        ComponentName trader = new ComponentName("com.valnodor.trader", "com.valnodor.trader.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(trader);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(trader, launcher);
        drawer("ACME TRADER");
        assertEquals(trader, outside.getComponent());
    }

    @Test
    public void taxSavingBannerOpensTheTaxSavingFunds() throws Exception {
        ((View) screen.findViewById(id("banner_iv")).getParent()).performClick();
        settle();
        assertEquals("com.valnodor.dynamiwrap.ui.search.SearchActivity", screen.getClass().getName());
        assertEquals("ELSS", screen.getIntent().getStringExtra("search"));
    }

    @Test
    public void smartPortfolioCardShowsTheCmsRecommendation() throws Exception {
        ((ViewGroup) screen.findViewById(id("sPortfolioRv"))).getChildAt(0).performClick();
        settle();
        PieChart pie = screen.findViewById(id("overviewPieChart"));
        assertEquals(3, pie.getData().getDataSet().getEntryCount());
        assertEquals("Axle Bluechip Fund - Direct Plan - Growth", pie.getData().getDataSet().getEntryForIndex(0).getLabel());
        assertEquals(50f, pie.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
    }

    /** Picks the drawer's item with this title; the drawer slides open and shut at once (no frames are drawn here). */
    private void drawer(String item) throws Exception {
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        drawer.openDrawer(GravityCompat.START, false);
        ExpandableListView list = screen.findViewById(id("expandableListView"));
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
            if (((DrawerItem) list.getExpandableListAdapter().getGroup(group)).title.startsWith(item)) {
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
            }
        }
        drawer.closeDrawer(GravityCompat.START, false);
        settle();
    }

    private void open(Intent intent) throws Exception {
        screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
    }

    /** Runs the main looper and the background calls, following the app's screens; keeps the last intent to another app. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
                return;
            }
            if (next != null) outside = next;
            Thread.sleep(50);
        }
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private void tap(String name) throws Exception {
        screen.findViewById(id(name)).performClick();
        settle();
    }

    private void type(String name, String text) {
        ((TextView) screen.findViewById(id(name))).setText(text);
    }
}
