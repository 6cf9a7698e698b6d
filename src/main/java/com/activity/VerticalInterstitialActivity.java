/*
 * Extends BaseActivtiy for setupToolbar, and owns one ad worker for its whole lifetime. onCreate
 * creates the worker, show starts the load, onAdLoaded displays the ad, and onDestroy releases it.
 * The listener finishes the activity on failure or dismissal, which leads to that release.
 */
package com.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Hosts an interstitial ad over this activity's window. It loads on create, shows once loaded and
 * finishes when the ad fails or is dismissed.
 */
public class VerticalInterstitialActivity extends BaseActivtiy implements View.OnClickListener{
    public static final String TAG = "竖版插屏";
    /**
     * XiaoMi AD SDK 插屏广告
     */
    private IAdWorker mAdWorker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();


        // The decor view is the window's root view, so the ad is laid over the whole window,
        // toolbar included.
        ViewGroup adContainer =(ViewGroup) getWindow().getDecorView();
        try {
            mAdWorker = AdWorkerFactory.getAdWorker(this, adContainer, new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.e(TAG, "onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.e(TAG, "onAdDismissed");
                    //融屏广告关闭时调用finish , 触发activity的onDestroy方法, 进而调用adWorker.recycle()销毁对象
                    finish();
                }

                @Override
                public void onAdFailed(String s) {
                    Log.e(TAG, "onAdFailed");
                    // On failure there is no ad to host, so the activity closes; onDestroy then
                    // recycles the worker.
                    finish();
                }

                @Override
                public void onAdLoaded(int i) {
                    Log.e(TAG, "ad loaded");
                    // The field is read at callback time. The listener is built before
                    // getAdWorker returns and assigns mAdWorker.
                    try {
                        mAdWorker.show();
                    } catch (Exception e) {

                        Log.i(TAG, "显示失败");

                    }
                }

                @Override
                public void onStimulateSuccess() {
                }
            }, AdType.AD_INTERSTITIAL);
        }catch (Exception e){
            e.printStackTrace();
        }

        // If getAdWorker threw, mAdWorker is still null, and show's catch logs the error instead
        // of crashing.
        show();
    }
    public void show(){

        try {
            // Skips the load when an ad is already loaded.
            if (!mAdWorker.isReady()) {
                mAdWorker.load("YOUR_INTERSTITIAL_POS_ID");
            }
        }catch (Exception e) {

            Log.i(TAG, "显示失败");

        }
    }

    @Override
    protected void onDestroy() {

        try {
            // Both calls share one try, so a null worker throws at recycle and the empty catch
            // ignores it.
            super.onDestroy();
            mAdWorker.recycle();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

    }
}
