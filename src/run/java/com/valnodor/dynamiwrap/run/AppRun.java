// The host's part of README's start command: runs the app in Robolectric from its start as Android
// would (MFApplication, then the manifest's MAIN / LAUNCHER activity) against the local backend
// replacement, and takes the user's steps from the system property "steps" (one per line):
//   tap:<id name>   type:<id name>=<text>   back
// After each step it prints the current activity and the screen's visible texts, and writes a PNG of
// the screen under target/run/.
package com.valnodor.dynamiwrap.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnodor.dynamiwrap.stubserver.BrokerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private CharSequence lastToast;

    @Test
    public void run() throws Exception {
        BrokerServer server = new BrokerServer();
        System.out.println("local backend: " + server.start());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            open(launch);
            report(0, "start");
            String[] steps = System.getProperty("steps", "").split("\n");
            for (int i = 0; i < steps.length; i++) {
                if (steps[i].trim().isEmpty()) continue;
                step(steps[i].trim());
                report(i + 1, steps[i].trim());
            }
        } finally {
            server.shutdown();
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    private void step(String step) {
        if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else stack.peek().get().onBackPressed();
        } else if (step.startsWith("tap:")) {
            find(step.substring(4)).performClick();
        } else if (step.startsWith("type:")) {
            String[] idAndText = step.substring(5).split("=", 2);
            ((TextView) find(idAndText[0])).setText(idAndText[1]);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    private View find(String idName) {
        Activity activity = stack.peek().get();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() && dialog.getWindow() != null
                ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view '" + idName + "' on this screen");
        return view;
    }

    /** Lets the main looper (its clock moving 100 ms a round: delayed posts such as the splash run) and the app's background calls run until the screen settles, following started and finished activities. */
    private void settle() {
        try {
            for (int round = 0; round < 20; round++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                    }
                    open(next);
                    round = 0;
                }
                while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                    stack.peek().resume();
                }
                Thread.sleep(100);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void report(int n, String step) throws Exception {
        Activity activity = stack.peek().get();
        System.out.println("== step " + n + ": " + step);
        System.out.println("activity: " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            root = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + dialog.getClass().getName());
        }
        collect(root, texts);
        System.out.print(texts);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + toast);
        lastToast = toast;
        File png = new File("target/run/step-" + n + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : "";
            texts.append("  ").append(id.isEmpty() ? "" : "[" + id + "] ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
