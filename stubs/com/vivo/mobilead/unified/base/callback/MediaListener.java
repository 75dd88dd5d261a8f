/*
 * Stand-in for the vivo ad SDK, which no package registry serves. The real SDK replaces stubs/ in an
 * app; this one only lets ADManager run.
 */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoPlay();

    void onVideoCompletion();

    void onVideoError(VivoAdError vivoAdError);

    void onVideoCached();
}
