/*
 * Checks the Manage SIPs screen after logging in as AB1234 and opening ManageSIPActivity. The list
 * helper waits until a status page's SipOrderBookFragment holds a given number of SIPs, and it
 * forces a phone-sized measure and layout so the RecyclerView has row views to read. tranId picks
 * a row's transaction id out of its text. One test cancels an active SIP and restarts it from the
 * cancelled page. The other checks that each page holds 20 and that scrolling loads the next.
 */
package com.valnodor.dynamiwrap.ui.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.AppDriver;
import com.valnodor.dynamiwrap.ui.placeorder.PlaceOrderActivity;
import com.valnodor.dynamiwrap.ui.placeorder.SchemeOrderModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Manage SIPs (the drawer's screen): AB1234's seeded SIPs (14 active, 7 cancelled) by status page, 20 a page. */
@RunWith(RobolectricTestRunner.class)
public class ManageSipTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void openManageSips() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
        app.open(new Intent(app.app, ManageSIPActivity.class));
    }

    @Test
    public void anActiveSipCancelledThenRestartedFromTheCancelledPage() throws Exception {
        // The first row of the active page, read once all 14 are there. Its first text line is the
        // scheme name, which is compared later with the order screen.
        View row = list(0, 14).getChildAt(0);
        String scheme = AppDriver.texts(row).split("\n")[0];
        // Kept to find this same SIP on the cancelled page after it moves there.
        String tranId = tranId(row);
        // Tapping Cancel SIP opens a confirmation dialog, whose positive button is clicked next to
        // send the cancel.
        app.tap(AppDriver.withText(row, "Cancel SIP"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the answer's dialog: the "Please wait..." one shown while the server answers is an AlertDialog too
        app.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // The answer's texts are read from the dialog window's decor view. The message is passed
        // to assertTrue so that a failure shows it.
        String message = AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(message, message.contains("SIP cancelled successfully"));
        list(0, 13);   // the server's SIP is cancelled: the pages are read again
        // The cancelled count goes from 7 to 8 with this SIP.
        RecyclerView cancelledPage = list(1, 8);
        View cancelled = null;
        // Only the rows laid out by list's 1080x1920 pass are searched, and if several rows carry
        // the id the last one wins.
        for (int i = 0; i < cancelledPage.getChildCount(); i++) if (tranId(cancelledPage.getChildAt(i)).equals(tranId)) cancelled = cancelledPage.getChildAt(i);
        app.tap(AppDriver.withText(cancelled, "Restart SIP"));
        // Restarting opens the order screen as a SIP, with the same scheme in the intent's scheme
        // detail extra and in the fundName view.
        assertEquals(PlaceOrderActivity.class, app.screen.getClass());
        SchemeOrderModel order = app.screen.getIntent().getParcelableExtra(AppConstants.SCHEME_DETAIL);
        assertEquals(AppConstants.InvestmentType.SIP, app.screen.getIntent().getSerializableExtra(AppConstants.INVESTMENT_TYPE));
        assertEquals(scheme, order.getSchemeName());
        assertEquals(scheme, ((TextView) app.view("fundName")).getText().toString());
    }

    @Test
    public void pagesHoldTwentyAndTheNextPageComesOnScrollingToTheEnd() throws Exception {
        // The All tab is selected first, then list waits for status page 2 to hold its first page
        // of 20 SIPs.
        app.tap(AppDriver.withText(app.view("slidingTabs"), "All"));
        RecyclerView all = list(2, 20);
        all.scrollBy(0, 1_000_000);   // the last rows shown: page 2 brings the 21st
        list(2, 21);
        // The cancelled page's 7 fit in one page of 20.
        RecyclerView cancelled = list(1, 7);
        cancelled.scrollBy(0, 1_000_000);   // page 2 has none: the 7 stay
        // settle lets any load started by the scroll finish before the count is checked, since
        // there is no new count to await.
        app.settle();
        assertEquals(7, cancelled.getAdapter().getItemCount());
    }

    private String tranId(View row) {
        // The transaction id is the first text line of the row that starts with "TSR". A row
        // without such a line fails the test.
        for (String line : AppDriver.texts(row).split("\n")) if (line.startsWith("TSR")) return line;
        throw new AssertionError("no transaction id");
    }

    /** The list of that status page (0 active, 1 cancelled, 2 all), laid out on a phone's screen, once it holds n SIPs. */
    private RecyclerView list(int status, int n) throws Exception {
        // A one-element array, because the lambda can only capture effectively final locals but
        // must hand the found list out.
        RecyclerView[] list = new RecyclerView[1];
        app.await(() -> {
            for (Fragment f : ((ManageSIPActivity) app.screen).getSupportFragmentManager().getFragments()) {
                // Only added pages of the asked status count. The count is taken after a fresh
                // layout, so a page that is still loading is waited on.
                if (f instanceof SipOrderBookFragment && f.isAdded() && f.getArguments().getInt("object") == status
                        && screenful(list[0] = f.getView().findViewById(R.id.recyclerView)) == n) return true;
            }
            return false;
        });
        // Asserted again so that a wrong count is reported with both numbers. list[0] is left on
        // the page whose count matched when await returned.
        assertEquals(n, screenful(list[0]));
        return list[0];
    }

    /**
     * Measures and lays out the list at 1080x1920 so the RecyclerView binds rows for that screen.
     * It returns the adapter's item count, which includes every loaded SIP, not only the rows laid
     * out.
     */
    private static int screenful(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getAdapter().getItemCount();
    }
}
