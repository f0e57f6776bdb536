/*
 * Exercises the mandate list screen end to end. Each test logs in and opens InstaPayActivity, then
 * adds mandates through addMandate, which picks the first bank, types an amount, chooses a mandate
 * type and continues. The e-NACH path goes through enach: it waits for the web view's page,
 * requests that URL directly with a status appended, and passes the redirect target to the web
 * view client as a finished page. The e-mail path feeds a picked image and then the crop screen's
 * result back to the form. Rows are found by their "Mandate ID - " text, and menu and pick work
 * each row's settings popup.
 */
package com.valnodor.dynamiwrap.ui.instapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.AppDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

/** Insta Pay (the drawer's screen): AB1234's mandates, new ones registered on its bank by e-NACH or a signed e-mail form. */
@RunWith(RobolectricTestRunner.class)
public class InstaPayTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void openInstaPay() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
        app.open(new Intent(app.app, InstaPayActivity.class));
    }

    @Test
    public void anEnachMandateApprovedOnItsPageThenMadeTheDefault() throws Exception {
        String id = enach("15000", "success");
        assertTrue(dialogText().contains("e-NACH authenticated successfully"));
        // The status dialog comes before the return to the list, so the wait covers both the
        // activity change and a reload that contains the new id.
        app.await(() -> app.screen instanceof InstaPayActivity && row(id) != null);
        assertTrue(AppDriver.texts(row(id)).contains("Approved"));
        // An approved mandate's menu offers setting it as default first; pick always takes item 0,
        // so it relies on this order.
        assertEquals("Set as default", menu(id).getMenu().getItem(0).getTitle());
        pick(menu(id));
        app.await(() -> row(id) != null && AppDriver.texts(row(id)).contains("Default"));
        assertTrue(AppDriver.texts(row(id)).contains("Default"));
    }

    @Test
    public void aRejectedEnachMayOnlyBeDeletedAndAMandateNeedsAnAmount() throws Exception {
        // An amount of 0 must keep the form open with its validation message instead of reaching a
        // mandate page.
        addMandate("0", "e-NACH Mandate");
        assertEquals(AddMandateActivity.class, app.screen.getClass());
        assertTrue(AppDriver.texts(app.screen.getWindow().getDecorView()).contains("Please enter Mandate Amount."));
        // Two back presses unwind the screens addMandate went through, so the next addMandate
        // starts from the mandate list again.
        app.back();
        app.back();
        String id = enach("5000", "failure");
        assertTrue(dialogText().contains("e-NACH authentication failed"));
        // The failure dialog is dismissed with OK before the app returns to the list.
        app.tap(AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        app.await(() -> app.screen instanceof InstaPayActivity && row(id) != null);
        assertTrue(AppDriver.texts(row(id)).contains("Rejected"));
        PopupMenu menu = menu(id);
        // A rejected mandate's menu holds a single Delete item.
        assertEquals(1, menu.getMenu().size());
        assertEquals("Delete", menu.getMenu().getItem(0).getTitle());
        pick(menu);
        // Waits until the row is gone and the list is not empty, so a list that is still reloading
        // (empty) does not count as the delete being done.
        app.await(() -> row(id) == null && !AppDriver.rows(list()).isEmpty());
        assertEquals(null, row(id));
        // After the delete exactly one row is left: the one the list holds besides the rejected
        // mandate.
        assertEquals(1, AppDriver.rows(list()).size());
    }

    @Test
    public void aSignedFormPickedAndUploadedApprovesAnEmailMandate() throws Exception {
        addMandate("25000", "E-Mail Mandate");
        AddMandateActivity form = (AddMandateActivity) app.screen;
        // The id is read from the form before leaving it, because the list row is later found by
        // this id.
        String id = form.getMandateId();
        // Continuing with no image picked must keep the form and show the upload prompt.
        app.tap("continueUpload");   // nothing picked yet
        assertTrue(AppDriver.texts(form.getWindow().getDecorView()).contains("Please Upload Signed Mandate First."));
        // Granted before the upload tap so the form's storage permission check passes.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        app.tap("uploadMandateTv");
        app.tap("submitBtn");
        // A real 60 by 80 JPEG on disk gives the crop step an image it can decode.
        File signed = File.createTempFile("signed-mandate", ".jpg");
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", signed);
        // the gallery answers with the image as a plain path (Robolectric decodes no file: or content: Uri for the preview)
        shadowOf(form).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK, new Intent().setData(Uri.parse(signed.getPath())));
        app.settle();   // the crop screen hands the picked image back
        Activity crop = app.screen;
        // The crop activity's result is handed to the form by hand: its own intent, result code
        // and result data. app.screen is then pointed back at the form so the view lookups below
        // search it.
        shadowOf(form).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        app.screen = form;
        // The uploaded marker turning visible shows that the cropped image reached the form.
        assertEquals(View.VISIBLE, app.view("mandateUploadedIv").getVisibility());
        app.tap("continueUpload");
        app.await(() -> app.screen instanceof InstaPayActivity && row(id) != null);
        assertTrue(AppDriver.texts(row(id)).contains("Approved"));
        // Once approved, the row no longer shows the upload action's text.
        assertFalse(AppDriver.texts(row(id)).contains(app.app.getString(R.string.upload_mandate)));
    }

    /** Registers an e-NACH mandate, answers its page (success or failure) as the browser would: the mandate's id. */
    private String enach(String amount, String answer) throws Exception {
        addMandate(amount, "e-NACH Mandate");
        assertEquals(EnachRegisterMandateActivity.class, app.screen.getClass());
        // The id comes from the intent that opened the registration page, so it is known before
        // any list shows it.
        String id = app.screen.getIntent().getStringExtra(AppConstants.MANDATE_ID);
        WebView web = (WebView) app.view("webView");
        app.await(() -> shadowOf(web).getLastLoadedUrl() != null);   // polled every 15 s until the server gives the page
        // Appending the status to the loaded URL lets the server decide the outcome; for example,
        // "&status=failure" gives the rejected case.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl() + "&status=" + answer).openConnection();
        // Redirects are not followed, so the Location header can be read; it holds the return URL
        // a browser would load next.
        page.setInstanceFollowRedirects(false);
        String returnUrl = page.getHeaderField("Location");
        // Reporting the return URL to the web view client as a finished page is how the outcome
        // reaches the app, as it would after a browser followed the redirect.
        shadowOf(web).getWebViewClient().onPageFinished(web, returnUrl);
        app.settle();
        return id;
    }

    private void addMandate(String amount, String type) throws Exception {
        app.tap("setAddMandateBtn");
        // The bank list loads asynchronously; tapping before it fills would throw on get(0).
        app.await(() -> !AppDriver.rows(list()).isEmpty());
        app.tap(AppDriver.rows(list()).get(0));   // AB1234's bank
        app.type("mandateValueEtv", amount);
        app.select((Spinner) app.view("spMandateType"), type);
        app.tap("continueBtn");
    }

    private RecyclerView list() {
        // Looked up on the current screen, so it returns the mandateRv of whichever screen is
        // showing.
        return (RecyclerView) app.view("mandateRv");
    }

    private View row(String mandateId) {
        // Returns null when no row carries that id; the waits and the delete check use null to
        // mean absence.
        for (View row : AppDriver.rows(list())) if (AppDriver.texts(row).contains("Mandate ID - " + mandateId)) return row;
        return null;
    }

    private PopupMenu menu(String mandateId) throws Exception {
        app.tap(row(mandateId).findViewById(R.id.ivSettings));
        // The latest popup is the one this tap opened.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private void pick(PopupMenu menu) throws Exception {
        // Calls the menu's listener with its first item, as choosing it would, then settles the
        // request that follows.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        app.settle();
    }

    private static String dialogText() {
        return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
