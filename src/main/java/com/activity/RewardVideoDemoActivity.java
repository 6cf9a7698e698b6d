package com.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

import demo.MainActivity;

import layaair.game.browser.ConchJNI;

/**
 * Static controller for the reward video; it is not an Activity. loaded is set by onAdLoaded and
 * cleared after a show. isShow records whether the current caller wants the ad shown as soon as it
 * loads.
 */
public class RewardVideoDemoActivity implements View.OnClickListener {
    private static final String  TAG = "激励视频";
    private static boolean loaded = false;
    private static boolean isShow = false;

    static IRewardVideoAdWorker mPortraitVideoAdWorker;


    /**
     * Runs after a dismiss. It releases the worker and preloads a fresh ad with isShow false. If the
     * worker is null, the exception is caught and no reload is started.
     */
    public static void finish() {
        try {

            Log.e(TAG, "destroy");
            mPortraitVideoAdWorker.recycle();
            isShow = false;
            loadAndShow(false);
        } catch (Exception e) {
            Log.e(TAG, "onDestroy");
        }
    }

    /**
     * If an ad is already loaded, it is shown at once. Otherwise a new worker is created and
     * loading starts. When show is true, onAdLoaded calls back here so the ad is shown once loaded.
     */
    public static void loadAndShow(boolean show) {


        isShow = show;

        if (loaded) {

            try {
                mPortraitVideoAdWorker.show();
                // Cleared only after show() returns, so a throwing show leaves the ad marked
                // loaded for the next call.
                loaded = false;
            } catch (Exception e) {


                Log.e(TAG,"显示错误, : ",e);
            }

            return;
        }

        try {
            // The previous worker may still be loading; released, its late load cannot mark the
            // new worker loaded.
            if (mPortraitVideoAdWorker != null) {
                mPortraitVideoAdWorker.recycle();
            }
            mPortraitVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(
                    MainActivity.mActivity.getApplicationContext(),
                    "YOUR_REWARD_VIDEO_POS_ID",
                    AdType.AD_REWARDED_VIDEO);

            mPortraitVideoAdWorker.setListener(new RewardVideoListener(mPortraitVideoAdWorker));
        } catch (Exception e) {

            Log.e(TAG, "Video Ad Worker e : ", e);
        }

        try {
            mPortraitVideoAdWorker.recycle();
            if (!mPortraitVideoAdWorker.isReady()) {
                mPortraitVideoAdWorker.load();
            }
        } catch (Exception e) {

            Log.e(TAG, "onClick e : ", e);
        }
    }

 @Override
 public void onClick(View v) {

 }


    public static class RewardVideoListener implements MimoRewardVideoListener {
        private IRewardVideoAdWorker mAdWorker;
        private Button mShowButton;

        public RewardVideoListener(IRewardVideoAdWorker adWorker) {
            this.mAdWorker = adWorker;
        }

        @Override
        public void onVideoStart() {Log.i(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause");
        }

        @Override
        public void onVideoComplete() {

            Log.i(TAG, "onVideoComplete");

         // The JS callback is cleared right after it runs, so one registration is invoked at most
         // once even if completion fires again.
         ConchJNI.RunJS("window.androidLookAdCallBack&&window.androidLookAdCallBack();window.androidLookAdCallBack=null");

        }

        @Override
        public void onAdPresent() {
            Log.i(TAG, "onAdPresent");
        }

        @Override
        public void onAdClick() {     Log.i(TAG, "onAdClick");

        }

        @Override
        public void onAdDismissed() {

            Log.i(TAG, "onAdDismissed");

            finish();

        }

        @Override
        public void onAdFailed(String s) {
            Log.e(TAG, "onAdFailed : " + s);

            // The worker is released as in finish(), but no new ad is preloaded, so that failing
            // loads do not repeat without end; the next request loads anew.
            boolean wasShow = isShow;
            try {
                mAdWorker.recycle();
            } catch (Exception e) {
                Log.e(TAG, "recycle e : ", e);
            }
            isShow = false;

            if (wasShow) {
                Toast.makeText(MainActivity.mActivity, "暂无广告", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onAdLoaded(int i) {

            Log.i(TAG, "onAdLoaded : " + i);

            loaded = true;

            // Re-entering with true takes the loaded branch and shows the ad. After a preload,
            // isShow is false and the ad just stays loaded.
            if (isShow) {
                loadAndShow(true);
            }
        }

        @Override
        public void onStimulateSuccess() {

            Log.i(TAG, "onStimulateSuccess");
        }
    }


}
