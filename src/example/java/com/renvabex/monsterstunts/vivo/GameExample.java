/*
 * Runs a scripted game session against ADManager under Robolectric and prints what each call
 * returns. A bare Activity hosts the banner container. Init is called once, then geneAD codes are
 * issued in order, with simulated clock jumps between them so that delayed loads and the
 * interstitial interval can pass. Each print first drains the main looper, so the banner
 * visibility it reports includes the effects of any posted work.
 */
package com.renvabex.monsterstunts.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part: a plain Activity creates ADManager, inits it with vivo first and then makes
 * the calls that a game's script makes, printing each result and the banner container's visibility.
 * Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    private Activity activity;

    @Test
    public void play() {
        // Sends Android log output, including ADManager's, to the console between the printed
        // lines.
        ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADManager manager = new ADManager();
        manager.init(activity, 80, "example-media", "example-banner", "example-interstitial", "example-video", 0, 0, 0, 0);
        System.out.println("init(activity, 80, ...)");
        // Five seconds is the delay after init at which ADManagerTest expects the ads to load.
        waitSeconds(5);
        call("show banner", 2);
        call("hide banner", 1);
        manager.updateBanners();
        print("updateBanners()", "");
        call("interstitial check", 3);
        call("interstitial ready", 7);
        // Runs 300 s of simulated time, the interval after which ADManagerTest expects the
        // interstitial check to pass.
        waitSeconds(300);
        call("interstitial check", 3);
        call("interstitial ready", 7);
        call("interstitial show", 4);
        call("reward video check", 5);
        call("reward video ready", 8);
        call("reward video show", 6);
        waitSeconds(300);
        call("interstitial show", 4);
    }

    private void call(String what, int code) {
        int ret = ADManager.geneAD(code);
        print("geneAD(" + code + ") " + what, " -> " + ret);
    }

    private void print(String call, String result) {
        shadowOf(Looper.getMainLooper()).idle();
        int visibility = activity.findViewById(R.id.bannerContainerVivo).getVisibility();
        System.out.println(call + result + ", banner " + (visibility == View.VISIBLE ? "VISIBLE" : "GONE"));
    }

    private static void waitSeconds(int seconds) {
        System.out.println("... " + seconds + " s pass");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
