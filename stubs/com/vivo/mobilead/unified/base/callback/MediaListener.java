/* Stand-in for vivo's ad SDK (no registry serves it): a video ad's playback events. */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoCached();

    void onVideoCompletion();

    void onVideoError(VivoAdError error);

    void onVideoPause();

    void onVideoPlay();

    void onVideoStart();
}
