/*
 * Drives the app from a test as a device would, keeping its own back stack: stack holds the
 * activity controllers and requestCodes holds, at the same depth, the code each was started with,
 * or -1 for one that expects no result. open pushes to both stacks and settle pops from both, so
 * the two stay the same size. Each tap acts on the top activity, and show then calls settle, which
 * runs the looper and starts or closes activities until a pass changes nothing, before printing
 * and drawing the screen.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start: does the Android host's part. It launches the launcher activity as the launcher would,
 * then performs the taps named in -Dtaps (view or menu ids; id=N picks gallery item N; allow or deny
 * answers the last permission request), starting each
 * activity the previous one started and handing results back. After each step it prints the foreground
 * activity and its visible texts and writes a PNG of its screen under target/.
 * Run: mvn -q test -Dtest=StartApp -Dtaps="leased newest"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The top entry is the foreground activity; a controller is kept so the test can drive its
     * lifecycle when another activity covers it or it returns.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        // The launcher intent expects no result, so it is pushed with -1.
        open(launch, -1);
        show(0, "start");
        // An empty or absent -Dtaps splits into one empty string, which the loop skips, so only
        // the start screen is shown.
        String[] taps = System.getProperty("taps", "").trim().split("\\s+");
        for (int step = 0; step < taps.length; step++) {
            if (taps[step].isEmpty()) {
                continue;
            }
            Activity top = stack.peek().get();
            if (taps[step].equals("allow") || taps[step].equals("deny")) {
                answerPermissions(top, taps[step].equals("allow"));
            }
            else if (taps[step].startsWith("id=")) {
                ((Gallery) top.findViewById(R.id.flush)).setSelection(Integer.parseInt(taps[step].substring(3)));
            }
            else {
                // A name is looked up as a view id first; if no view with that id is on screen,
                // the same id is clicked as a menu item.
                int id = top.getResources().getIdentifier(taps[step], "id", packageName);
                View view = top.findViewById(id);
                if (view != null) {
                    view.performClick();
                }
                else {
                    shadowOf(top).clickMenuItem(id);
                }
            }
            show(step + 1, taps[step]);
        }
    }

    /** Answers the last permission request as the system dialog would. */
    private void answerPermissions(Activity top, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null) {
            System.out.println("  no permission was requested");
            return;
        }
        if (allow) {
            // Granting before the callback lets the activity see the permission as held if it
            // checks again while handling the result.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void open(Intent intent, int requestCode) throws Exception {
        if (!stack.isEmpty()) {
            // The covered activity is paused and stopped, as when a new screen comes to the front,
            // and settle resumes it later.
            stack.peek().pause().stop();
        }
        // The class is taken from the intent's component, so only intents that name a component
        // can be opened here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
        requestCodes.push(requestCode);
    }

    /**
     * Each pass lets 10 seconds of main-looper time pass in 50 steps, sleeping 10 ms between them
     * so background threads can post their work back. The pass repeats whenever it started or
     * closed an activity.
     */
    private void settle() throws Exception {
        for (boolean changed = true; changed; ) {
            changed = false;
            for (int i = 0; i < 50; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            Activity top = stack.peek().get();
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                // Only activities in this app's package are built; any other intent is printed and
                // dropped, yet still counts as a change, so another pass runs.
                if (next.intent.getComponent() != null
                        && next.intent.getComponent().getPackageName().equals(top.getPackageName())) {
                    open(next.intent, next.requestCode);
                }
                else {
                    System.out.println("  sent outside the app: " + next.intent);
                }
                changed = true;
            }
            else if (top.isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                done.pause().stop().destroy();
                Activity caller = stack.peek().get();
                // The result is handed to the caller only when the finished activity was started
                // for one, that is with a code of 0 or more.
                if (requestCode >= 0) {
                    shadowOf(caller).receiveResult(done.getIntent(), shadowOf(top).getResultCode(),
                            shadowOf(top).getResultIntent());
                }
                // The caller is brought back through restart, start and resume, matching the pause
                // and stop done in open.
                stack.peek().restart().start().resume();
                changed = true;
            }
        }
    }

    private void show(int step, String tap) throws Exception {
        settle();
        Activity top = stack.peek().get();
        System.out.println("[" + step + "] " + tap + " -> " + top.getClass().getSimpleName());
        View root = top.getWindow().getDecorView();
        printTexts(root);
        // A view that has not been laid out has zero size, and a bitmap needs at least 1 by 1
        // pixels.
        Bitmap screen = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // Files are named by step and activity, for example target/start-2-schedule.png, so the
        // target directory must exist.
        String file = "target/start-" + step + "-" + top.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + file);
    }

    private void printTexts(View view) {
        // A hidden view's whole subtree is skipped, so only texts the user could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
