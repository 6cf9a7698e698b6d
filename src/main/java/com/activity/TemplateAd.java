/*
 * Shows a template ad in a container at the bottom of the main activity, with all state kept in
 * static fields that every caller shares. open builds and loads a worker through initAd when none
 * exists, and otherwise reloads the existing one. A load failure clears the worker so the next
 * open builds a new one. close releases the worker but does not clear the field.
 */
package com.activity;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import demo.MainActivity;

/**
 * Static helper for a template ad pinned to the bottom of MainActivity. initView must run before
 * initAd or open, because it builds adContainer.
 */
public class TemplateAd {
    private static final String TAG = "TemplateAd__";
    private static final int AD_PADDING_SIZE_BIG = 100;
    private static int mSize = 0;
    private static RelativeLayout relativeLayout;
    public static RelativeLayout adContainer;
    /**
     * Set only by initView and passed to every loadAndShow, so it is null until initView has run.
     */
    private  static String mUpid;
    /**
     * Null means no worker, and open checks it to choose between initAd and a reload; onAdFailed
     * resets it to null.
     */
    private static IAdWorker mTemplateAdWorker;

    /**
     * Builds a full-screen overlay holding adContainer aligned to the bottom. addContentView puts it
     * above the existing content. Each call adds another overlay and replaces adContainer.
     */
    public static void initView() {

        relativeLayout = new RelativeLayout(MainActivity.mActivity);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayout.setY(0);
        relativeLayout.setX(0);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        // Aligned to the bottom of the outer overlay, so the ad sits at the bottom of the screen
        // rather than the top.
        adContainer = new RelativeLayout(MainActivity.mActivity);
        RelativeLayout.LayoutParams adContainerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adContainer.setLayoutParams(adContainerParams);
        relativeLayout.addView(adContainer);

        mUpid = "YOUR_TEMPLATE_POS_ID";

        // MATCH_PARENT in both directions makes the overlay cover the whole window, so bottom
        // alignment means the screen bottom.
        MainActivity.mActivity.addContentView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public static void initAd() {

        Log.i(TAG, "初始化广告");



        mSize = AD_PADDING_SIZE_BIG;

        try {
            // The ad is drawn into adContainer. If this throws, the catch only logs, and the field
            // keeps its previous value.
            mTemplateAdWorker = AdWorkerFactory.getAdWorker(MainActivity.mActivity, adContainer,
                    new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            // 广告显示
                        }

                        @Override
                        public void onAdClick() {
                            // 广告点击
                        }

                        @Override
                        public void onAdDismissed() {

                            // 广告隐藏
                            Log.i(TAG, "onAdDismissed");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            // 广告失败
                            Log.i(TAG, "loadFailed");
                            // Clearing the field makes the next open call initAd and create a
                            // fresh worker instead of reloading this failed one.
                            mTemplateAdWorker = null;

                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.i(TAG, "loaded");
                            // 广告数据准备完成
                        }

                        @Override
                        public void onStimulateSuccess() {
                            // 激励成功
                        }
                    }, AdType.AD_TEMPLATE);
            // One call both loads and displays the ad, using the position id set in initView.
            mTemplateAdWorker.loadAndShow(mUpid);
        } catch (Exception e) { Log.i(TAG, "初始错误"+e); e.printStackTrace();}

    }

    public static void open() {

        if (mTemplateAdWorker == null) {

            initAd();

        }else {

            Log.i(TAG, "广告存在,loadshow");

            try {

                // Reuses the existing worker. A failure here only logs, and the worker is kept.
                mTemplateAdWorker.loadAndShow(mUpid);

            } catch (Exception e) {

                Log.i(TAG, "loadshow failed");


            }

        }
    }

    public static void close() {

        try {
            // With no worker yet, this throws and the empty catch ignores it. The field is not
            // cleared, so a later open reloads this same worker.
            mTemplateAdWorker.recycle();
        } catch (Exception e) {

        }
    }

}
