package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.wm.firefly.dressup.travel.mi.R;

import demo.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private ConnectivityManager connectivity;
    private NetworkInfo network;

    /** The sandbox keeps static fields from test to test, where a new process starts without. */
    @Before
    public void startAsANewProcess() throws Exception {
        // The fields are looked up by name, so renaming them in RewardVideoDemoActivity makes
        // getDeclaredField throw NoSuchFieldException and fails every test here.
        for (String name : new String[] {"loaded", "isShow"}) {
            staticField(RewardVideoDemoActivity.class, name).set(null, false);
        }
        RewardVideoDemoActivity.mPortraitVideoAdWorker = null;
        staticField(TemplateAd.class, "mTemplateAdWorker").set(null, null);
        connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // This is the network the sandbox starts with; setOnline(true) puts this same object back.
        network = connectivity.getActiveNetworkInfo();
    }

    @Test
    public void startUpPreloadsARewardVideoWithoutShowingIt() {
        launch();
        assertTrue(RewardVideoDemoActivity.mPortraitVideoAdWorker.isReady());
        assertTrue(ShadowLog.getLogsForTag("ConchJNI").isEmpty());
    }

    /** No SDK start-up, so that the first request finds nothing loaded. */
    @Test
    @Config(application = Application.class)
    public void rewardVideoLoadsShowsAndCallsTheScriptThenPreloadsAnother() {
        launch();
        // Nothing is loaded yet, so this call must load, show and run the script exactly once, and
        // then leave a fresh worker ready.
        RewardVideoDemoActivity.loadAndShow(true);
        runLooper();
        assertEquals(1, ShadowLog.getLogsForTag("ConchJNI").size());
        IRewardVideoAdWorker next = RewardVideoDemoActivity.mPortraitVideoAdWorker;
        assertTrue(next.isReady());

        RewardVideoDemoActivity.loadAndShow(true);
        assertFalse(next.isReady());
        runLooper();
        assertEquals(2, ShadowLog.getLogsForTag("ConchJNI").size());
    }

    @Test
    public void templateOpensClosesAndOpensAgain() {
        launch();
        TemplateAd.initView();
        TemplateAd.open();
        runLooper();
        assertNotNull(closeButton(TemplateAd.adContainer));
        TemplateAd.close();
        // The close must empty the container synchronously, without a looper run, before a second
        // open can add to it.
        assertEquals(0, TemplateAd.adContainer.getChildCount());
        TemplateAd.open();
        runLooper();
        assertNotNull(closeButton(TemplateAd.adContainer));
    }

    @Test
    public void interstitialCoversTheWindowAndItsCloseFinishesTheScreen() {
        MainActivity main = launch();
        // Robolectric records startActivity instead of starting the screen, so the interstitial is
        // built directly from an intent.
        VerticalInterstitialActivity screen = Robolectric.buildActivity(VerticalInterstitialActivity.class,
                new Intent(main, VerticalInterstitialActivity.class)).setup().get();
        runLooper();
        // The panel's container has no known id, so the whole decor view is searched.
        closeButton(screen.getWindow().getDecorView()).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void splashShowsInItsContainerHoldsBackAndItsCloseFinishesTheScreen() {
        VerticalSplashAdActivity screen = openSplash();
        View close = closeButton(screen.findViewById(R.id.splash_ad_container));
        // True means the back key was consumed, and the screen must still be open afterwards.
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());
        close.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineTheRewardVideoTriesOnceOnlyARequestedOneToastsAndTheSplashFinishes() {
        // The network is cut before launch, so the start-up preload is the request that fails.
        setOnline(false);
        launch();
        // Exactly one failure log within the two seconds means the preload is not retried.
        assertEquals(1, ShadowLog.getLogsForTag("激励视频").stream()
                .filter(log -> log.msg.startsWith("onAdFailed")).count());
        // A failed preload must stay silent; only a requested show may toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        RewardVideoDemoActivity.loadAndShow(true);
        runLooper();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());

        // Offline, the splash is expected to finish as soon as it is set up.
        assertTrue(openSplash().isFinishing());
    }

    @Test
    public void afterAFailedTemplateTheNextOpenBuildsANewWorker() {
        setOnline(false);
        launch();
        TemplateAd.initView();
        TemplateAd.open();
        runLooper();
        // The failed load must leave nothing in the container.
        assertEquals(0, TemplateAd.adContainer.getChildCount());

        setOnline(true);
        TemplateAd.open();
        runLooper();
        assertNotNull(closeButton(TemplateAd.adContainer));
        // Two initialisation logs show that a second worker was built instead of the failed one
        // being reused.
        assertEquals(2, ShadowLog.getLogsForTag("TemplateAd__").stream()
                .filter(log -> log.msg.equals("初始化广告")).count());
    }

    private static MainActivity launch() {
        // setup runs create, start and resume, which is what sets MainActivity.mActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runLooper();
        return main;
    }

    private static VerticalSplashAdActivity openSplash() {
        // openAd only records an intent, which is taken back here and used to build the splash
        // screen.
        VerticalSplashAdActivity.openAd(launch());
        Intent intent = shadowOf(MainActivity.mActivity).getNextStartedActivity();
        assertEquals(VerticalSplashAdActivity.class.getName(), intent.getComponent().getClassName());
        VerticalSplashAdActivity screen =
                Robolectric.buildActivity(VerticalSplashAdActivity.class, intent).setup().get();
        runLooper();
        return screen;
    }

    private void setOnline(boolean online) {
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    private static void runLooper() {
        // Two seconds covers the 500 ms init followed by a 200 ms load posted from its callback,
        // ending at 700 ms, so chained steps finish in one call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The placeholder ad's close button, or null where no ad shows. */
    private static View closeButton(View root) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Field staticField(Class<?> owner, String name) throws Exception {
        // getDeclaredField finds members declared on that class itself, private ones included, and
        // setAccessible lets set write to them.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
