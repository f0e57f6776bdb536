/*
 * Launches the app through its manifest's launcher intent under Robolectric and drives the screens
 * by resource id names, with a fresh BrokerServer started before each test. Taps are followed by
 * settle, which runs the main looper and builds any activity the app started, so screen always
 * holds the activity being driven. previous holds the one shown before it, which back needs in
 * order to hand a picker's result to the screen that asked for it. Typed text never settles.
 * assertShown reads every TextView under the screen and the latest dialog, then moves the clock on
 * so that a later message is not hidden behind a snackbar.
 */
package com.valnodor.dynamiwrap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valnodor.dynamiwrap.stubserver.BrokerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The app's start as a user meets it (jobs J1–J3): splash, onboarding, the OTP and password logins
 * against the local broker stand-in, landing on the dashboard, and the rules the login screens check.
 * Screens are reached by the manifest and by their ids, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Joined with short names such as "login.LoginActivity" in assertScreen, so the test compares
     * full class names.
     */
    private static final String P = "com.valnodor.dynamiwrap.ui.";
    private final Application app = RuntimeEnvironment.getApplication();
    private BrokerServer server;
    private Activity screen;
    /**
     * Set by open just before screen is replaced. A nested open from settle moves it again, so it
     * is the screen under the newest one.
     */
    private Activity previous;

    @Before
    public void startServer() throws Exception {
        // Started before any screen launches, so the first login calls already have a server to
        // reach.
        server = new BrokerServer();
        server.start();
        // lifecycle keeps the first Application it sees; each test has its own (one per process on a device)
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Passing null as the target works because the field is static. Clearing it makes the
        // factory be created again with this test's Application.
        factory.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        // Paired with start in startServer, so each test's server is gone before the next test
        // creates its own.
        server.shutdown();
    }

    @Test
    public void firstStartShowsOnboardingAndReachesLoginOnce() throws Exception {
        // No onboarding flag has been written yet, so the launcher lands on onboarding.
        launch();
        assertScreen("onboarding.OnBoardingActivity");
        for (int page = 0; page < 4; page++) tap("skipBtn");   // Next, Next, Next, Get Started
        assertScreen("login.LoginActivity");
        // A second launch that goes straight to login shows that onboarding was recorded as seen.
        launch();
        assertScreen("login.LoginActivity");
    }

    @Test
    public void otpLoginThroughLinkedAccountsLandsOnDashboardAndNextStartSkipsLogin() throws Exception {
        seenOnboarding();
        launch();
        type("input_et", "asha.bhat@example.com");
        tap("center_next");
        assertScreen("login.LinkAccountActivity");   // AB1234 and AB5678 share the e-mail
        // Kept because after linkBtn the picker only finishes and starts nothing, so screen still
        // points at it until back hands over.
        Activity picker = screen;
        ((ViewGroup) picker.findViewById(id("accountRecyclerView"))).getChildAt(0).performClick();
        tap("linkBtn");
        screen = back(picker);
        // The server's last code for AB1234 is typed, so the test never depends on a fixed OTP.
        type("otp_etv", server.lastOtp("AB1234"));
        tap("sign_checkbox");
        tap("loginClient");
        assertScreen("dashboard.HomeDashboardActivity");
        // Launching again must skip login and land on the dashboard, so the session from the OTP
        // login has to outlast the activity.
        launch();
        assertScreen("dashboard.HomeDashboardActivity");
    }

    @Test
    public void passwordLoginLandsOnDashboard() throws Exception {
        seenOnboarding();
        launch();
        tap("buttonPWD");
        assertScreen("loginreligare.LoginValnodorActivity");
        passwordLogin("RK7788", "Ravi@7788", "30111990");
        assertScreen("dashboard.HomeDashboardActivity");
    }

    @Test
    public void expiredPasswordIsChangedInItsSheetThenLandsOnDashboard() throws Exception {
        seenOnboarding();
        launch();
        tap("buttonPWD");
        passwordLogin("AB5678", "Huf@5678", "AAAHA5678Q");
        // This password makes the app show a dialog; the next typed fields resolve inside it
        // because view searches a showing dialog first.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type("oldPwdEtv", "Huf@5678");
        type("newPwdEtv", "Huf@9999");
        // The confirmation differs by one character, which must produce the mismatch message.
        type("confirmPwdEtv", "Huf@999");
        tap("saveBtn");
        assertShown("Passwords do not match");
        type("confirmPwdEtv", "Huf@9999");
        tap("saveBtn");
        assertScreen("dashboard.HomeDashboardActivity");
    }

    @Test
    public void otpScreenChecksItsInput() throws Exception {
        seenOnboarding();
        launch();
        tap("center_next");
        assertShown("Please Enter Client Id/Email Id/Mobile Number");
        // Ten characters with one letter, which must give the mobile-number message and not the
        // empty-input one.
        type("input_et", "98765x0001");
        tap("center_next");
        assertShown("Please Enter valid 10 digit Mobile Number");
        type("input_et", "ravi@example");
        tap("center_next");
        assertShown("Please Enter valid Email Id");
        // A valid number; the later lastOtp("RK7788") call shows that the server links it to that
        // client.
        type("input_et", "9876500002");
        tap("center_next");
        assertShown("OTP sent");
        // Only three digits, checked before any longer wrong code is tried.
        type("m_otp_etv", "123");
        tap("mobileLogin");
        assertShown("Incorrect OTP. Enter valid 6 digit OTP");
        // The wrong code is picked to differ from the real one: 000000 unless the real code is
        // 000000, then 111111.
        String wrong = server.lastOtp("RK7788").equals("000000") ? "111111" : "000000";
        // Five more wrong six-digit codes must end in a dialog with the too-many-attempts message.
        for (int attempt = 0; attempt < 5; attempt++) {
            type("m_otp_etv", wrong);
            tap("mobileLogin");
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertShown("Too many wrong OTP attempts, please try again later");
    }

    @Test
    public void clientIdOtpNeedsTheTermsTicked() throws Exception {
        seenOnboarding();
        launch();
        type("input_et", "RK7788");
        tap("center_next");
        type("otp_etv", server.lastOtp("RK7788"));
        // Typing alone does not make the button clickable; only ticking the terms checkbox does,
        // as the next assertion shows.
        assertFalse(view("loginClient").isClickable());
        tap("sign_checkbox");
        assertTrue(view("loginClient").isClickable());
    }

    @Test
    public void clientIdTypedForTheOtpIsFilledInOnThePasswordScreen() throws Exception {
        seenOnboarding();
        launch();
        type("input_et", "AB1234");
        tap("center_next");
        tap("buttonPWD");
        assertScreen("loginreligare.LoginValnodorActivity");
        // The client id typed for the OTP must reach the password screen without being typed
        // again.
        assertEquals("AB1234", ((TextView) view("clientIdEtv")).getText().toString());
    }

    @Test
    public void passwordScreenChecksItsInput() throws Exception {
        seenOnboarding();
        launch();
        tap("buttonPWD");
        // Each call leaves one field empty or malformed; a failed check keeps the same screen, so
        // the calls reuse it.
        passwordLogin("", "Ravi@7788", "BCDPK7788L");
        assertShown("Please enter your user ID");
        passwordLogin("RK7788", "", "BCDPK7788L");
        assertShown("Please enter your password");
        passwordLogin("RK7788", "Ravi", "BCDPK7788L");
        assertShown("Please enter the 6 digit code");
        passwordLogin("RK7788", "Ravi@7788", "");
        assertShown("Please enter your PAN or date of birth");
        // Seven characters are neither a PAN nor a DDMMYYYY date.
        passwordLogin("RK7788", "Ravi@7788", "BCD7788");
        assertShown("Please enter PAN or date of birth (DDMMYYYY)");
        assertScreen("loginreligare.LoginValnodorActivity");
    }

    private void passwordLogin(String id, String password, String panOrDob) throws Exception {
        type("clientIdEtv", id);
        type("passwordEtv", password);
        type("panORDobEtv", panOrDob);
        // A click on a checkbox toggles it, so the box is ticked only while the button is not
        // clickable; repeated calls would otherwise untick it.
        if (!view("loginClientPwd").isClickable()) tap("login_checkbox");
        tap("loginClientPwd");
    }

    private void seenOnboarding() {
        // commit writes synchronously, so the flag is stored before the next launch reads it.
        prefs().edit().putBoolean("onboarding", true).commit();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("religaremf.pref", Context.MODE_PRIVATE);
    }

    private void launch() throws Exception {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private void open(Intent intent) throws Exception {
        previous = screen;
        // setup takes the activity through create, start and resume, so it is showing before
        // settle runs.
        screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle();
    }

    /** Runs the main looper (its clock moving) and the background calls, following the screens started. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {   // 2 s of clock: the splash runs, a snackbar (2.75 s) stays
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns. An intent without a component,
            // such as one for another app, is consumed here and not followed.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                // Returns at once, because the nested open has already settled the new screen.
                return;
            }
            // Real sleep gives background threads, which the looper clock does not drive, time to
            // answer.
            Thread.sleep(50);
        }
    }

    /** The picker finished with its result: hand it to the screen that asked, as Android does. */
    private Activity back(Activity picker) throws Exception {
        // Robolectric matches the picker's own intent to the request that started it and delivers
        // the result code and data to previous as onActivityResult.
        shadowOf(previous).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        // The caller assigns this to screen, since the finished picker is no longer driven.
        return previous;
    }

    private int id(String name) {
        // An unknown name gives 0; no view has that id, so view fails with its assertion.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private View view(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so it is searched only while it is showing.
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id(name)) : null;
        if (v == null) v = screen.findViewById(id(name));
        if (v == null) throw new AssertionError("no view " + name + " on " + screen.getClass().getSimpleName());
        return v;
    }

    private void tap(String name) throws Exception {
        view(name).performClick();
        settle();
    }

    private void type(String name, String text) {
        ((TextView) view(name)).setText(text);
    }

    private void assertScreen(String name) {
        assertEquals(P + name, screen.getClass().getName());
    }

    private void assertShown(String text) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        // Unlike the screen, the latest dialog is read even after it has been dismissed.
        if (ShadowDialog.getLatestDialog() != null) collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        // On failure, the message lists every collected text, one per line.
        assertTrue(texts + " lacks: " + text, texts.indexOf(text) >= 0);
        // Moves the clock 3.5 s so the read snackbar leaves and the next message shows at once.
        AppDriver.letMessageLeave();
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views and empty texts are collected too, unlike AppDriver.texts.
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
