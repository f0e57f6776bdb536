/*
 * Checks the new fund offer screens with the default time zone moved to New York for each test and
 * restored afterwards, so dates must still come out as the India day. One test goes from the home
 * screen's third scanner card to the LIVE and UPCOMING tabs and on to an offer's details, checking
 * the opening date in both places. The other opens NfoFundsActivity with a min_investment extra
 * and sorts the live list. offers reads the rows of whichever tab fragment the driver finds by
 * class.
 */
package com.valnodor.dynamiwrap.ui.nfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** New fund offers (J14): the stand-in's open offers under LIVE, the coming ones under UPCOMING, dated as their details are. */
@RunWith(RobolectricTestRunner.class)
public class NfoFundsActivityTest {
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Captured when the test instance is built, before login changes the zone, so restoreZone can
     * put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void login() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));   // a phone away from India: dates stay the IST day
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
    }

    @After
    public void restoreZone() {
        // Restoring after every test keeps the changed zone from leaking into other tests run in
        // the same JVM.
        TimeZone.setDefault(zone);
    }

    @Test
    public void liveAndUpcomingListTheServersOffers() throws Exception {
        RecyclerView cards = app.screen.findViewById(R.id.fundScannerRv);            // Home's fund scanner cards
        // The screen current after login holds the scanner cards; all three must be bound before
        // the third is tapped.
        app.await(() -> AppDriver.rows(cards).size() == 3);
        app.tap(AppDriver.rows(cards).get(2));                                        // NEW FUNDS OFFERING
        app.await(() -> !offers(NfoFundsTabFragment.class).isEmpty());
        // The expected opening date is three days before today in Kolkata, formatted as a
        // two-digit day, an English short month and the year, so it matches the app's text
        // whatever zone is set above.
        String opened = LocalDate.now(ZoneId.of("Asia/Kolkata")).minusDays(3).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
        String live = AppDriver.texts(offers(NfoFundsTabFragment.class).get(0));
        assertTrue(live, live.contains("Delta Ridge Manufacturing Fund") && live.contains(opened));
        // UPCOMING holds a single offer.
        assertEquals(1, offers(UpcomingFundsTabFragment.class).size());
        assertTrue(AppDriver.texts(offers(UpcomingFundsTabFragment.class).get(0)).contains("Cinder Multi Asset Fund"));
        app.tap(offers(NfoFundsTabFragment.class).get(0).findViewById(R.id.fundView));
        // The details load after the screen opens, so the wait is for the date text rather than
        // for the activity change.
        app.await(() -> AppDriver.texts(app.screen.getWindow().getDecorView()).contains(opened));
        assertEquals(NfoFundsDetailsActivity.class, app.screen.getClass());
        assertTrue(AppDriver.texts(app.screen.getWindow().getDecorView()).contains(opened));
    }

    @Test
    public void theMinimumAmountIsTheLeastAnOfferAsks() throws Exception {
        // With 10000 as the minimum no offer qualifies and the empty message shows; with 5000,
        // below, one live offer is listed.
        app.open(new Intent(app.app, NfoFundsActivity.class).putExtra("min_investment", 10000));
        app.await(() -> AppDriver.texts(app.screen.getWindow().getDecorView()).contains("No funds found"));
        assertTrue(AppDriver.texts(app.screen.getWindow().getDecorView()).contains("No funds found"));   // both ask 5000
        app.open(new Intent(app.app, NfoFundsActivity.class).putExtra("min_investment", 5000));
        app.await(() -> !offers(NfoFundsTabFragment.class).isEmpty());
        assertEquals(1, offers(NfoFundsTabFragment.class).size());
        app.tap("sortByTv");
        app.tap(AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close Date"));
        app.await(() -> offers(NfoFundsTabFragment.class).size() > 1);
        assertEquals(1, offers(NfoFundsTabFragment.class).size());   // each offer once after a sort
    }

    private List<View> offers(Class<? extends Fragment> page) {
        // A tab whose view is not built yet would make getView() return null and throw here.
        Fragment tab = app.fragment(page);
        return AppDriver.rows((RecyclerView) tab.getView().findViewById(R.id.recyclerView));
    }
}
