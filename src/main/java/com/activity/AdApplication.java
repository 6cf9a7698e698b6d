/*
 * Initializes a game SDK, an ad SDK and an analytics SDK from the application lifecycle, and keeps
 * this instance in a static field. When the ad SDK reports a successful init, a reward video is
 * preloaded through RewardVideoDemoActivity.loadAndShow(false), so an ad can already be loaded
 * when the game first asks for one.
 */
package com.activity;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

/**
 * Sets up the game, ad and analytics SDKs once per process. MultiDex is installed in
 * attachBaseContext, before any other code runs; the rest runs in onCreate, before any activity is
 * created.
 */
public class AdApplication extends Application {

    private static final String APP_KEY = "fake_app_key";
    private static final String APP_TOKEN = "fake_app_token";

    /**
     * Set in onCreate, so it stays null until onCreate has run.
     */
    private static Application mApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before any class from a secondary dex file is loaded; onCreate comes
        // later.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;

        // Both callbacks only log the outcome, so nothing else here waits on or depends on this
        // init.
        HyDJ.init(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", new InitCallback() {
            @Override
            public void onInitCompleted() {
                Log.i("测试1","Init success");
            }

            @Override
            public void onInitFail(String err) {
                Log.i("测试1","Init Fail");
            }
        });

        // Both flags are set before MimoSdk.init is called.
        MimoSdk.setEnableUpdate(false);
        MimoSdk.setDebug(false);
        MimoSdk.init(this, "YOUR_MI_APP_ID","YOUR_MI_APP_KEY",APP_TOKEN , new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {

                Log.e("测试1", "初始化成功");

                // Passing false means onAdLoaded only marks the ad as loaded and does not show it.
                RewardVideoDemoActivity.loadAndShow(false);

            }

            @Override
            public void onSdkInitFailed() {
                Log.e("测试1", "初始化失败");
            }
        });
        // 在此处调用基础组件包提供的初始化函数 相应信息可在应用管理 -> 应用信息中找到

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "mi", UMConfigure.DEVICE_TYPE_PHONE, null);
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //开启友盟统计多进程模式
        UMConfigure.setProcessEvent(true);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        HyDJ.getInstance().onTerminate(this);
    }

}
