package com.valnodor.dynamiwrap.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.data.local.db.MFDataBase;
import com.valnodor.dynamiwrap.stubserver.BrokerServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Drives the app's screens past the login against the broker stand-in, as StartPathTest does: the
 * password login, taps by id or by text, back, the fragments and list rows a screen shows, its texts. As a
 * test's rule it stops the stand-in after the test.
 */
public final class AppDriver extends ExternalResource {
    public final Application app = RuntimeEnvironment.getApplication();
    public final BrokerServer server = new BrokerServer();
    public Activity screen;
    private final Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();

    /** Starts the stand-in and logs in with the password form (onboarding already seen): the dashboard. */
    public AppDriver login(String user, String password, String pan) throws Exception {
        server.start();
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        app.getSharedPreferences("religaremf.pref", Context.MODE_PRIVATE).edit().putBoolean("onboarding", true).commit();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        tap("buttonPWD");
        type("clientIdEtv", user);
        type("passwordEtv", password);
        type("panORDobEtv", pan);
        tap("login_checkbox");
        tap("loginClientPwd");
        return this;
    }

    /** Puts the stand-in on the latest business day on or before today: an order is dated no later than the app's date, and allotted at once. */
    @Override
    protected void before() {
        LocalDate day = LocalDate.now();
        while (day.getDayOfWeek().getValue() > 5) day = day.minusDays(1);
        server.setToday(day);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
            // the app's Room database goes with this test's app (as with a process), not on to the next test
            Field db = MFDataBase.class.getDeclaredField("instance");
            db.setAccessible(true);
            db.set(null, null);
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the dashboard's tab of that title. */
    public void tab(String title) throws Exception {
        tap(withText(view("bottomNavigation"), title));
    }

    public void open(Intent intent) throws Exception {
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup();
        shown.push(opened);
        screen = opened.get();
        settle();
    }

    /** Back on the screen on top; when that finishes, the screen under it comes back (resumed). */
    public void back() throws Exception {
        screen.onBackPressed();
        settle();
        while (shown.size() > 1 && screen.isFinishing()) {
            shown.pop().pause().stop().destroy();
            screen = shown.peek().resume().get();
            settle();
        }
    }

    /** The screen on top made again, as on a rotation: its fragments and sheets come back from its saved state. */
    public void recreate() throws Exception {
        screen = shown.peek().recreate().get();
        settle();
    }

    /** Runs the main looper (its clock moving, 2 s) and the background calls, or until a screen is started and followed. */
    public void settle() throws Exception {
        for (int round = 0; round < 20 && !tick(); round++) Thread.sleep(50);
    }

    /** Settles until the screen shows what the test waits for (the stand-in's answers can be slow on a busy machine), 20 s at most. */
    public void await(BooleanSupplier shown) throws Exception {
        for (int round = 0; round < 200 && !shown.getAsBoolean(); round++) {
            tick();
            Thread.sleep(50);
        }
    }

    /** 100 ms of the main looper's clock; true when it started a screen, which is opened. */
    private boolean tick() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return false;
        open(next);
        return true;
    }

    /**
     * Runs the main looper's clock past a message's snackbar (2.75 s) and its exit, once the test has read it: the next
     * message then shows at once, not waiting behind it (a waiting snackbar is held only weakly and can be collected).
     */
    public static void letMessageLeave() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
    }

    /** The view of that id in the dialog on top, else on the screen. */
    public View view(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : screen.findViewById(id);
    }

    public void tap(String name) throws Exception {
        tap(view(name));
    }

    public void tap(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** Picks the spinner's item with this text. */
    public void select(Spinner spinner, String item) throws Exception {
        for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).toString().equals(item)) spinner.setSelection(i, false);
        settle();
    }

    public void type(String name, String text) {
        ((TextView) view(name)).setText(text);
    }

    /** The first view showing this text under root. */
    public static View withText(View root, String text) {
        return first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text));
    }

    /** The first view under root, root included, that passes the test. */
    public static View first(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen's fragment of that type, at any depth. */
    public <T extends Fragment> T fragment(Class<T> type) {
        return find(((FragmentActivity) screen).getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The list under root that shows this adapter's items. */
    public static RecyclerView listOf(View root, RecyclerView.Adapter<?> adapter) {
        return (RecyclerView) first(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == adapter);
    }

    /** The rows a list shows (none when it is hidden), all laid out at once. */
    public static List<View> rows(RecyclerView list) {
        if (!list.isShown()) return new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The texts shown under a view, one a line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(((TextView) view).getText()).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
