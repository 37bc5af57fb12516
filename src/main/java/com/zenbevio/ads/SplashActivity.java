/*
 * Hosts one vivo splash ad in a FrameLayout. The SDK's ready view fills the screen and a shown ad
 * is counted with Ads.trackAdTimes. A close or a failed load finishes the activity.
 */
package com.zenbevio.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Shows one splash ad full screen over the game, then finishes back to it.
 */
public class SplashActivity extends Activity {
    /**
     * Set before loadAd so the ready callback has a parent to add to.
     */
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);

        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        new UnifiedVivoSplashAd(this, builder.build(), new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdClose() {
                Log.d("SMGAdSplash", "onAdClose");
                // Unlike the native ad's close, this one leaves Ads.lastAdTime alone, so a splash
                // does not start the interstitial cooldown.
                finish();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("SMGAdSplash", "onAdFailed: " + vivoAdError.toString());
                finish();
            }

            @Override
            public void onAdReady(View view) {
                Log.d("SMGAdSplash", "onAdReady");
                container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onAdShow() {
                Log.d("SMGAdSplash", "onAdShow");
                // Counted once shown; a failed load finishes without a count.
                Ads.trackAdTimes(Ads.TYPE_SPLASH);
            }
        }).loadAd();
    }
}
