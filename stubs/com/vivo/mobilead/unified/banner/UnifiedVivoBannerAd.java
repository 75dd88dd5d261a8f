/*
 * Stand-in for the vivo ad SDK, which no package registry serves. The real SDK replaces stubs/ in an
 * app; this one only lets ADManager run.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Hands over a new solid banner view when loaded, and again every refresh interval until destroyed. */
public class UnifiedVivoBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (params.getPositionId().length() == 0) {
                    listener.onAdFailed(new VivoAdError(VivoAdError.NO_ID, "no banner position id"));
                    return;
                }
                View view = new View(activity);
                view.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
                listener.onAdReady(view);
                if (params.getRefreshIntervalSeconds() > 0) {
                    handler.postDelayed(this, params.getRefreshIntervalSeconds() * 1000L);
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
