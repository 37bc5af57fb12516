/*
 * Robolectric tests of the game screen's layout, its floating menu and the back-key exit. Each
 * test clears the recorded UMConfigure calls and opens the game through TestSupport. It then finds
 * views by text or content description in the window's decor view and taps them. The main looper
 * is idled afterwards so posted work and dialog changes take effect.
 */
package com.zenbevio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldano.ntmnq.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestSupport.ShadowMobclickAgent.class, TestSupport.ShadowUMConfigure.class})
public class GameScreenTest {
    private MainActivity activity;

    @Before
    public void openGame() {
        // Cleared before the start so the call list holds only this start's calls.
        TestSupport.ShadowUMConfigure.calls.clear();
        activity = TestSupport.openGame().get();
    }

    private View find(String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, flags);
        // Returns null when nothing matches, which lets assertNotNull check that the menu exists.
        return found.isEmpty() ? null : found.get(0);
    }

    // Clicks the parent of the matching label, the row holding it, rather than the label text
    // itself.
    private void tapMenuEntry(String title) {
        ((View) find(title, View.FIND_VIEWS_WITH_TEXT).getParent()).performClick();
        TestSupport.idle();
    }

    @Test
    public void gameScreenHasTheSurfaceTheBannerContainerAndTheFloatMenu() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first content child is the game surface, which here is a TextView reading Unity.
        assertEquals("Unity", ((TextView) content.getChildAt(0)).getText().toString());
        // The banner container sits directly in the content view, beside the surface.
        assertEquals(content, ((View) TestSupport.getStatic("bannerContainer")).getParent());
        assertNotNull(find("float menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        // Analytics setup must run preInit before init, each once.
        assertEquals(Arrays.asList("preInit", "init"), TestSupport.ShadowUMConfigure.calls);
    }

    @Test
    public void floatMenuOpensContactPolicyAndAgreementDialogs() {
        find("float menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();

        tapMenuEntry("联系客服");
        AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("联系客服", shadowOf(contact).getTitle());
        assertEquals("support@contact.example", shadowOf(contact).getMessage());
        contact.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(contact.isShowing());

        // The policy page closes with the negative button and the agreement page with the positive
        // one, so both buttons are shown to dismiss.
        assertWebDialog("隐私政策", "https://www.app-docs.example/privacy/policy-game.html", DialogInterface.BUTTON_NEGATIVE);
        assertWebDialog("用户协议", "https://www.app-docs.example/privacy/protocol.html", DialogInterface.BUTTON_POSITIVE);
    }

    /** The entry opens dialog_float with its title and the WebView on its page; the button closes it. */
    private void assertWebDialog(String title, String url, int button) {
        tapMenuEntry(title);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(url, shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl());
        dialog.getButton(button).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
    }

    private AlertDialog pressBack() {
        // true means the activity consumed the back key instead of letting the default finish run.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        TestSupport.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backConfirmedFinishesTheGameAndKillsTheProcessAfterTryingAnInterstitial() {
        // Zeroed so the interstitial tried with the exit is not held back by the cooldown.
        Ads.lastAdTime = 0;
        AlertDialog exit = pressBack();
        assertTrue(exit.isShowing());
        // The interstitial tried with the exit took its slot and stamped the cooldown.
        assertTrue(System.currentTimeMillis() - Ads.lastAdTime < 5000);
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(activity.isFinishing());
        // Confirming the exit also kills this process, not just the activity.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backCancelledKeepsTheGameRunning() {
        AlertDialog exit = pressBack();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(exit.isShowing());
        // Cancelling only closes the dialog; the game stays open.
        assertFalse(activity.isFinishing());
    }
}
