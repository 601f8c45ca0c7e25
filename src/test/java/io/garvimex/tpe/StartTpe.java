package io.garvimex.tpe;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import io.garvimex.tpe.activities.TpeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric, prints what its screen shows and saves a
 * screenshot to target/screenshots/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTpe {

    @Test
    public void start() throws Exception {
        TpeActivity activity = TpeLauncher.start().get();
        System.out.println("=== TPE started: " + activity.getClass().getSimpleName());
        System.out.println(screenText(activity));
        System.out.println("=== screenshot: " + screenshot(activity.getWindow().getDecorView(), "start"));
    }

    /** The texts the activity, its open dialogs and its toasts show, a line each. */
    public static String screenText(TpeActivity activity) {
        List<String> lines = new ArrayList<>();
        if (activity.getSupportActionBar() != null) {
            lines.add("[title] " + activity.getSupportActionBar().getTitle());
        }
        collect(activity.getWindow().getDecorView(), lines, "");
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                lines.add("[dialog " + fragment.getClass().getSimpleName() + "]");
                collect(dialog.getWindow().getDecorView(), lines, "[dialog " + fragment.getClass().getSimpleName() + "] ");
            }
        }
        for (Toast toast : org.robolectric.Shadows.shadowOf(activity.getApplication()).getShownToasts()) {
            lines.add("[toast] " + org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(toast), "text"));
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

    /** Draws the view into target/screenshots/NAME.png. */
    public static File screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
