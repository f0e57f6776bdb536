// The host's part of README's start command: runs the app in Robolectric from its start as Android
// would (MFApplication, then the manifest's MAIN / LAUNCHER activity) against the local backend
// replacement, and takes the user's steps from the system property "steps" (one per line):
//   tap:<id name>  tap:@<text>  type:<id name>=<text, $otp: the code the server sent>  select:<id>=<text>
//   seek:<id>=<n>  swipe:<id>|@<text>=up|down|left|right  wait:<seconds>  back  sms  push:<key>=<value>&...
//   notification  web:<link text>  allow  pick:<file>
// After each step it lets the screen settle, then prints the activity, the window on top and the texts
// shown, and writes a PNG of the screen under target/run/.
package com.valnodor.dynamiwrap.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valnodor.dynamiwrap.stubserver.BrokerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class AppRun {
    private static final long FRAME_MS = 50;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<String> typed = new ArrayDeque<>(); // typed texts, latest first: `$otp` looks for the user among them
    private final Map<WebView, String[]> pages = new HashMap<>(); // what each WebView was told to load, its URL and HTML now
    private BrokerServer server;
    private CharSequence lastToast;
    private Bitmap screen;
    private Intent outside; // the last intent that left the app (a picker answers it)

    @Test
    public void run() throws Exception {
        ShadowView.setUseRealViewAnimations(true); // view animations run as the display draws, their ends told to their views
        server = new BrokerServer();
        System.out.println("local backend: " + server.start());
        try {
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            report(0, "start");
            String[] steps = System.getProperty("steps", "").split("\n");
            for (int i = 0; i < steps.length; i++) {
                if (steps[i].trim().isEmpty()) continue;
                step(steps[i].trim());
                settle();
                report(i + 1, steps[i].trim());
            }
        } finally {
            server.shutdown();
        }
    }

    private void step(String step) throws Exception {
        String arg = step.substring(step.indexOf(':') + 1);
        String[] kv = arg.split("=", 2);
        switch (step.split(":", 2)[0]) {
            case "back": // the back key, to the window on top
                View top = top();
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    top.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, KeyEvent.KEYCODE_BACK, 0));
                }
                break;
            case "tap":
                if (arg.startsWith("@")) touch(withText(arg.substring(1)));
                else tapped(find(arg)).performClick();
                break;
            case "type":
                typed.push(kv[1]);
                ((TextView) (kv[0].startsWith("@") ? withText(kv[0].substring(1)) : find(kv[0]))).setText(kv[1].contains("$otp") ? kv[1].replace("$otp", otp()) : kv[1]);
                break;
            case "select": // the Spinner item showing that text, as picked from its list
                AdapterView<?> spinner = (AdapterView<?>) find(kv[0]);
                for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                    for (View item : all(((SpinnerAdapter) spinner.getAdapter()).getDropDownView(i, null, spinner))) {
                        if (!shown(item).trim().equals(kv[1])) continue;
                        spinner.setSelection(i);
                        return;
                    }
                }
                throw new IllegalArgumentException("no item '" + kv[1] + "' in " + kv[0]);
            case "seek": // a finger put down and lifted on the bar where n lies
                SeekBar bar = (SeekBar) find(kv[0]);
                float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                        * (Integer.parseInt(kv[1]) - bar.getMin()) / (float) (bar.getMax() - bar.getMin());
                press(bar, x, bar.getHeight() / 2f, false);
                break;
            case "swipe": // a finger put down on the view and drawn that way over half the screen, then lifted
                drag(kv[0].startsWith("@") ? withText(kv[0].substring(1)) : find(kv[0]), kv[1]);
                break;
            case "wait":
                for (long ms = 0; ms < Double.parseDouble(arg) * 1000; ms += FRAME_MS) frame();
                break;
            case "sms": // the SMS Retriever hands the app the message with the last code the server sent
                app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.getPackageName())
                        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + otp() + " is your one-time password"));
                break;
            case "push": // Firebase delivers the message to the app's messaging service; title and body make its notification part
                Map<String, String> data = new LinkedHashMap<>();
                for (String pair : arg.split("&")) data.put(pair.split("=", 2)[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
                String title = data.remove("title"), body = data.remove("body");
                String service = app.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT")
                        .setPackage(app.getPackageName()), 0).get(0).serviceInfo.name;
                ((FirebaseMessagingService) Robolectric.buildService(Class.forName(service).asSubclass(FirebaseMessagingService.class)).create().get())
                        .onMessageReceived(new RemoteMessage(data.remove("from"), data, title == null && body == null ? null : new RemoteMessage.Notification(title, body)));
                break;
            case "notification": // the latest notification tapped in the shade
                NotificationManager manager = app.getSystemService(NotificationManager.class);
                StatusBarNotification latest = null;
                for (StatusBarNotification n : manager.getActiveNotifications()) if (latest == null || n.getPostTime() >= latest.getPostTime()) latest = n;
                if (latest == null) throw new IllegalStateException("no notification");
                latest.getNotification().contentIntent.send();
                if ((latest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(latest.getTag(), latest.getId());
                break;
            case "web":
                web(arg);
                break;
            case "allow": // the system's permission dialog answered Allow
                for (ShadowActivity.IntentForResult asked; (asked = shadowOf(activity()).getNextStartedActivityForResult()) != null; ) {
                    String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    if (names == null) continue;
                    shadowOf(app).grantPermissions(names);
                    activity().onRequestPermissionsResult(asked.requestCode, names, new int[names.length]); // all PERMISSION_GRANTED
                    return;
                }
                throw new IllegalStateException("no permission asked");
            case "pick": // the picker the app opened last (a gallery) answers with that file of this machine, as a plain path
                shadowOf(activity()).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(Uri.parse(new File(arg).getAbsolutePath())));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** The last code the server sent to a user id typed in this run (the OTP, or the temporary password), else its last code. */
    private String otp() {
        for (String text : typed) if (server.lastOtp(text) != null) return server.lastOtp(text);
        if (server.lastOtp(null) != null) return server.lastOtp(null);
        throw new IllegalStateException("the server has sent no code");
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) { // the first shown view with that id (a list's rows share theirs), as a finger finds it
            for (View view : all(windows.get(i))) if (view.getId() == id && view.isShown()) return view;
        }
        throw new IllegalArgumentException("no view '" + idName + "' shown on this screen");
    }

    /** The view, or when it takes no taps (a banner's image) the nearest view around it that does, as a finger on it would. */
    private static View tapped(View view) {
        return view.isClickable() || !(view.getParent() instanceof View) ? view : tapped((View) view.getParent());
    }

    /** The shown view on the window on top whose text is that text, as the report prints it. */
    private View withText(String text) {
        List<View> found = new ArrayList<>();
        collect(top(), found);
        for (View view : found) if (shown(view).trim().equals(text.trim())) return view;
        throw new IllegalArgumentException("no text '" + text + "' on the window on top");
    }

    /** A finger on the centre of the view's shown part: down and up, to the window that holds it. */
    private void touch(View view) throws Exception {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        press(view.getRootView(), shown.exactCenterX(), shown.exactCenterY(), true);
    }

    private void press(View target, float x, float y, boolean held) throws Exception {
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (held) frame();
        target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void drag(View view, String way) throws Exception {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View root = view.getRootView();
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        float dx = way.equals("left") ? -root.getWidth() / 2f : way.equals("right") ? root.getWidth() / 2f : 0;
        float dy = way.equals("up") ? -root.getHeight() / 2f : way.equals("down") ? root.getHeight() / 2f : 0;
        if (dx == 0 && dy == 0) throw new IllegalArgumentException("swipe up, down, left or right, not '" + way + "'");
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            frame();
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The browser's part: follows the link or form with that text on the WebView's page (links and forms found by plain patterns). */
    private void web(String text) throws Exception {
        WebView view = null;
        for (View window : windows()) for (View v : all(window)) if (v instanceof WebView && v.isShown()) view = (WebView) v;
        String[] page = view == null ? null : pages.get(view);
        if (page == null) throw new IllegalArgumentException("no web page shown");
        Matcher link = Pattern.compile("(?is)<a\\s[^>]*href=[\"']([^\"']*)[\"'][^>]*>(.*?)</a>").matcher(page[2]);
        while (link.find()) if (plain(link.group(2)).equals(text)) { go(view, resolve(page[1], link.group(1)), "GET", null, true); return; }
        Matcher form = Pattern.compile("(?is)<form([^>]*)>(.*?)</form>").matcher(page[2]);
        while (form.find()) {
            StringBuilder fields = new StringBuilder();
            boolean hit = false;
            Matcher input = Pattern.compile("(?is)<(input|button)([^>]*)>(?:(.*?)</button>)?").matcher(form.group(2));
            while (input.find()) {
                String type = attr(input.group(2), "type"), name = attr(input.group(2), "name"), value = attr(input.group(2), "value");
                boolean submit = input.group(1).equalsIgnoreCase("button") || "submit".equalsIgnoreCase(type);
                boolean clicked = submit && text.equals(input.group(3) != null ? plain(input.group(3)) : value);
                hit |= clicked;
                if (name != null && (!submit || clicked)) fields.append(fields.length() == 0 ? "" : "&").append(Uri.encode(name)).append('=').append(Uri.encode(value == null ? "" : value));
            }
            if (!hit) continue;
            String action = resolve(page[1], attr(form.group(1), "action") == null ? "" : attr(form.group(1), "action"));
            boolean post = "post".equalsIgnoreCase(attr(form.group(1), "method"));
            go(view, post ? action : action.replaceFirst("\\?.*$", "") + "?" + fields, post ? "POST" : "GET", post ? fields.toString() : null, !post);
            return;
        }
        throw new IllegalArgumentException("no link or button '" + text + "' on " + page[1]);
    }

    /** Loads what each WebView was told to load since last time, as its browser would. */
    private void browse() throws Exception {
        for (View window : windows()) {
            for (View v : all(window)) {
                if (!(v instanceof WebView)) continue;
                WebView view = (WebView) v;
                ShadowWebView shadow = shadowOf(view);
                String[] page = pages.get(view);
                String told = shadow.getLastLoadedUrl() != null ? shadow.getLastLoadedUrl() : shadow.getLastLoadDataWithBaseURL() == null ? null
                        : String.valueOf(System.identityHashCode(shadow.getLastLoadDataWithBaseURL()));
                if (told == null || page != null && told.equals(page[0])) continue;
                if (shadow.getLastLoadedUrl() != null) {
                    pages.put(view, new String[] {told, told, ""});
                    go(view, told, "GET", null, false);
                } else {
                    ShadowWebView.LoadDataWithBaseURL data = shadow.getLastLoadDataWithBaseURL();
                    String url = data.baseUrl == null ? "about:blank" : data.baseUrl;
                    pages.put(view, new String[] {told, url, data.data});
                    client(view).onPageStarted(view, url, null);
                    client(view).onPageFinished(view, url);
                }
            }
        }
    }

    /** Navigates the WebView to url: each hop (the link, its redirects) handed to the client first; only this machine is fetched. */
    private void go(WebView view, String url, String method, String body, boolean ask) throws Exception {
        String told = pages.get(view)[0];
        for (boolean redirect = false; ; redirect = true) {
            if (ask && client(view).shouldOverrideUrlLoading(view, request(url, method, redirect))) return;
            ask = true;
            String host = Uri.parse(url).getHost();
            boolean here = "127.0.0.1".equals(host) || "localhost".equals(host);
            System.out.println("web: " + method + " " + url + (here ? "" : " (off this machine: not fetched)"));
            String html = "";
            if (here) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod(method);
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code / 100 == 3 && connection.getHeaderField("Location") != null) {
                    url = resolve(url, connection.getHeaderField("Location"));
                    method = "GET";
                    body = null;
                    continue;
                }
                try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                    html = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            pages.put(view, new String[] {told, url, html});
            client(view).onPageStarted(view, url, null);
            client(view).onPageFinished(view, url);
            return;
        }
    }

    private static WebViewClient client(WebView view) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        return client != null ? client : new WebViewClient();
    }

    private static WebResourceRequest request(String url, String method, boolean redirect) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return redirect; }
            @Override public boolean hasGesture() { return !redirect; }
            @Override public String getMethod() { return method; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    private static String resolve(String base, String link) {
        link = link.replace("&amp;", "&");
        HttpUrl url = HttpUrl.parse(base) == null ? null : HttpUrl.parse(base).resolve(link);
        return url == null ? link : url.toString();
    }

    private static String attr(String attrs, String name) {
        Matcher m = Pattern.compile("(?is)\\b" + name + "\\s*=\\s*[\"']([^\"']*)[\"']").matcher(attrs);
        return m.find() ? m.group(1).replace("&amp;", "&") : null;
    }

    private static String plain(String html) {
        return html.replaceAll("(?is)<(script|style).*?</\\1>", " ").replaceAll("<[^>]*>", " ").replace("&nbsp;", " ")
                .replace("&amp;", "&").replaceAll("\\s+", " ").trim();
    }

    // ---- the device: activities, windows, frames ----

    private Activity activity() {
        return stack.peek().get();
    }

    /** Starts an activity as Android would: its task flags and launch mode, the one below paused and stopped. */
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!stack.isEmpty()) close(stack.pop());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> c.get().getClass() == type)) {
            while (activity().getClass() != type) close(stack.pop());
            if (!singleTop) close(stack.pop());
            else if (!((LifecycleOwner) activity()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) stack.peek().restart().resume();
        }
        if (!stack.isEmpty() && activity().getClass() == type && singleTop) {
            stack.peek().pause().newIntent(intent).resume();
            return;
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null && ((LifecycleOwner) below.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) below.pause();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (below != null) below.stop();
    }

    private static void close(ActivityController<? extends Activity> controller) {
        Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
        controller.destroy();
    }

    /** Follows started and finished activities (a finished one hands its result back); says when an intent leaves the app. */
    private boolean follow() throws Exception {
        boolean moved = false;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; moved = true) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("leaves the app: " + next);
                outside = next;
            } else {
                open(next);
            }
        }
        while (stack.size() > 1 && activity().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            done.pause();
            stack.peek().restart();
            try {
                shadowOf(activity()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without a request code: no result to hand back
            }
            stack.peek().resume();
            done.stop().destroy();
            moved = true;
        }
        return moved;
    }

    /** The windows shown over the current activity, bottom first: its own, then dialogs, sheets and popups. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = window.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (context == activity() && window.isShown() && window.getWidth() > 0) shown.add(window);
        }
        shown.remove(activity().getWindow().getDecorView());
        shown.add(0, activity().getWindow().getDecorView());
        return shown;
    }

    private View top() {
        List<View> windows = windows();
        return windows.get(windows.size() - 1);
    }

    /** One frame: the clock moves on, queued work runs, and the screen is drawn as the display would (which runs scrollers such as the drawer's). */
    private boolean frame() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        boolean moved = follow();
        browse();
        View base = activity().getWindow().getDecorView();
        Bitmap now = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(now);
        for (View window : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window != base && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis()); // as the display's frame sets it, which animations run by
            window.draw(canvas);
            canvas.restore();
        }
        moved |= screen == null || !now.sameAs(screen);
        screen = now;
        return moved;
    }

    /** Runs frames (2 s at least, as a user glances at the screen) until the screen is still: nothing moved on it for a while and no background work is running (at most 20 s). */
    private void settle() throws Exception {
        for (int frame = 0, still = 0; (still < 6 || frame < 2000 / FRAME_MS) && frame < 20000 / FRAME_MS; frame++) {
            boolean moved = frame();
            Thread.sleep(25); // real time for background work (network, debounced text watchers)
            still = moved || working() ? 0 : still + 1;
        }
    }

    /** Whether a thread of the app's (network calls, background tasks) is running now. */
    private static boolean working() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t != Thread.currentThread() && t.getState() == Thread.State.RUNNABLE && !t.getName().matches(
                    "(?i)(MockWebServer|Signal Dispatcher|Reference Handler|Common-Cleaner|Attach Listener|Notification Thread|surefire|process reaper|Finalizer|RenderThread).*")) return true;
        }
        return false;
    }

    // ---- the report ----

    private void report(int n, String step) throws Exception {
        System.out.println("== step " + n + ": " + step);
        System.out.println("activity: " + activity().getClass().getName());
        List<View> windows = windows();
        for (View window : windows) {
            if (window != windows.get(0)) System.out.println((window == top() ? "on top: " : "window: ") + name(window));
            System.out.print(texts(window));
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + toast);
        lastToast = toast;
        File png = new File("target/run/step-" + n + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath());
    }

    /** The dialog on a window (and the DialogFragment or sheet that shows it), or "popup". */
    private String name(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() == null || dialog.getWindow().getDecorView() != window) continue;
            String owner = activity() instanceof FragmentActivity ? owner(((FragmentActivity) activity()).getSupportFragmentManager().getFragments(), dialog) : null;
            return (owner != null ? owner + " (" + dialog.getClass().getName() + ")" : dialog.getClass().getName());
        }
        return "popup window";
    }

    private static String owner(List<Fragment> fragments, Dialog dialog) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) return fragment.getClass().getName();
            String inner = fragment.isAdded() ? owner(fragment.getChildFragmentManager().getFragments(), dialog) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The texts shown (within the window, not hidden or scrolled or paged away), one a line; named lines carry the view's id. */
    private String texts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        StringBuilder out = new StringBuilder();
        for (View view : views) {
            String text = view instanceof WebView ? pageText((WebView) view) : shown(view);
            if (text.isEmpty()) continue;
            String id = idName(view);
            out.append("  ").append(id == null ? "" : "[" + id + "] ").append(text).append('\n');
        }
        return out.toString();
    }

    private String pageText(WebView view) {
        String[] page = pages.get(view);
        return page == null ? "" : "web page " + page[1] + ": " + plain(page[2]);
    }

    /** The shown views with a text (TextViews, WebViews), in drawing order. */
    private static void collect(View view, List<View> found) {
        // a WebView has no size under Robolectric: its place in its parent stands for it
        if (!view.isShown() || !(view instanceof WebView ? (View) view.getParent() : view).getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView || view instanceof WebView) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.addAll(all(((ViewGroup) view).getChildAt(i)));
        return views;
    }

    /** A TextView's text as drawn (all caps, password dots), or its hint while empty. */
    private static String shown(View view) {
        if (!(view instanceof TextView)) return "";
        TextView text = (TextView) view;
        if (text.getText().length() == 0) return text.getHint() == null ? "" : "hint: " + text.getHint();
        CharSequence s = text.getTransformationMethod() != null ? text.getTransformationMethod().getTransformation(text.getText(), text) : text.getText();
        return s == null ? "" : s.toString();
    }

    /** The view's id name; generated ids (View.generateViewId) have none. */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            return null;
        }
    }
}
