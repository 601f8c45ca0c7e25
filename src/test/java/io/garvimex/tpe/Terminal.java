package io.garvimex.tpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import io.garvimex.daemon.DaemonInstaller;
import io.garvimex.daemon.SdkServiceStandIn;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.db.AppDatabase;
import io.garvimex.tpe.db.RoomHelper;
import io.garvimex.tpe.dialogs.BalanceDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The terminal as a cashier uses it, for the tests and the start: the app started with the daemon
 * stand-in, its views tapped, cards presented, and what the screen shows read back.
 */
public class Terminal {

    public final SdkServiceStandIn daemon;
    public final ActivityController<TpeActivity> controller;
    public TpeActivity activity;

    public Terminal(SdkServiceStandIn daemon) {
        this.daemon = daemon;
        this.controller = TpeLauncher.start(daemon);
        this.activity = controller.get();
        settle();
    }

    public Terminal() {
        this(SdkServiceStandIn.fromDataFile());
    }

    /** Recreates the activity as a rotation does, and goes on with the new one. */
    public void recreate() {
        controller.recreate();
        activity = controller.get();
        settle();
    }

    /** Lets the main thread and the app's background work run for about that long. */
    public void idle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Runs the app until the condition holds; false when it did not within the time. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    public Terminal click(int... ids) {
        for (int id : ids) {
            View view = find(id);
            if (view == null) {
                throw new AssertionError("No view " + activity.getResources().getResourceEntryName(id) + " on screen");
            }
            view.performClick();
            idle(200);
        }
        return this;
    }

    public void navigate(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle(300);
    }

    /** A view of the open dialog, or else of the screen. */
    public <T extends View> T find(int id) {
        Dialog dialog = topDialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        return (T) (view != null ? view : activity.findViewById(id));
    }

    /** Types an amount on the cleared keypad and validates it. */
    public void pay(int... keys) {
        click(R.id.buttonClear);
        click(keys);
        click(R.id.buttonValidate);
    }

    /** Swipes the first row of the balance dialog's list to the left and presses its button (0 is the rightmost). */
    public void swipeAndPress(int button) {
        waitFor(() -> topDialogFragment() instanceof BalanceDialog, 5000);
        androidx.recyclerview.widget.RecyclerView list = find(R.id.cancel_list);
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, row.getRight() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 10, android.view.MotionEvent.ACTION_MOVE, row.getRight() - 10 - i * 40, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 120, android.view.MotionEvent.ACTION_UP, row.getRight() - 410, y, 0));
        idle(1000);
        float x = row.getRight() - 50 - button * 200;
        time = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    /** Presents a card to the terminal's NFC reader, and waits until the app has handled it. */
    public void tap(String tagId) {
        controller.newIntent(DaemonInstaller.nfcIntent(tagId));
        settle();
    }

    /** Waits until the app's background work is done and the screen stops changing. */
    public void settle() {
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        String[] last = {""};
        int[] stable = {0};
        waitFor(() -> {
            String now = screen();
            boolean busy = background.getActiveCount() > 0 || !background.getQueue().isEmpty();
            stable[0] = now.equals(last[0]) && !busy ? stable[0] + 1 : 0;
            last[0] = now;
            return stable[0] >= 10;
        }, 10000);
    }

    public DialogFragment topDialogFragment() {
        DialogFragment top = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                top = (DialogFragment) fragment;
            }
        }
        return top;
    }

    public Dialog topDialog() {
        DialogFragment top = topDialogFragment();
        return top == null ? null : top.getDialog();
    }

    /** The texts of the open dialog, a line each. */
    public String dialogText() {
        List<String> lines = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), lines, "");
        }
        return String.join("\n", lines);
    }

    /** The texts the screen, its open dialogs and its toasts show, a line each. */
    public String screen() {
        List<String> lines = new ArrayList<>();
        if (activity.getSupportActionBar() != null) {
            lines.add("[title] " + activity.getSupportActionBar().getTitle());
        }
        collect(activity.getWindow().getDecorView(), lines, "");
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                lines.add("[dialog " + fragment.getClass().getSimpleName() + "]");
                collect(dialog.getWindow().getDecorView(), lines, "  ");
            }
        }
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) {
            lines.add("[toast] " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        return String.join("\n", lines);
    }

    private static void collect(View view, List<String> lines, String prefix) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(prefix + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines, prefix);
            }
        }
    }

    public String lastToast() {
        List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
        return toasts.isEmpty() ? null : (String) ReflectionHelpers.getField(shadowOf(toasts.get(toasts.size() - 1)), "text");
    }

    /** Reads the app's database off the main thread, as the app does. */
    public <T> T db(DatabaseRead<T> read) {
        try {
            return Executors.newSingleThreadExecutor().submit(
                    (Callable<T>) () -> read.read(RoomHelper.getInstance(activity).getDb())).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public interface DatabaseRead<T> {
        T read(AppDatabase db) throws Exception;
    }
}
