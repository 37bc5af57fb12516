/*
 * Opens a bare FrameLayout screen, locks it to portrait or landscape, and asks the vivo SDK for a
 * native express ad, whose listener drives the rest. The ready view is centred in the container
 * and a shown ad is counted with Ads.trackAdTimes. A close or a load failure finishes the screen,
 * but only the close stamps Ads.lastAdTime.
 */
package com.zenbevio.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;

/**
 * Shows one native ad, the interstitial rotation's third slot, in the orientation the extra
 * "isPortrait" asks for, then finishes back to the game.
 */
public class NativeAdActivity extends Activity {
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives false, so the screen falls back to landscape.
        boolean isPortrait = getIntent().getBooleanExtra("isPortrait", false);
        setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        container = new FrameLayout(this);
        setContentView(container);

        AdParams.Builder builder = new AdParams.Builder("YOUR_NATIVE_POSITION_ID");
        new UnifiedVivoNativeExpressAd(this, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdClose() {
                Log.d("SMGAdNative", "onAdClose");
                // Restarts the shared interstitial cooldown, so the next interstitial waits its
                // full interval from this close.
                Ads.lastAdTime = System.currentTimeMillis();
                finish();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("SMGAdNative", "onAdFailed: " + vivoAdError.toString());
                finish();
            }

            @Override
            public void onAdReady(View view) {
                Log.d("SMGAdNative", "onAdReady");
                container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }

            @Override
            public void onAdShow() {
                Log.d("SMGAdNative", "onAdShow");
                // Counted on show, not on ready, so a view that never becomes visible is not
                // reported.
                Ads.trackAdTimes(Ads.TYPE_NATIVE);
            }
        }).loadAd();
    }
}
