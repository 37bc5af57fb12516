/*
 * Robolectric tests of LaunchActivity's start-up flow. They cover the consent dialog on first run,
 * the SDK start and first-run stamp after agreeing, and the one-second delayed hand-off to
 * MainActivity. They also cover an extra launcher start that finishes at once, and, from an hour
 * after the first run, the permission request with its retry and app-settings paths. The last test
 * checks that MainApplication keeps one user id across starts.
 */
package com.zenbevio.ads;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.beldano.ntmnq.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * The first-run age that separates a plain start from one that checks permissions.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void sdkNotYetUp() {
        // Each test starts with the SDK down so it can see whether the launch started it.
        Ads.isSdkInit = false;
    }

    private ActivityController<LaunchActivity> launcherIntent() {
        // A MAIN/LAUNCHER intent, the kind whose repeat over a running task the launch screen
        // finishes.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LaunchActivity.class, intent);
    }

    private LaunchActivity launch() {
        LaunchActivity activity = launcherIntent().setup().get();
        TestSupport.idle();
        return activity;
    }

    /** A start after consent, the first run the given time ago. */
    private LaunchActivity launchAfterConsent(long firstRunAgo) {
        // Consent is stored in the ntmnq file, apart from the ad_prefs values.
        app.getSharedPreferences("ntmnq", MODE_PRIVATE).edit().putBoolean("AGREE_POLICY_NEWER", true).apply();
        PrefsHelper.putLong(app, "first_run_time", System.currentTimeMillis() - firstRunAgo);
        return launch();
    }

    private void assertGameOpensAfterOneSecond(LaunchActivity activity) {
        // Nothing starts at once; the game opens only after one second of main-looper time.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private PermissionDialog permissionDialog() {
        // The cast fails if the latest dialog is some other kind.
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("授权设置", ((TextView) dialog.findViewById(R.id.permission_title)).getText().toString());
        return dialog;
    }

    /** The 授权设置 dialog's button, then the system prompt answered with the given results. */
    private LaunchActivity answerPermissionPrompt(int result) {
        // Two hours since the first run puts the start past the one-hour threshold, where
        // permissions are checked.
        LaunchActivity activity = launchAfterConsent(2 * HOUR);
        permissionDialog().findViewById(R.id.permission_positive).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 100 is also the code the results are delivered with below.
        assertEquals(100, request.requestCode);
        assertArrayEquals(LaunchActivity.permissions, request.requestedPermissions);
        // Taken off the queue so the first check in assertGameOpensAfterOneSecond finds nothing
        // started.
        shadowOf(activity).getNextStartedActivity(); // the system prompt
        int[] results = new int[LaunchActivity.permissions.length];
        java.util.Arrays.fill(results, result);
        // Robolectric does not answer permission requests, so the results are delivered by hand.
        activity.onRequestPermissionsResult(100, LaunchActivity.permissions, results);
        return activity;
    }

    @Test
    public void agreeingToThePolicyStoresConsentStartsTheSdksAndOpensTheGameOnFirstRun() {
        LaunchActivity activity = launch();
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("用户协议和隐私政策", shadowOf(policy).getTitle());
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        // Agreeing sets consent in the game's file and the vivo SDK's own privacy flag.
        assertTrue(app.getSharedPreferences("ntmnq", MODE_PRIVATE).getBoolean("AGREE_POLICY_NEWER", false));
        assertTrue(app.getSharedPreferences("vivo_union_sdk", MODE_PRIVATE).getBoolean("privacy_agreed", false));
        assertTrue(Ads.isSdkInit);
        // The first-run time is stamped, so later starts within the hour skip these steps.
        assertTrue(PrefsHelper.getLong(app, "first_run_time", 0) > 0);
        assertGameOpensAfterOneSecond(activity);
    }

    @Test
    public void refusingThePolicyClosesTheLaunchScreenWithoutTheGame() {
        LaunchActivity activity = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Two seconds of looper time let any delayed finish or game start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        // No activity was started: the game never opens after a refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("ntmnq", MODE_PRIVATE).getBoolean("AGREE_POLICY_NEWER", false));
    }

    @Test
    public void aLaterStartWithinAnHourOfTheFirstRunSkipsConsentAndPermissions() {
        LaunchActivity activity = launchAfterConsent(HOUR / 2);
        // No consent or permission dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Ads.isSdkInit);
        assertGameOpensAfterOneSecond(activity);
    }

    @Test
    public void aSecondLauncherStartOverARunningTaskFinishes() {
        ActivityController<LaunchActivity> controller = launcherIntent();
        // Not the task root, as when the app is already running below.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        // It finishes during create, before any consent dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void afterAnHourAMissingPermissionIsAskedForAndAllGrantedOpensTheGame() {
        LaunchActivity activity = answerPermissionPrompt(PackageManager.PERMISSION_GRANTED);
        // The request time is stamped as the request is made, and the ten-minute denial rule reads
        // it.
        assertTrue(System.currentTimeMillis() - PrefsHelper.getLong(app, "old_permission_request_time", 0) < 5000);
        assertGameOpensAfterOneSecond(activity);
    }

    @Test
    public void aDenialWithinTenMinutesOfTheRequestStillOpensTheGame() {
        // The request was just stamped, well inside ten minutes, so a full denial still lets the
        // game open.
        assertGameOpensAfterOneSecond(answerPermissionPrompt(PackageManager.PERMISSION_DENIED));
    }

    @Test
    public void anOlderDenialAsksAgainOrSendsToTheAppSettings() {
        // With a rationale the prompt can come again: the retry dialog leads back to the 授权设置 dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LaunchActivity.permissions[0], true);
        LaunchActivity activity = answerPermissionPromptLongAgo();
        permissionDialog().findViewById(R.id.permission_positive).performClick();
        assertTrue(permissionDialog().isShowing());
        // Nothing is launched on this path; only the dialog comes back.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Without one only the app settings can grant it.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LaunchActivity.permissions[0], false);
        activity = answerPermissionPromptLongAgo();
        permissionDialog().findViewById(R.id.permission_positive).performClick();
        // The intent targets this package through a package: URI.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    private LaunchActivity answerPermissionPromptLongAgo() {
        LaunchActivity activity = launchAfterConsent(2 * HOUR);
        // The first 授权设置 dialog is dismissed so the dialogs checked next are the ones the denial
        // shows.
        permissionDialog().dismiss();
        // Eleven minutes ago is past the ten-minute window, so the denial is treated as an older
        // one.
        PrefsHelper.putLong(app, "old_permission_request_time", System.currentTimeMillis() - 11 * 60 * 1000L);
        int[] denied = new int[LaunchActivity.permissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(100, LaunchActivity.permissions, denied);
        return activity;
    }

    @Test
    public void theUserIdIsMadeOnceAndKeptForTheNextStart() {
        String uuid = MainApplication.uuid;
        // Fourteen digits in the yyyyMMddHHmmss shape of AdUtils.getDateString, followed by a
        // lowercase UUID string; uuid is passed as the message so a failure shows it.
        assertTrue(uuid, uuid.matches("\\d{14}[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        SharedPreferences cache = app.getSharedPreferences("uuidCache", MODE_PRIVATE);
        assertEquals(uuid, cache.getString("uuidString", ""));

        MainApplication.uuid = null;
        // Rerunning onCreate with the static cleared must restore the cached id, not make a new
        // one.
        app.onCreate();
        assertEquals(uuid, MainApplication.uuid);
    }
}
