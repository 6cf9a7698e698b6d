/*
 * Keeps the most recently created instance in a static field, so code that holds no Context of its
 * own can reach the game's window.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's window. The engine's view would be its content; the ad controllers reach the window
 * through mActivity.
 */
public class MainActivity extends Activity {

    public static MainActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field stays null until the first onCreate, and a recreated activity replaces the
        // older instance here.
        mActivity = this;
    }
}
