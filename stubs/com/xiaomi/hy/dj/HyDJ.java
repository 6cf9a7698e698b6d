// Stand-in for Xiaomi's game-centre SDK (HyDJ), a sign-in and billing service: not the real SDK.
// It signs nobody in and takes no payment; it only answers init.
package com.xiaomi.hy.dj;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

public class HyDJ {
    private static final String TAG = "HyDJ";
    private static final HyDJ INSTANCE = new HyDJ();

    public static HyDJ getInstance() {
        return INSTANCE;
    }

    /** Completes when appId and appKey are given. */
    public static void init(Application application, String appId, String appKey,
                            InitCallback callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            Log.i(TAG, "init failed: appId or appKey missing");
            callback.onInitFail("appId or appKey missing");
            return;
        }
        Log.i(TAG, "init " + appId);
        callback.onInitCompleted();
    }

    public void onTerminate(Application application) {
        Log.i(TAG, "onTerminate");
    }
}
