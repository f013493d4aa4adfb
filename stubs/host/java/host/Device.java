// Stand-in for the phone the app runs on: Robolectric hosts the app as a device would (the backend
// stand-in running and the server setting pointed at it, the Application and then the launcher
// Activity from the manifest, the main looper run in real time) and a person drives it with typed
// commands on standard input. It uses the app's own classes only; it has no screen of its own.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.pelleren.seg.FCMIntentService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Device.DeviceWebView.class)
public class Device {
    private static final String HELP = "commands: show | tap ID|TEXT|DESCRIPTION|notification | type ID TEXT|YYYY-MM-DD | pick [LIST-ID] ROW | back"
            + " | wait SECONDS | push KEY=VALUE... | open URI | shot [FILE.png] | launch | quit";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** A command the device can't carry out (no such view, ...): told to the person, the app goes on. */
    private static final class Mistake extends RuntimeException {
        Mistake(String message) {
            super(message);
        }
    }

    /** As the device's WebView does, restoring from no saved state does nothing. */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            return inState == null ? null : super.restoreState(inState);
        }
    }

    /** An Activity on the back stack. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final boolean forResult;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent, boolean forResult) {
            this.controller = controller;
            this.intent = intent;
            this.forResult = forResult;
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (System.getProperty("seg.server") == null) {
            BackendServer backend;
            try {
                backend = BackendServer.start(8080);
            } catch (BindException e) {
                backend = BackendServer.start(0);
            }
            System.setProperty("seg.server", "http://127.0.0.1:" + backend.port());
        }
        System.out.println("backend: " + System.getProperty("seg.server"));
        Result result = JUnitCore.runClasses(Device.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Screen> stack = new ArrayDeque<>();
    private boolean changed;
    private int toasts;
    private int shots;
    /** The system's permission dialog while it shows, and the Activity that asked. */
    private Intent permissions;
    private Activity asker;

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        System.out.println(HELP);
        step("launch", "");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        boolean echo = System.console() == null;
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (echo) System.out.println("> " + line);
            String[] w = line.split("\\s+", 2);
            step(w[0], w.length > 1 ? w[1] : "");
        }
    }

    /** Carries out one command, lets the app run on, and shows the screen; an app crash closes the app. */
    private void step(String name, String arg) {
        try {
            command(name, arg);
            settle();
            // a frame is drawn, as on a phone (and by shot): pager scrolls and drawer slides move on only as they are drawn
            if (top() != null && top().getWindow().getDecorView().getWidth() > 0) draw();
        } catch (Mistake e) {
            System.out.println(e.getMessage());
        } catch (Throwable e) {
            System.out.println("the app stopped: " + e);
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t != e) System.out.println("  caused by: " + t);
                StackTraceElement[] frames = t.getStackTrace();
                for (int i = 0; i < frames.length; i++) {
                    if (i < 3 || frames[i].getClassName().startsWith("com.pelleren")) System.out.println("    at " + frames[i]);
                }
            }
            permissions = null;
            // Unlike a crash on a phone, where the process just ends, the Activities still get
            // lifecycle callbacks here: pause and stop where still running, then destroy for each.
            while (!stack.isEmpty()) {
                try {
                    close(stack.pop());
                } catch (Throwable ignored) {
                    // the process is gone on a device: nothing more runs
                }
            }
        }
        show();
    }

    private void command(String name, String arg) throws Exception {
        Activity top = top();
        Dialog dialog = dialog();
        if (permissions != null && (name.equals("tap") || name.equals("back"))) {
            if (name.equals("tap") && !arg.equalsIgnoreCase("allow") && !arg.equalsIgnoreCase("deny")) throw new Mistake("tap Allow or Deny first");
            answer(arg.equalsIgnoreCase("allow"));
            return;
        }
        switch (name) {
            case "show" -> { }
            case "tap" -> tap(arg);
            case "type" -> type(arg);
            case "pick" -> pick(arg);
            case "back" -> {
                // the key itself, down and up, so the app's own key handling sees it as on a phone
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(key);
                    else if (top != null) top.dispatchKeyEvent(key);
                }
            }
            case "wait" -> run(number(arg));
            case "push" -> push(arg);
            case "open" -> start(new Intent(Intent.ACTION_VIEW, Uri.parse(arg))
                    .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), false);
            case "shot" -> shot(arg.isEmpty() ? "shot-" + ++shots + ".png" : arg);
            case "launch" -> {
                if (top == null) launch();
            }
            default -> throw new Mistake(HELP);
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Mistake("not a number: " + text);
        }
    }

    /** The person's answer to the permission dialog goes back to the Activity as the system sends it. */
    private void answer(boolean allow) {
        String[] names = permissions.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(names);
        shadowOf(asker).receiveResult(permissions, Activity.RESULT_OK, new Intent()
                .putExtra(PERMISSION_NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        permissions = null;
        stack.peek().controller.resume();
    }

    // ---- the app's windows

    private void launch() throws Exception {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), false);
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** The showing dialog of the top Activity, or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && c == top()) return shown.get(i);
        }
        return null;
    }

    private View window() {
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        if (top() == null) throw new Mistake("the app is closed");
        return top().getWindow().getDecorView();
    }

    /** Starts an Activity as the system would: resolved from the manifest, with its launch mode and flags. */
    private void start(Intent intent, boolean forResult) throws Exception {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            permissions = intent;
            asker = top();
            stack.peek().controller.pause();
            return;
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
            // No other app comes up: the app's top Activity stays resumed, where on a phone it
            // would be paused and stopped behind the other app.
            System.out.println("(leaves the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        System.out.println("-> " + type.getSimpleName() + (intent.getData() == null ? "" : " " + intent.getData()));
        // Of the intent's flags only SINGLE_TOP, CLEAR_TOP and CLEAR_TASK are read; NEW_TASK,
        // REORDER_TO_FRONT and the rest, which change tasks on a phone, have no effect.
        int flags = intent.getFlags();
        // singleTask and singleInstance count as singleTop here, and all Activities share one back
        // stack, so a singleInstance Activity that isn't on top gets a second copy, where a phone
        // keeps it alone in its own task.
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        Screen same = null;
        for (Screen s : stack) if (same == null && s.controller.get().getClass() == type) same = s;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.pop());
        } else if (same != null && (same == stack.peek() && singleTop || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            while (stack.peek() != same) close(stack.pop());
            if (singleTop) {
                same.controller.newIntent(intent);
                if (same.stopped) resume(same);
                return;
            }
            close(stack.pop());
        }
        Screen below = stack.peek();
        if (below != null && !below.stopped) below.controller.pause();
        Screen screen = new Screen(Robolectric.buildActivity(type, intent), intent, forResult);
        stack.push(screen);
        screen.controller.setup();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private void resume(Screen s) {
        if (s.stopped) s.controller.restart();
        s.controller.resume();
        s.stopped = false;
    }

    private void close(Screen s) {
        if (!s.stopped) s.controller.pause().stop();
        s.controller.destroy();
    }

    /** Starts what the app started, and takes off finished Activities, bringing back the one below. */
    private void follow() throws Exception {
        ShadowApplication system = shadowOf(app);
        // the last started comes first from Robolectric: they come up in the order the app started them
        Deque<Intent> started = new ArrayDeque<>();
        Deque<Boolean> forResult = new ArrayDeque<>();
        for (Intent next; (next = system.getNextStartedActivity()) != null; ) {
            ShadowActivity.IntentForResult result = system.peekNextStartedActivityForResult();
            if (result != null && result.intent == next) system.getNextStartedActivityForResult();
            started.push(next);
            forResult.push(result != null && result.intent == next);
        }
        while (!started.isEmpty()) {
            start(started.pop(), forResult.pop());
            changed = true;
        }
        for (Screen s : new ArrayList<>(stack)) {
            Activity activity = s.controller.get();
            if (!activity.isFinishing()) continue;
            boolean wasTop = s == stack.peek();
            stack.remove(s);
            Screen below = stack.peek();
            if (wasTop && below != null) {
                if (!s.stopped) s.controller.pause();
                if (below.stopped) below.controller.restart();
                if (s.forResult) {
                    shadowOf(below.controller.get()).receiveResult(s.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                below.controller.resume();
                below.stopped = false;
                s.controller.stop();
                s.stopped = true;
            }
            close(s);
            changed = true;
        }
    }

    // ---- time: the main looper's clock moves with real time, while requests run on real threads

    private void tick() throws Exception {
        long start = System.currentTimeMillis();
        // Each tick moves the looper's clock by exactly 50 ms and runs what fell due in that span
        // together, not each task at its own moment as on a phone; a tick that takes longer leaves
        // this clock behind the wall clock that background threads follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        follow();
        Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
    }

    private void run(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) tick();
    }

    /** Runs until no Activity has been started or finished for 1.2 s (at most 10 s). */
    private void settle() throws Exception {
        for (int quiet = 0, ticks = 0; quiet < 24 && ticks < 200; ticks++) {
            changed = false;
            tick();
            quiet = changed ? 0 : quiet + 1;
        }
    }

    // ---- the screen

    private void show() {
        Activity top = top();
        if (top == null) {
            System.out.println("== home screen: the app is closed (launch starts it) ==");
        } else if (permissions != null) {
            System.out.println("== " + top.getClass().getSimpleName() + " + permission dialog: allow "
                    + String.join(", ", permissions.getStringArrayExtra(PERMISSION_NAMES)) + "? (tap Allow / tap Deny) ==");
        } else {
            Dialog dialog = dialog();
            System.out.println("== " + top.getClass().getSimpleName() + (dialog == null ? "" : " + dialog " + dialog.getClass().getSimpleName()) + " ==");
            list(window());
        }
        // When several toasts were shown since the last screen, only the latest is printed; a
        // phone shows each in turn.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (StatusBarNotification n : notifications()) {
            Bundle extras = n.getNotification().extras;
            System.out.println("notification: " + extras.getCharSequence("android.title") + ": " + extras.getCharSequence("android.text"));
        }
    }

    /** Shown on the screen: not hidden, not empty, and not off to a side (a closed drawer, another page). */
    private boolean shown(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && at[0] < app.getResources().getDisplayMetrics().widthPixels && at[0] + v.getWidth() > 0;
    }

    private void list(View v) {
        if (!shown(v)) return;
        if (v.getParent() instanceof RecyclerView list) System.out.println("  -- row " + list.getChildAdapterPosition(v) + " of " + id(list));
        if (v.getParent() instanceof AdapterView<?> list) System.out.println("  -- row " + list.getPositionForView(v) + " of " + id(list));
        String text = "";
        if (v instanceof TextView t) {
            text = "\"" + t.getText() + "\"";
            if (v instanceof EditText && t.getHint() != null) text += " hint \"" + t.getHint() + "\"";
        }
        if (!description(v).isEmpty()) text = "desc \"" + description(v) + "\"";
        if (v instanceof Checkable c) text += c.isChecked() ? " [x]" : " [ ]";
        if (!v.isEnabled()) text += " (disabled)";
        boolean layout = v instanceof ViewGroup && !v.isClickable() && !(v instanceof AdapterView) && !(v instanceof RecyclerView);
        if (!id(v).isEmpty() && !layout || !text.isEmpty()) System.out.printf("  %-26s %-24s %s%n", id(v), v.getClass().getSimpleName(), text);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) list(g.getChildAt(i));
    }

    private static String id(View v) {
        try {
            return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** What a view with no id and no text is known by: its content description. */
    private static String description(View v) {
        CharSequence d = v.getContentDescription();
        return id(v).isEmpty() && !(v instanceof TextView) && d != null ? d.toString().trim() : "";
    }

    /** The shown view with this id, else the one showing this text or described so. */
    private View find(String key) {
        Predicate<View> match = v -> id(v).equals(key) || v instanceof TextView t && t.getText().toString().trim().equalsIgnoreCase(key)
                || !key.isEmpty() && description(v).equalsIgnoreCase(key);
        View v = find(window(), match);
        if (v == null) throw new Mistake("no view " + key);
        return v;
    }

    private View find(View v, Predicate<View> match) {
        if (!shown(v)) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- the person's hands

    private void tap(String key) throws Exception {
        if (key.equals("notification")) {
            List<StatusBarNotification> all = notifications();
            if (all.isEmpty()) throw new Mistake("no notification");
            StatusBarNotification n = all.get(all.size() - 1);
            n.getNotification().contentIntent.send();
            // The notification is removed whatever its flags; on a phone a tap removes it only
            // when it was built to auto-cancel.
            app.getSystemService(NotificationManager.class).cancel(n.getTag(), n.getId());
            return;
        }
        for (View v = find(key); v != null; v = v.getParent() instanceof View p ? p : null) {
            if (v.getParent() instanceof AdapterView<?> list && !(list instanceof Spinner)) {
                int row = list.getPositionForView(v);
                list.performItemClick(v, row, list.getItemIdAtPosition(row));
                return;
            }
            if (v.isClickable()) {
                if (!v.isEnabled()) throw new Mistake(key + " is disabled: nothing happens");
                // The click is performed directly, with no touch events, so touch listeners,
                // pressed states and gestures that a real finger would reach never run.
                v.performClick();
                return;
            }
        }
        throw new Mistake(key + " can't be tapped");
    }

    /** Fills a text field, or picks a day (YYYY-MM-DD) on a date picker: the one named, or the one the named view is in. */
    private void type(String arg) {
        String[] a = arg.split("\\s+", 2);
        String text = a.length > 1 ? a[1] : "";
        View v = find(a[0]);
        for (View p = v; p != null; p = p.getParent() instanceof View up ? up : null) {
            if (p instanceof DatePicker picker) {
                LocalDate day;
                try {
                    day = LocalDate.parse(text);
                } catch (DateTimeParseException e) {
                    throw new Mistake("type " + a[0] + " YYYY-MM-DD");
                }
                ZoneId zone = ZoneId.systemDefault();
                LocalDate min = Instant.ofEpochMilli(picker.getMinDate()).atZone(zone).toLocalDate();
                LocalDate max = Instant.ofEpochMilli(picker.getMaxDate()).atZone(zone).toLocalDate();
                if (day.isBefore(min) || day.isAfter(max)) throw new Mistake("the picker offers " + min + " to " + max + " only");
                picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
                return;
            }
        }
        if (!(v instanceof EditText field)) throw new Mistake(a[0] + " is not a text field or a date picker");
        field.requestFocus();
        // The whole text replaces the old at once, with no soft keyboard and no key events, so key
        // listeners and keyboard actions that typing on a phone would trigger don't run.
        field.setText(text);
    }

    private void pick(String arg) throws Exception {
        String[] a = arg.split("\\s+");
        int row = (int) number(a[a.length - 1]);
        View list = a.length > 1 ? find(a[0]) : find(window(), v -> v instanceof AdapterView || v instanceof RecyclerView);
        if (list instanceof Spinner spinner) {
            // Sets the selection without opening the dropdown, which a person on a phone would tap
            // open first.
            spinner.setSelection(row);
        } else if (list instanceof AdapterView<?> adapterView) {
            if (row < 0 || row >= adapterView.getCount()) throw new Mistake("no row " + row);
            adapterView.setSelection(row);
            tick();
            adapterView.performItemClick(adapterView.getChildAt(row - adapterView.getFirstVisiblePosition()), row, adapterView.getItemIdAtPosition(row));
        } else if (list instanceof RecyclerView recycler) {
            recycler.scrollToPosition(row);
            tick();
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(row);
            if (holder == null) throw new Mistake("no row " + row);
            holder.itemView.performClick();
        } else {
            throw new Mistake("no list");
        }
    }

    /** Hands a data message to the app's messaging service on a worker thread, as Firebase does. */
    private void push(String arg) throws Exception {
        RemoteMessage.Builder message = new RemoteMessage.Builder("seg@fcm.example");
        for (String pair : arg.split("\\s+(?=[\\w.]+=)")) {
            int eq = pair.indexOf('=');
            if (eq < 1) throw new Mistake("push KEY=VALUE...");
            message.addData(pair.substring(0, eq), pair.substring(eq + 1));
        }
        FCMIntentService service = Robolectric.buildService(FCMIntentService.class).create().get();
        CompletableFuture.runAsync(() -> service.onMessageReceived(message.build())).join();
    }

    private List<StatusBarNotification> notifications() {
        return List.of(shadowOf(app.getSystemService(NotificationManager.class)).getActiveNotifications());
    }

    /** Saves a drawing of the screen to a PNG file. */
    private void shot(String file) throws Exception {
        if (top() == null) throw new Mistake("the app is closed");
        Bitmap bitmap = draw();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Draws the window, and a showing dialog over it where its window sits. */
    private Bitmap draw() {
        // Only the top Activity's window and the one dialog that dialog() finds are drawn: no
        // status or navigation bar, toast, popup or other window that a phone's screen would also
        // show.
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            Gravity.apply(params.gravity, d.getWidth(), d.getHeight(), new Rect(0, 0, screen.getWidth(), screen.getHeight()), params.x, params.y, at);
            canvas.translate(at.left, at.top);
            d.draw(canvas);
        }
        return bitmap;
    }
}
