/*
 * Owns one splash ad worker per activity instance. onCreate inflates the layout and starts
 * loadAndShow, the listener finishes the activity on dismissal or failure, and onDestroy recycles
 * the worker. The back key is consumed while the container is visible, so the user cannot leave
 * until the ad ends. If worker setup throws, the container is hidden and back works again.
 */
package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.wm.firefly.dressup.travel.mi.R;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Splash ad screen opened through openAd. The ad is drawn into splash_ad_container, and the screen
 * closes itself if the ad fails or is dismissed.
 */
public class VerticalSplashAdActivity  extends BaseActivtiy {

    private static final String TAG = "VerticalSplash__";

    private ViewGroup mContainer;
    private IAdWorker mWorker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashad);
        setupToolbar();

        // Must come after setContentView, because before that the view does not exist and
        // findViewById returns null.
        this.mContainer = findViewById(R.id.splash_ad_container);

        try {
            mWorker = AdWorkerFactory.getAdWorker(this, this.mContainer, new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.d(TAG, "onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.d(TAG, "onAdClick");
                }

                @Override
                public void onAdDismissed() {

                    Log.d(TAG, "onAdDismissed");
                    // Finishing returns the user to the activity that called openAd.
                    finish();
                }

                @Override
                public void onAdFailed(String s) {
                    Log.e(TAG, "ad fail message : " + s);
                    finish();
                }

                @Override
                public void onAdLoaded(int i) {
                }

                @Override
                public void onStimulateSuccess() {

                }
            }, AdType.AD_SPLASH);

            mWorker.loadAndShow("YOUR_SPLASH_POS_ID");

        }catch (Exception e){
            e.printStackTrace();
            // Hiding the container lets dispatchKeyEvent pass Back through, so the screen can
            // still be left without an ad.
            mContainer.setVisibility(View.GONE);
        }
    }
    public static void openAd(Activity activity){

        Log.e(VerticalSplashAdActivity.TAG, "调用方法");
        try {

            Intent intent = new Intent(activity, VerticalSplashAdActivity.class);
            // The caller is an Activity, so it can start this one without adding a new-task flag.
            activity.startActivity(intent);
        }catch (Exception e){
            Log.e(VerticalSplashAdActivity.TAG, "报错"+e);
        }

    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only Back while the container is visible is swallowed; returning true consumes it. Every
        // other key goes to the default handling.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK && this.mContainer.getVisibility()== View.VISIBLE){

            return true;
        }

        return super.dispatchKeyEvent(event);
    }
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // If the worker was never created, this throws and the empty catch ignores it.
            mWorker.recycle();
        }catch (Exception e){

        }

    }
}
