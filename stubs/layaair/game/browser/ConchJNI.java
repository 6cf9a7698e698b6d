// Stand-in for the LayaAir engine's bridge: there is no game page here, so the script that the
// engine would run in it is logged.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {

    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS " + script);
    }
}
