package com.valnodor.dynamiwrap.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.AppDriver;
import com.valnodor.dynamiwrap.ui.dashboard.banner.HomeFragment;
import com.valnodor.dynamiwrap.ui.dashboard.favorites.FavouritesFragment;
import com.valnodor.dynamiwrap.ui.dashboard.invest.InvestFragment;
import com.valnodor.dynamiwrap.ui.mfdetail.SchemeDetailActivity;
import com.valnodor.dynamiwrap.ui.notification.NotificationActivity;
import com.valnodor.dynamiwrap.ui.notification.NotificationDetailsActivity;
import com.valnodor.dynamiwrap.ui.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's jobs for AB1234 against the broker stand-in (J4-J6, J10, J27, notifications): Home's fund pages and
 * return calculator, the Invest tab, favourites, the profile from the drawer header, the notifications from the bell
 * and the badge's unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void logIn() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
    }

    @Test
    public void homeFundPagesListTheServersFundsOfTheirCategoryAndOpenThem() throws Exception {
        Fragment home = app.fragment(HomeFragment.class);
        assertEquals(5, page(home, 0).size());
        assertRows(page(home, 1), "Cinder Balanced Advantage Fund - Direct Plan - Growth");
        assertRows(page(home, 2), "Axle Tax Saver (ELSS) - Direct Plan - Growth");
        assertRows(page(home, 3), "Axle Liquid Fund - Direct Plan - Growth", "Birchwood Corporate Bond Fund - Direct Plan - Growth",
                "Delta Ridge Short Duration Fund - Direct Plan - Growth");
        app.tap(page(home, 1).get(0));
        assertEquals(SchemeDetailActivity.class, app.screen.getClass());
        assertEquals("S302", app.screen.getIntent().getStringExtra("scheme_id"));
    }

    @Test
    public void returnCalculatorComputesFromAmountAndYears() throws Exception {
        assertEquals("Return of  ₹ 0(0.00%)", text("return_tv"));
        app.type("principal_value", "10000");
        assertEquals("Return of  ₹ 4,049 (+40.49%)", text("return_tv"));   // 12% a year for the 3 years set
        ((SeekBar) app.view("seekBar_calculator")).setProgress(5);
        assertEquals("Return of  ₹ 7,623 (+76.23%)", text("return_tv"));
        assertEquals("5 Years", text("seekBar_hint"));
    }

    @Test
    public void investTabShowsItsCardsTopRatedFundsAndFundPages() throws Exception {
        app.tab("Invest");
        Fragment invest = app.fragment(InvestFragment.class);
        assertEquals(3, ((RecyclerView) invest.getView().findViewById(R.id.fundScannerRv)).getAdapter().getItemCount());   // the CMS's scanner cards
        List<View> topRated = AppDriver.rows(invest.getView().findViewById(R.id.topRatedRv));
        assertEquals(3, topRated.size());
        assertRows(page(invest, 2), "Axle Tax Saver (ELSS) - Direct Plan - Growth");
        app.tap(topRated.get(0));
        assertEquals(SchemeDetailActivity.class, app.screen.getClass());
    }

    @Test
    public void favouritesListTheBookmarkedAndTheRecentlyViewedFunds() throws Exception {
        app.tap(page(app.fragment(HomeFragment.class), 1).get(0));
        app.back();
        app.tab("Favourites");
        Fragment favourites = app.fragment(FavouritesFragment.class);
        assertRows(page(favourites, 0), "Cinder Nifty 50 Index Fund - Direct Plan - Growth", "Birchwood Small Cap Fund - Direct Plan - Growth");
        ((TabLayout) favourites.getView().findViewById(R.id.slidingTabs)).getTabAt(1).select();
        app.settle();
        assertRows(page(favourites, 1), "Cinder Balanced Advantage Fund - Direct Plan - Growth");
        app.tap(page(favourites, 0).get(1));
        assertEquals("S202", app.screen.getIntent().getStringExtra("scheme_id"));
    }

    @Test
    public void drawerAndProfileShowTheLoggedInClient() throws Exception {
        app.tap("nav_menu");
        frame();   // the drawer slides open
        assertEquals("Asha Bhat", text("clientName"));
        app.tap((View) app.view("clientName").getParent());
        frame();   // and closes, then the profile opens
        assertEquals(ProfileActivity.class, app.screen.getClass());
        String shown = AppDriver.texts(app.screen.getWindow().getDecorView());
        for (String field : new String[]{"Asha Bhat", "asha.bhat@example.com", "ABCPB1234K", "9876500001"}) {
            assertTrue(shown + " lacks " + field, shown.contains(field));
        }
    }

    @Test
    public void notificationOpenedFromTheListIsMarkedReadAndTheBadgeCountsTheUnread() throws Exception {
        assertEquals("3", text("cart_badge"));   // seeded: three unread of four
        app.tap("notification_menu");
        List<View> rows = AppDriver.rows((RecyclerView) app.view("recyclerView"));
        assertEquals(4, rows.size());
        app.tap(rows.get(2));                    // an order's message opens its details
        assertEquals(NotificationDetailsActivity.class, app.screen.getClass());
        app.back();
        app.tap(rows.get(0));                    // a text-only one is read in its row
        assertEquals(NotificationActivity.class, app.screen.getClass());
        app.back();
        assertEquals("1", text("cart_badge"));
    }

    @Test
    public void onWiFiTheDeviceAddressIsReadInItsOrder() throws Exception {
        ConnectivityManager connectivity = app.app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(app.app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        Method address = HomeDashboardActivity.class.getDeclaredMethod("fetchIpAddress");   // what the IP verification sends
        address.setAccessible(true);
        assertEquals("192.168.1.20", address.invoke(app.screen));
    }

    /** The rows of a tab's pager page. */
    private List<View> page(Fragment tab, int position) {
        ViewPager pager = tab.getView().findViewById(R.id.fundsViewpager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return AppDriver.rows(page.getView().findViewById(R.id.recyclerView));
    }

    private static void assertRows(List<View> rows, String... names) {
        List<String> shown = new ArrayList<>();
        for (View row : rows) shown.add(AppDriver.texts(row));
        assertEquals(shown.toString(), names.length, rows.size());
        for (String name : names) assertTrue(shown + " lacks " + name, shown.toString().contains(name));
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Draws the screen as a display frame would: what slides (the drawer) moves to where its time has come. */
    private void frame() throws Exception {
        View root = app.screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        app.settle();
    }
}
