package com.zenbevio.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: Robolectric stands for the device and this class for its launcher. The
 * Application comes from the manifest, LaunchActivity is created, started and resumed from a
 * launcher intent and the main looper is run; then what the screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        // Request.method runs launch under RobolectricTestRunner, which builds the Android
        // environment first; calling launch() directly would have none.
        Result result = new JUnitCore().run(Request.method(Launcher.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Umeng's threads and the ad timer are not daemons: the process ends here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives create, start, postCreate, resume and visible in order, and the launcher
        // intent becomes the activity's getIntent().
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // Work posted to the main looper runs only when the looper is idled, so without this
        // nothing the launch posts would have run before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Foreground activity: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            AlertDialog alert = (AlertDialog) dialog;
            System.out.println("Dialog title: " + shadowOf(alert).getTitle());
            System.out.println("Dialog message: " + shadowOf(alert).getMessage());
            System.out.println("Dialog buttons: " + alert.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                    + " / " + alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        }
    }
}
