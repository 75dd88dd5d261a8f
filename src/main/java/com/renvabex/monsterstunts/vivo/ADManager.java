/*
 * Sends ad requests from a static entry point to the vivo ad SDK. geneAD takes an action code,
 * applies the interstitial time gate and posts the code to a Handler made by the constructor,
 * where handleMessage does the work. init must run once after construction. It turns the decimal
 * digits of adIndex into an ordered platform list and, when the digit 8 is present, starts vivo
 * and loads a banner, an interstitial and a reward video 5 s after init succeeds. Listener
 * callbacks keep a ready flag per ad, which check messages copy into results read later by the RET
 * codes.
 */
package com.renvabex.monsterstunts.vivo;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class ADManager {
    private final static String TAG = "ADManager";
    private static final String VER = "1.15";
    /**
     * Action codes given to geneAD and reused as Handler message numbers; the two RET codes are
     * answered inside geneAD and are never posted.
     */
    private static final int AD_CODE_BA_HIDE = 1;
    private static final int AD_CODE_BA_SHOW = 2;
    private static final int AD_CODE_IT_CHECK = 3;
    private static final int AD_CODE_IT_SHOW = 4;
    private static final int AD_CODE_VD_CHECK = 5;
    private static final int AD_CODE_VD_SHOW = 6;
    private static final int AD_CODE_IT_RET = 7;
    private static final int AD_CODE_VD_RET = 8;
    /**
     * Set only by init. createADs uses paraStr1 to paraStr4 as the vivo media, banner,
     * interstitial and reward ids when vivo leads the list, and each must be non-null because its
     * length is read.
     */
    private static String paraStr1 = "";
    private static String paraStr2 = "";
    private static String paraStr3 = "";
    private static String paraStr4 = "";
    /**
     * Platform digits in the order they are tried, e.g. adIndex 83 becomes "80". The show loops
     * stop at the first digit whose platform shows an ad.
     */
    private static String strADIndex = "";
    private static int paraInt1 = 0;
    private static int paraInt2 = 0;
    /**
     * paraInt3 is the interstitial interval in seconds used by geneAD; createADs sets it to 300
     * whenever vivo is set up, replacing the value given to init.
     */
    private static int paraInt3 = 0;
    private static int paraInt4 = 0;
    /**
     * Starts at class load and is reset by each IT_SHOW that passes the gate, so the first
     * interstitial is allowed only a full interval after the class loads.
     */
    private static long lastAdTick = System.currentTimeMillis();
    /**
     * Interval in seconds used while paraInt3 is zero or negative.
     */
    private static int min_interstitial_interval = 60;
    /** AD config index list */
    private static int adIndex = 0;
    /**
     * Digits that may appear in adIndex. Only AD_IDX_VIVO has ad code behind it, so for any other
     * digit the show methods return false and the loops move on.
     */
    private static final int AD_IDX_ADMOB = 0;
    private static final int AD_IDX_REM1 = 1;
    private static final int AD_IDX_GDT = 2;
    private static final int AD_IDX_ADMOB2 = 3;
    private static final int AD_IDX_TT = 4;
    private static final int AD_IDX_CB = 5;
    private static final int AD_IDX_MI = 6;
    private static final int AD_IDX_OPPO = 7;
    private static final int AD_IDX_VIVO = 8;
    private UnifiedVivoBannerAd vivoBannerAd;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Static so the static geneAD can reach it. Each constructor call replaces it, so messages go
     * to the newest instance and run on the thread that built it, because the no-argument Handler
     * binds to that thread's Looper.
     */
    private static Handler handler;
    /**
     * Written by the check messages and read by the RET codes: 1 means ready, 0 means not ready or
     * not yet checked.
     */
    private static int itResult = 0;
    private static int videoResult = 0;

    Activity context = null;

    /**
     * Last requested banner visibility, kept so updateBanners can apply it again.
     */
    private int lastAdVisible = View.GONE;  //一开始gone

    public int magic_code = 1;

    /**
     * Must run before any geneAD call, since geneAD posts to the handler created here.
     */
    public ADManager() {
        Log.w(TAG, "version:" + VER);
        magic_code *= 17;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case AD_CODE_BA_HIDE:
                        hideBanners();
                        lastAdVisible = View.GONE;
                        break;
                    case AD_CODE_BA_SHOW:
                        hideBanners();
                        // Platforms are tried in list order and the first that shows ends the
                        // loop. If none shows, the banner stays hidden, but lastAdVisible still
                        // becomes VISIBLE, so a later updateBanners tries again.
                        for (int i=0; i<strADIndex.length(); i++) {
                            int id = strADIndex.charAt(i) - '0';
                            if (showBanner(id))
                                break;
                          }
                        lastAdVisible = View.VISIBLE;
                        break;
                    case AD_CODE_IT_CHECK:
                        // Cleared before each check, so a later IT_RET reports only this check.
                        // Until vivo init succeeds the ad object is null and the result stays 0.
                        itResult = 0;
                        if (null == vivoInterstitialAd) {
                        } else {
                            // A failed load (-1) is reloaded here, and this is the only retry for
                            // interstitials. A pending load (0) is left alone.
                            switch (vivoInterReady) {
                                case -1:
                                    vivoLoadInterstitial();
                                    break;
                                case 0:
                                    break;
                                case 1:
                                    itResult = 1;
                                    break;
                            }
                        }
                        break;
                    case AD_CODE_IT_SHOW:
                        for (int i=0; i<strADIndex.length(); i++) {
                            int id = strADIndex.charAt(i) - '0';
                            if (showInterstitial(id))
                                break;
                        }
                        // The list rotates whether or not an ad showed, so the next show starts
                        // with the next platform.
                        wrapIndex();
                        break;
                    case AD_CODE_VD_CHECK:
                        // Same reset rule as the interstitial check: the result stays 0 while no
                        // reward object exists.
                        videoResult = 0;
                        if (null == vivoRewardVideoAd) {
                        } else {
                            switch (vivoRewardReady) {
                                case -1:
                                    vivoLoadRewardAd();
                                    break;
                                case 0:
                                    break;
                                case 1:
                                    // A video counts as ready only when an interstitial is ready
                                    // too. Otherwise a fresh interstitial load starts and
                                    // videoResult stays 0 until a later check.
                                    if( 1 == vivoInterReady ) {
                                        videoResult = 1;
                                    } else {
                                        vivoLoadInterstitial();
                                    }
                                    break;
                            }
                        }
                        break;
                    case AD_CODE_VD_SHOW:
                        for (int i=0; i<strADIndex.length(); i++) {
                            int id = strADIndex.charAt(i) - '0';
                            if (showRewardVideoAd(id))
                                break;
                        }
                        wrapIndex();
                        break;
                }
            }
        };
    }

    /**
     * Moves the first digit to the end, e.g. "854" becomes "548". A list of zero or one digit is
     * left as it is.
     */
    public void wrapIndex() {
        if (strADIndex.length() < 2)
            return;

        String s1 = strADIndex.substring(0, 1);
        String s2 = strADIndex.substring(1);
        strADIndex = s2 + s1;
        Log.i(TAG, "strADIndex: " + strADIndex);
    }

    /**
     * Applies the last requested state again. Hiding runs directly on the caller's thread, while
     * showing is posted to the handler.
     */
    public void updateBanners()
    {
        if (lastAdVisible == View.GONE) {
            hideBanners();
        }

        if (lastAdVisible == View.VISIBLE) {
            handler.sendEmptyMessage(AD_CODE_BA_SHOW);
        }
    }

    public void hideBanners() {
        // The container is touched only once a banner exists, because no banner exists before
        // vivo init succeeds. A failed refresh still hides it.
        if (vivoBannerAd != null) {
            mVIVOBannerContainer.setVisibility(View.GONE);
            }
        }

    /**
     * Returns true only for the vivo digit, and only once a banner view sits in the container;
     * true stops the caller's search.
     */
    public boolean showBanner(int id) {
        Log.i(TAG, "showBanner: " + id);
        if (id == AD_IDX_VIVO) {
            if (vivoBannerAd != null && vivoBannerReady == 1) {
                mVIVOBannerContainer.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true once a show is requested for a ready vivo interstitial. vivoInterReady stays 1
     * until onAdClose resets it.
     */
    public boolean showInterstitial(int id) {
        Log.i(TAG, "showInterstitial: " + id);
        if (id == AD_IDX_VIVO) {
            if (null != vivoInterstitialAd && vivoInterReady == 1 ) {
                vivoShowInterstitial();
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as showInterstitial, using the reward flag that onAdClose resets.
     */
    public boolean showRewardVideoAd(int id) {
        Log.i(TAG, "showRewardVideoAd: " + id);
        if (id == AD_IDX_VIVO) {
            if (null != vivoRewardVideoAd && vivoRewardReady == 1) {
                vivoShowRewardAd();
                return true;
            }
        }
        return false;
    }

    /**
     * Runs at most once per instance, because a second call returns before storing anything. The
     * same list is built again in createADs with the same replacement, e.g. adIndex 38 gives "08",
     * so vivo is second.
     */
    public void init(Activity context, int adIndex, String paraStr1, String paraStr2, String paraStr3, String paraStr4
                     , int paraInt1 , int paraInt2, int paraInt3, int paraInt4) {
        if (null != this.context)
            return;

        this.context = context;
        ADManager.adIndex = adIndex;
        ADManager.paraStr1 = paraStr1;
        ADManager.paraStr2 = paraStr2;
        ADManager.paraStr3 = paraStr3;
        ADManager.paraStr4 = paraStr4;
        ADManager.paraInt1 = paraInt1;
        ADManager.paraInt2 = paraInt2;
        ADManager.paraInt3 = paraInt3;
        ADManager.paraInt4 = paraInt4;
        String s = String.valueOf(adIndex);
        //treat ADMOB2 as ADMOB
        s = s.replace(String.valueOf(AD_IDX_ADMOB2), String.valueOf(AD_IDX_ADMOB));
        strADIndex = s;

        createADs();
    }

    /**
     * 0 before any banner, 1 after a banner view is placed in the container, -1 after a failed
     * load.
     */
    private int vivoBannerReady = 0;
    private String mVIVOBannerPosId = "";
    /**
     * Banner slot inside the full-screen layout. It is set in createADs and written by the banner
     * listener.
     */
    private FrameLayout mVIVOBannerContainer = null;

    /**
     * Sizes the banner at 6.4:1 from the short side. Landscape 1920x1080 takes 15% of 1080: height
     * 162, width round(1036.8)=1037. Portrait 1080x1920 takes 80% of 1080: width 864, height 135.
     * A square screen takes the portrait branch.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point outSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(outSize);
        if (outSize.x > outSize.y) {
            int height = Math.round(outSize.y * 0.15f);
            int width = Math.round(outSize.y * 0.15f * 6.4f);
            return new FrameLayout.LayoutParams(width, height);
        } else {
            int width = Math.round(outSize.x * 0.80f);
            int height = Math.round(outSize.x * 0.80f / 6.4f);
            return new FrameLayout.LayoutParams(width, height);
    }
    }

    private boolean isLandscape() {
        Point outSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(outSize);
        return outSize.x > outSize.y;
        }

    /**
     * Builds a banner with a 30 s refresh and loads it, destroying any previous banner first so
     * only one stays live.
     */
    private void vivoLoadBanner() {

        Log.d(TAG, "vivo load banner");

        AdParams.Builder adParamsBuilder = new AdParams.Builder(mVIVOBannerPosId);
        adParamsBuilder.setRefreshIntervalSeconds(30);          //设置广告刷新的间隔时间，单位为秒
        AdParams adParams = adParamsBuilder.build();

        UnifiedVivoBannerAdListener listener = new UnifiedVivoBannerAdListener() {

            @Override
            public void onAdShow() {
                Log.d(TAG, "vivo banner onAdShow");
            }

            @Override
            public void onAdReady(View view) {
                Log.d(TAG, "vivo banner onAdReady");
                // Clears the old views so the container holds only this banner view.
                mVIVOBannerContainer.removeAllViews();
                mVIVOBannerContainer.addView(view, getUnifiedBannerLayoutParams());
                vivoBannerReady = 1;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "vivo banner onAdFailed: " + vivoAdError);
                // On failure the load is retried every 5 s on the handler's thread until a banner
                // arrives.
                vivoBannerReady = -1;
                handler.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                vivoLoadBanner();
                    }
                }, 5000 );
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "vivo banner onAdClick");
            }


            @Override
            public void onAdClose() {
                Log.d(TAG, "vivo banner onAdClose");
            }
        };

        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }

        vivoBannerAd = new UnifiedVivoBannerAd(context, adParams, listener);
        vivoBannerAd.loadAd();
    }

    private String mVIVOInterPosId = "";
    private String mVIVORewardPosId = "";
    private int vivoInterReady = 0;  //1 is ready, 0 is not ready yet, -1 is failed
    private int vivoRewardReady = 0;  //1 is ready, 0 is not ready yet, -1 is failed

    /**
     * Replaces any earlier interstitial object with a new one and starts a load. The ready flag is
     * not changed here and keeps its old value until a callback sets it.
     */
    private void vivoLoadInterstitial() {
        AdParams.Builder adParamsBuilder = new AdParams.Builder(mVIVOInterPosId);
        adParamsBuilder.setFloorPrice(-1);//设置底价，单位为分
        AdParams adParams = adParamsBuilder.build();

        UnifiedVivoInterstitialAdListener listener = new UnifiedVivoInterstitialAdListener() {
            /**
             * 广告加载后展示时回调接口
             */
            @Override
            public void onAdReady() {
                Log.d(TAG, "vivo inter onAdReady");
                vivoInterReady = 1;
            }

            /**
             * 广告加载失败时回调接口
             * @param vivoAdError 错误信息，参考VivoAdError中定义的错误码
             */
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "vivo inter onAdFailed: " + vivoAdError.toString());
                // No retry happens here; the next IT_CHECK message reloads when it sees -1.
                vivoInterReady = -1;
            }

            /**
             * 广告点击时回调接口
             */
            @Override
            public void onAdClick() {
                Log.d(TAG, "vivo inter onAdClick");
            }

            /**
             * 广告展示后回调接口
             */
            @Override
            public void onAdShow() {
                Log.d(TAG, "vivo inter onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "vivo inter onAdClose");
                // After a close the flag drops to 0 and the next interstitial starts loading at
                // once.
                vivoInterReady = 0;
                vivoLoadInterstitial();
            }
        };
        MediaListener mediaListener = new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.d(TAG, "vivo inter onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.d(TAG, "vivo inter onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.d(TAG, "vivo inter onVideoPlay");
            }

            @Override
            public void onVideoCompletion() {
                Log.d(TAG, "vivo inter onVideoCompletion");
            }
            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.d(TAG, "vivo inter onVideoError: " + vivoAdError.toString());
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "vivo inter onVideoCached");
            }
        };

        vivoInterstitialAd = null;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(context, adParams, listener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    /**
     * Checks readiness again, so a call made while not ready does nothing.
     */
    private void vivoShowInterstitial() {
        if (null != vivoInterstitialAd && vivoInterReady == 1) {
            vivoInterstitialAd.showVideoAd(context);
            }
        }

    private void vivoLoadRewardAd() {
        AdParams.Builder adParamsBuilder = new AdParams.Builder(mVIVORewardPosId);
        adParamsBuilder.setFloorPrice(-1);//设置底价，单位为分
        AdParams adParams = adParamsBuilder.build();

        UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
            /**
             * 广告加载后展示时回调接口
             */
            @Override
            public void onAdReady() {
                // A positive price is reported with sendWinNotification before the ad is marked
                // ready; zero or a negative price skips the report.
                int price = vivoRewardVideoAd.getPrice();
                Log.d(TAG, "vivo reward onAdReady: " + price);
                if (price > 0) {
                    vivoRewardVideoAd.sendWinNotification(price);
                }
                vivoRewardReady = 1;
            }

            /**
             * 广告加载失败时回调接口
             * @param vivoAdError 错误信息，参考VivoAdError中定义的错误码
             */
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "vivo reward onAdFailed: " + vivoAdError.toString());
                // As with the interstitial, a failed reward load is retried only by the next
                // VD_CHECK.
                vivoRewardReady = -1;
            }

            /**
             * 广告点击时回调接口
             */
            @Override
            public void onAdClick() {
                Log.d(TAG, "vivo reward onAdClick");
            }

            /**
             * 广告展示后回调接口
             */
            @Override
            public void onAdShow() {
                Log.d(TAG, "vivo reward onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "vivo reward onAdClose");
                vivoRewardReady = 0;
                // A closed video starts a fresh load, and the flag stays 0 until that load is
                // ready.
                vivoLoadRewardAd();
            }

            /**
             * 广告激励回调接口
             */
            @Override
            public void onRewardVerify() {
                Log.d(TAG, "vivo reward onRewardVerify");
            }
        };
        MediaListener mediaListener = new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.d(TAG, "vivo reward onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.d(TAG, "vivo reward onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.d(TAG, "vivo reward onVideoPlay");
            }

            @Override
            public void onVideoCompletion() {
                Log.d(TAG, "vivo reward onVideoCompletion");
            }
            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.d(TAG, "vivo reward onVideoError: " + vivoAdError.toString());
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "vivo reward onVideoCached");
            }
        };

        vivoRewardVideoAd = null;
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(context, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Checks readiness again, so a call made while not ready does nothing.
     */
    private void vivoShowRewardAd() {
        if (null != vivoRewardVideoAd && vivoRewardReady == 1) {
            vivoRewardVideoAd.showAd(context);
            }
        }

    //创建adIndex中提到的各个广告
    private void createADs() {
        Log.w(TAG, "adIndex:" + adIndex);

        String s = String.valueOf(adIndex);
        //treat ADMOB2 as ADMOB
        s = s.replace(String.valueOf(AD_IDX_ADMOB2), String.valueOf(AD_IDX_ADMOB));
        // First platform digit, e.g. 8 for "85". It decides whether the ids passed to init are
        // used for vivo.
        int code = s.charAt(0) - '0';
        //check each AD platform in the list; only vivo is set up here
        if (s.contains(String.valueOf(AD_IDX_ADMOB))) {
            Log.i(TAG, "init admob");
        }

        if (s.contains(String.valueOf(AD_IDX_REM1))) {
            Log.i(TAG, "init rem1");
        }

        if (s.contains(String.valueOf(AD_IDX_GDT))) {
            Log.i(TAG, "init gdt");
        }

        if (s.contains(String.valueOf(AD_IDX_CB))) {
            Log.i(TAG, "init cb");
        }

        if (s.contains(String.valueOf(AD_IDX_TT))) {
            Log.i(TAG, "init tt");
        }

        if (s.contains(String.valueOf(AD_IDX_MI))) {
            }

        if (s.contains(String.valueOf(AD_IDX_OPPO))) {
            }

        if (s.contains(String.valueOf(AD_IDX_VIVO))) {
            // the passed ids are used only when vivo is the first platform in the list
            boolean isMain = code == AD_IDX_VIVO;
            Log.i(TAG, "init vivo");
            // An empty string also falls back to the ADDefaultId value, e.g. adIndex 85 with an
            // empty paraStr3 uses vivo_default_interid.
            mVIVOInterPosId = isMain && paraStr3.length()>0 ? paraStr3 : ADDefaultId.vivo_default_interid;
            String mediaId = isMain && paraStr1.length()>0 ? paraStr1 : ADDefaultId.vivo_default_mediaid;
            mVIVOBannerPosId = isMain && paraStr2.length()>0 ? paraStr2 : ADDefaultId.vivo_default_banid;
            mVIVORewardPosId = isMain && paraStr4.length()>0 ? paraStr4 : ADDefaultId.vivo_default_videoid;
            // Every permission query answers true, while the IMEI and the location are returned as
            // null.
            VAdConfig adConfig = new VAdConfig.Builder().setMediaId(mediaId)  //设置mediaid所对应的关联的广告位类型广告
                    .setDebug(false) //是否开启调试模式
                    .setCustomController(new VCustomController() { //添加自定义参数设置
                @Override
                public boolean isCanUsePhoneState() {
                        return true;
                }

                @Override
                public String getImei() {
                        return null;
                }

                @Override
                public boolean isCanUseLocation() {
                        return true;
                }

                @Override
                public VLocation getLocation() {
                        return null;
                }

                @Override
                public boolean isCanUseWifiState() {
                        return true;
                }

                @Override
                public boolean isCanUseWriteExternal() {
                        return true;
                }
                @Override
                public boolean isCanPersonalRecommend() {
                        return true;  //默认允许投放个性化广告
                }

            }).build();
            // Loads start 5 s after a successful init, posted to the handler. On failure nothing
            // loads and nothing retries, so the ad objects stay null and the check messages leave
            // their results at 0.
            VivoAdManager.getInstance().init(context.getApplication(), adConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    Log.d(TAG, "vivo suceess");
                    handler.postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            vivoLoadBanner();
                            vivoLoadInterstitial();
                            vivoLoadRewardAd();
                        }
                    }, 5000 );
                }
                @Override
                public void failed(VivoAdError vivoAdError) {
                    Log.e(TAG, "vivo failed: " + vivoAdError.toString());
                }
            });

            // The banner layout is laid over the whole activity content. The banner listener and
            // showBanner use the container found here, so it has to be found before a banner is
            // ready.
            View adLayout = context.getLayoutInflater().inflate(R.layout.banner_view_vivo, null);
            RelativeLayout.LayoutParams l  = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            context.addContentView(adLayout, l);
            mVIVOBannerContainer = context.findViewById(R.id.bannerContainerVivo);
            // Forces a 300 s interstitial interval whenever vivo is set up, whatever paraInt3 init
            // received.
            paraInt3 = 5 * 60;
        }
    }

    /**
     * Returns 1 by default; only IT_CHECK and the two RET codes compute a value. The handler must
     * already exist, so a constructor must have run first.
     */
    public static int geneAD(int code) {
        int ret = 1;

        switch (code) {
            case AD_CODE_BA_HIDE:
                handler.sendEmptyMessage(AD_CODE_BA_HIDE);
                break;
            case AD_CODE_BA_SHOW:
                handler.sendEmptyMessage(AD_CODE_BA_SHOW);
                break;
            case AD_CODE_IT_CHECK:
                // IT_CHECK reports whether the interval has passed, not whether an ad is ready.
                // With paraInt3 300, ret is 1 once 300000 ms have passed since lastAdTick, and
                // only then is a readiness check posted. The caller reads its outcome later with
                // IT_RET.
                int delta = paraInt3 > 0 ? paraInt3 : min_interstitial_interval;
                ret = (System.currentTimeMillis() - lastAdTick) >= delta * 1000 ? 1 : 0;
                if (ret == 1)
                    handler.sendEmptyMessage(AD_CODE_IT_CHECK);
                break;
            case AD_CODE_VD_CHECK:
                handler.sendEmptyMessage(AD_CODE_VD_CHECK);
                break;
            case AD_CODE_IT_RET:
                ret = itResult;
                break;
            case AD_CODE_VD_RET:
                try {
                    // A short pause before reading gives a VD_CHECK that was just posted a chance
                    // to run; it does not wait for that check to finish.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
                ret = videoResult;
                break;
            case AD_CODE_IT_SHOW:
                int delta1 = paraInt3 > 0 ? paraInt3 : min_interstitial_interval;
                long tick = System.currentTimeMillis() - lastAdTick;
                // The tick resets whenever the gate opens, even if no platform then shows an ad,
                // so the next interstitial waits a full interval again.
                if (tick >= delta1 * 1000) {
                    lastAdTick = System.currentTimeMillis();
                    handler.sendEmptyMessage(AD_CODE_IT_SHOW);
                }
                break;
            case AD_CODE_VD_SHOW:
                handler.sendEmptyMessage(AD_CODE_VD_SHOW);
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * The lifecycle hooks have empty bodies; no ad object is paused or destroyed here.
     */
    public void onPause() {

    }

    public void onResume() {

    }

    public void onStart() {

     }

    public void onStop() {

     }

    public void onDestroy() {

    }

    /**
     * Always returns false.
     */
    public boolean onBackPressed() {
        return false;
}

}
