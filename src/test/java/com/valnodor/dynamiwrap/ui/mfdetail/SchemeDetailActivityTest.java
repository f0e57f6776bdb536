/*
 * Tests scheme details through AppDriver after a login. It covers the NAV and the bookmark, whose
 * state is checked again on a freshly opened screen so that it reflects the server's watchlist. It
 * also covers the sector chart, the returns calculator, the same-category list, the period seek
 * bar and the order screen the lumpsum button starts. A last test opens the sector holdings screen
 * with the sector list cleared. open waits for the NAV date, and bookmarked reads which drawable
 * the bookmark icon was made from.
 */
package com.valnodor.dynamiwrap.ui.mfdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.constants.IntentKeys;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.ui.AppDriver;
import com.valnodor.dynamiwrap.ui.placeorder.OrderAllowedModel;
import com.valnodor.dynamiwrap.ui.placeorder.PlaceOrderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Scheme details (J16): the NAV, each page filled once shown, the bookmark on the server's watchlist, the order it opens. */
@RunWith(RobolectricTestRunner.class)
public class SchemeDetailActivityTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void login() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
    }

    @Test
    public void detailsShowTheNavAndTheBookmarkTogglesTheWatchlist() throws Exception {
        open("S201");
        // Only the rupee prefix is checked, because the amount comes from the server.
        assertTrue(((TextView) app.view("net_asset_value")).getText().toString().startsWith("₹ "));
        assertFalse(bookmarked());
        // The tap sends the bookmark to the server, and bookmarked settles before it reads the
        // icon.
        app.tap("bookmarkIcon");
        assertTrue(bookmarked());
        open("S201");                                            // a new screen asks the server
        assertTrue(bookmarked());
        // Removing the bookmark and opening the screen again checks that the server kept the
        // removal as well.
        app.tap("bookmarkIcon");
        open("S201");
        assertFalse(bookmarked());
    }

    @Test
    public void pagesGetTheirDataAndTheOrderItsRules() throws Exception {
        open("S101");
        // The chart's first data set holds one entry per sector, with the name in the entry's data
        // and the weight as y.
        IBarDataSet sectors = ((HorizontalBarChart) app.screen.findViewById(R.id.sectorChart)).getData().getDataSetByIndex(0);
        // The name and weight are joined into one string, so "Financial Services" with 9.1 gives
        // "Financial Services 9.1".
        assertEquals("Financial Services 9.1", sectors.getEntryForIndex(0).getData() + " " + sectors.getEntryForIndex(0).getY());
        assertEquals("Information Technology 7.4", sectors.getEntryForIndex(1).getData() + " " + sectors.getEntryForIndex(1).getY());
        app.type("principal_value", "10000");                    // the returns page's calculator, 1Y at first
        // Only the format is matched: "Return of", a rupee amount that may be negative and may
        // have commas, then an opening parenthesis.
        assertTrue(((TextView) app.view("return_tv")).getText().toString().matches("Return of\\s+₹ -?[0-9,]+ \\(.*"));
        RecyclerView sameCategory = app.screen.findViewById(R.id.categoryFundsRv);
        // The same-category list fills from its own server answer, so it is awaited.
        app.await(() -> !AppDriver.rows(sameCategory).isEmpty());
        assertTrue(AppDriver.texts(sameCategory).contains("Axle Bluechip Fund - Direct Plan - IDCW"));
        // The 1Y figure is read first, so the wait below can tell when the 5Y answer has replaced
        // it.
        String oneYear = ((TextView) app.view("sensexRetTv")).getText().toString();
        ((SeekBar) app.view("chartSeekBar")).setProgress(5);     // 5Y: the chart asks for that period
        app.await(() -> !((TextView) app.view("sensexRetTv")).getText().toString().equals(oneYear));
        // This is asserted again because await gives up after 20 s without failing.
        assertFalse(((TextView) app.view("sensexRetTv")).getText().toString().equals(oneYear));
        // The button starts the order screen, and the driver's settle opens it as the top screen.
        app.tap("lumpsumBtn");
        assertEquals(PlaceOrderActivity.class, app.screen.getClass());
        OrderAllowedModel allowed = app.screen.getIntent().getParcelableExtra(AppConstants.ORDER_TYPE_ALLOWED);
        assertEquals("Y", allowed.getPurchaseAllowed());
        assertEquals("Y", allowed.getSipAllowed());
        // The order screen is told that it was opened from scheme details.
        assertEquals(AppConstants.OrderSource.SCHEME_DETAIL.getValue(), app.screen.getIntent().getStringExtra(AppConstants.ORDER_FROM));
    }

    @Test
    public void theHoldingSummaryOpensForASchemeWithoutSectors() throws Exception {
        open("S201");
        // The tap starts the sector holdings screen, whose intent carries the scheme data that is
        // altered below.
        app.tap("viewAllSector");
        SchemeDetailModel.Data noSectors = app.screen.getIntent().getParcelableExtra(IntentKeys.getDataKey());
        // A field named Sector is cleared by reflection, which turns real scheme data into a
        // scheme with no sector list.
        Field sectors = SchemeDetailModel.Data.class.getDeclaredField("Sector");
        sectors.setAccessible(true);
        sectors.set(noSectors, null);                            // a scheme the broker sends no sector list for
        app.open(new Intent(app.app, SectorHoldingActivity.class).putExtra(IntentKeys.getDataKey(), noSectors));
        // With no sectors the chart is given no data, so getData returns null and the screen opens
        // without failing.
        assertEquals(null, ((HorizontalBarChart) app.screen.findViewById(R.id.return_chart)).getData());
    }

    private void open(String schemeId) throws Exception {
        app.open(new Intent(app.app, SchemeDetailActivity.class).putExtra(AppConstants.getSchemeIdKey(), schemeId));
        // A date reading "as on" shows that the details have arrived from the server.
        app.await(() -> ((TextView) app.view("nav_date")).getText().toString().contains("as on"));
    }

    private boolean bookmarked() throws Exception {
        app.settle();
        Drawable icon = ((ImageView) app.view("bookmarkIcon")).getDrawable();
        // Robolectric records the resource a drawable was made from. Only ic_bookmark counts as
        // bookmarked; any other drawable, or none, does not.
        return icon != null && shadowOf(icon).getCreatedFromResId() == R.drawable.ic_bookmark;
    }
}
