/*
 * Checks ADManager under Robolectric by issuing geneAD codes as a game would, then reading back
 * return values, the banner container and the ADManager log tag. The ad SDK classes answer on the
 * main looper, so each test advances the simulated clock: start() idles five seconds after init
 * for the first loads, and the geneAD helper drains the looper after each call. Static default ids
 * and the interval timestamp are reset before every test. Codes 2 and 1 show and hide the banner,
 * 3 and 7 check the interstitial, 4 shows it, 5 and 8 check the reward video and 6 shows it.
 */
package com.renvabex.monsterstunts.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Drives ADManager as a game does, with the vivo ad SDK stand-in from stubs/, which fails a load
 * whose id is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ADManagerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Tests blank these statics to force load failures, so all four are restored before each
        // test.
        ADDefaultId.vivo_default_mediaid = "default-media";
        ADDefaultId.vivo_default_banid = "default-banner";
        ADDefaultId.vivo_default_interid = "default-inter";
        ADDefaultId.vivo_default_videoid = "default-video";
        // The interval starts at class load, and Robolectric's clock starts again in each test.
        Field lastAdTick = ADManager.class.getDeclaredField("lastAdTick");
        lastAdTick.setAccessible(true);
        // Null is the receiver for a static field; storing the shadow clock's current time lets
        // the interval be measured from this test's start.
        lastAdTick.setLong(null, ShadowSystem.currentTimeMillis());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ADManager start(int adIndex, String media, String banner, String inter, String video) {
        ADManager manager = new ADManager();
        manager.init(activity, adIndex, media, banner, inter, video, 0, 0, 0, 0);
        // Five seconds covers the delay after which the first test sees the banner, interstitial
        // and reward video loaded.
        idleFor(5);
        return manager;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int geneAD(int code) {
        int ret = ADManager.geneAD(code);
        // Draining the looper runs the callbacks that the call posted, so assertions see their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        return ret;
    }

    private FrameLayout container() {
        return activity.findViewById(R.id.bannerContainerVivo);
    }

    /**
     * Counts exact matches only, so messages that carry error text must be spelled out in full.
     */
    private static int logged(String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADManager")) {
            if (item.msg.equals(msg)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void setUpLoadsTheAdsFiveSecondsAfterInit() {
        ADManager manager = new ADManager();
        manager.init(activity, 80, "media", "banner", "inter", "video", 0, 0, 0, 0);
        // At 4 s nothing is loaded yet and the container stays hidden; one more second reaches the
        // loads.
        idleFor(4);
        assertEquals(0, container().getChildCount());
        assertEquals(View.GONE, container().getVisibility());
        idleFor(1);
        assertEquals(1, container().getChildCount());
        assertEquals(1, logged("vivo inter onAdReady"));
        assertEquals(1, logged("vivo reward onAdReady: 0"));
    }

    @Test
    public void bannerShowsHidesAndIsReplacedOnRefresh() throws Exception {
        ADManager manager = start(80, "media", "banner", "inter", "video");
        View first = container().getChildAt(0);
        assertEquals(1, geneAD(2));
        assertEquals(View.VISIBLE, container().getVisibility());
        assertEquals(1, geneAD(1));
        assertEquals(View.GONE, container().getVisibility());
        // The banner refreshes on its own: after 30 s the container still holds one child, but a
        // new view has replaced the first.
        idleFor(30);
        assertEquals(1, container().getChildCount());
        assertNotSame(first, container().getChildAt(0));
        // A refresh that fails while the banner shows must not keep the banner from hiding.
        geneAD(2);
        // Reflection reaches the banner ad's listener so that a refresh failure can be delivered
        // while the banner is visible.
        Field bannerAd = ADManager.class.getDeclaredField("vivoBannerAd");
        bannerAd.setAccessible(true);
        Field listener = UnifiedVivoBannerAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((UnifiedVivoBannerAdListener) listener.get(bannerAd.get(manager)))
                .onAdFailed(new VivoAdError(VivoAdError.NO_ID, "refresh failed"));
        geneAD(1);
        assertEquals(View.GONE, container().getVisibility());
    }

    @Test
    public void updateBannersReappliesTheLastRequest() {
        ADManager manager = start(80, "media", "banner", "inter", "video");
        geneAD(2);
        container().setVisibility(View.GONE);
        manager.updateBanners();
        // Showing again is posted, so the looper must run before the check; the hide below takes
        // effect within updateBanners itself, with no idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container().getVisibility());
        geneAD(1);
        container().setVisibility(View.VISIBLE);
        manager.updateBanners();
        assertEquals(View.GONE, container().getVisibility());
    }

    @Test
    public void interstitialCheckWaitsForTheInterval() {
        start(80, "media", "banner", "inter", "video");
        // Timeline: start reaches 5 s and this makes 295 s, under the 300 s interval, so both
        // checks give 0; five more seconds reach 300 s and both give 1.
        idleFor(290);
        assertEquals(0, geneAD(3));
        assertEquals(0, geneAD(7));
        idleFor(5);
        assertEquals(1, geneAD(3));
        assertEquals(1, geneAD(7));
    }

    @Test
    public void interstitialShowRestartsTheIntervalRotatesAndLoadsTheNext() {
        start(80, "media", "banner", "inter", "video");
        // Before the interval has passed, the show call still returns 1 but nothing is shown.
        assertEquals(1, geneAD(4));
        assertEquals(0, logged("vivo inter onAdShow"));
        idleFor(295);
        // At 300 s the show runs and closes, and a second onAdReady shows the next interstitial
        // was loaded; the check right after returns 0 because the interval restarted.
        assertEquals(1, geneAD(4));
        assertEquals(1, logged("vivo inter onAdShow"));
        assertEquals(1, logged("vivo inter onAdClose"));
        assertEquals(2, logged("vivo inter onAdReady"));
        assertEquals(0, geneAD(3));
        assertEquals(0, logged("showInterstitial: 0"));
        // The next show needs another full interval; only this second show logs the
        // "showInterstitial: 0" line.
        idleFor(300);
        geneAD(4);
        assertEquals(1, logged("showInterstitial: 0"));
        assertEquals(2, logged("vivo inter onAdShow"));
    }

    @Test
    public void rewardVideoCheckReportsReady() {
        start(80, "media", "banner", "inter", "video");
        assertEquals(1, geneAD(5));
        assertEquals(1, geneAD(8));
    }

    @Test
    public void rewardVideoShowRotatesTheListAndLoadsTheNext() {
        start(80, "media", "banner", "inter", "video");
        // Reward videos have no interval: the show runs at once, rewards, closes and reloads,
        // giving a second onAdReady.
        assertEquals(1, geneAD(6));
        assertEquals(1, logged("vivo reward onRewardVerify"));
        assertEquals(1, logged("vivo reward onAdClose"));
        assertEquals(2, logged("vivo reward onAdReady: 0"));
        assertEquals(0, logged("showRewardVideoAd: 0"));
        // Only this second show logs "showRewardVideoAd: 0".
        geneAD(6);
        assertEquals(1, logged("showRewardVideoAd: 0"));
        assertEquals(2, logged("vivo reward onRewardVerify"));
    }

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void bannerKeepsItsRatioInLandscape() {
        start(80, "media", "banner", "inter", "video");
        View banner = container().getChildAt(0);
        // Both expected sizes keep a width-to-height ratio of 6.4: 1037/162 ≈ 6.4 here and 864/135
        // = 6.4 in portrait.
        assertEquals(1037, banner.getLayoutParams().width);
        assertEquals(162, banner.getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void bannerKeepsItsRatioInPortrait() {
        start(80, "media", "banner", "inter", "video");
        View banner = container().getChildAt(0);
        assertEquals(864, banner.getLayoutParams().width);
        assertEquals(135, banner.getLayoutParams().height);
    }

    @Test
    public void initIdsAreUsedWhenVivoIsFirstAndEmptyOnesFallBack() {
        // With these defaults empty, a successful load proves the inter and video ids passed to
        // init are used, while the empty init media and banner ids fall back to the defaults set
        // in setUp.
        ADDefaultId.vivo_default_interid = "";
        ADDefaultId.vivo_default_videoid = "";
        start(80, "", "", "inter", "video");
        assertEquals(1, container().getChildCount());
        geneAD(5);
        assertEquals(1, geneAD(8));
    }

    @Test
    public void defaultIdsAreUsedWhenVivoIsNotFirstAndThreeReadsAsZero() {
        ADDefaultId.vivo_default_mediaid = "";
        // The test expects the default media id to be used here, so init fails with code 402
        // despite the non-empty one passed in.
        start(38, "media", "banner", "inter", "video");
        assertEquals(1, logged("vivo failed: VivoAdError{code=402, msg='no media id'}"));
        assertEquals(0, container().getChildCount());
        // A show request after a failed init logs "showBanner: 0" and leaves the container hidden.
        geneAD(2);
        assertEquals(1, logged("showBanner: 0"));
        assertEquals(View.GONE, container().getVisibility());
    }

    @Test
    public void failedInitLoadsNothing() {
        ADDefaultId.vivo_default_mediaid = "";
        start(80, "", "banner", "inter", "video");
        // After a failed init, the interval check at 300 s still returns 1, but both ready codes
        // return 0 and the show codes play nothing.
        idleFor(300);
        assertEquals(1, geneAD(3));
        assertEquals(0, geneAD(7));
        geneAD(5);
        assertEquals(0, geneAD(8));
        geneAD(4);
        geneAD(6);
        assertEquals(0, logged("vivo inter onAdShow") + logged("vivo reward onAdShow"));
    }

    @Test
    public void secondInitIsIgnored() {
        ADManager manager = start(80, "media", "banner", "inter", "video");
        ADDefaultId.vivo_default_interid = "";
        // A second init with other values and empty ids must change nothing: after 300 s both
        // interstitial codes still return 1, and init success is logged once.
        manager.init(activity, 38, "", "", "", "", 0, 0, 0, 0);
        idleFor(300);
        assertEquals(1, geneAD(3));
        assertEquals(1, geneAD(7));
        assertEquals(1, logged("vivo suceess"));
    }

    @Test
    public void failedAdsAreReloadedByTheirChecks() {
        ADDefaultId.vivo_default_interid = "";
        ADDefaultId.vivo_default_videoid = "";
        start(80, "media", "banner", "", "");
        idleFor(295);
        // Each failure is logged twice: once for the load after init and once for the reload that
        // the check code starts.
        assertEquals(1, geneAD(3));
        assertEquals(0, geneAD(7));
        assertEquals(2, logged("vivo inter onAdFailed: VivoAdError{code=402, msg='no interstitial position id'}"));
        // Code 5 reloads the failed reward video the same way, giving its second failure.
        geneAD(5);
        assertEquals(0, geneAD(8));
        assertEquals(2, logged("vivo reward onAdFailed: VivoAdError{code=402, msg='no reward video position id'}"));
    }

    @Test
    public void rewardVideoIsReadyOnlyWithTheInterstitialYetShowsWithoutIt() {
        ADDefaultId.vivo_default_interid = "";
        start(80, "media", "banner", "", "video");
        geneAD(5);
        // Ready reports 0 when the interstitial failed, even though the reward video loaded; the
        // show below still plays it.
        assertEquals(0, geneAD(8));
        assertEquals(2, logged("vivo inter onAdFailed: VivoAdError{code=402, msg='no interstitial position id'}"));
        geneAD(6);
        assertEquals(1, logged("vivo reward onAdShow"));
    }

    @Test
    public void failedBannerIsRetriedFiveSecondsLater() {
        ADDefaultId.vivo_default_banid = "";
        start(80, "media", "", "inter", "video");
        assertEquals(1, logged("vivo banner onAdFailed: VivoAdError{code=402, msg='no banner position id'}"));
        // Five seconds after the first failure, the banner load is retried and fails again, so the
        // container stays empty.
        idleFor(5);
        assertEquals(2, logged("vivo banner onAdFailed: VivoAdError{code=402, msg='no banner position id'}"));
        assertEquals(0, container().getChildCount());
    }
}
