/*
 * Runs the whole program once under Robolectric with every log line printed, so that a person can
 * read the sequence rather than have it checked. MainActivity is set up and its start-up work is
 * allowed to finish first, because every later call reaches the window through
 * MainActivity.mActivity. The template, reward video, splash and interstitial are then requested
 * back to back, and a single final looper run plays all of them.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.activity.RewardVideoDemoActivity;
import com.activity.TemplateAd;
import com.activity.VerticalInterstitialActivity;
import com.activity.VerticalSplashAdActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program under Robolectric and does what the game's script does through the engine,
 * once each call. Not a test: run it with mvn -q test -Dtest=StartGame.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @BeforeClass
    public static void logToStandardOutput() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        runLooper();

        TemplateAd.initView();
        TemplateAd.open();
        RewardVideoDemoActivity.loadAndShow(true);
        VerticalSplashAdActivity.openAd(MainActivity.mActivity);
        // Robolectric records the intent instead of starting the splash, so the screen is built
        // from that intent by hand.
        Intent splash = shadowOf(MainActivity.mActivity).getNextStartedActivity();
        Robolectric.buildActivity(VerticalSplashAdActivity.class, splash).setup();
        Robolectric.buildActivity(VerticalInterstitialActivity.class,
                new Intent(MainActivity.mActivity, VerticalInterstitialActivity.class)).setup();
        runLooper();
    }

    private static void runLooper() {
        // Two seconds lets the delayed init and loads, 500 ms and 200 ms, complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
