// Stand-in for Xiaomi's Mimo ad SDK, which no registry here serves: not the real SDK.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {
    private static final String TAG = "MimoSdk";
    /** How long the set-up takes, as over the network. */
    private static final long INIT_DELAY_MS = 500;

    public static void setEnableUpdate(boolean enable) {
        Log.i(TAG, "setEnableUpdate " + enable);
    }

    public static void setDebug(boolean debug) {
        Log.i(TAG, "setDebug " + debug);
    }

    /** Answers on the main thread: success when appId and appKey are given. */
    public static void init(Context context, String appId, String appKey, String appToken,
                            IMimoSdkListener listener) {
        boolean ok = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.i(TAG, ok ? "init success" : "init failed: appId or appKey missing");
            if (ok) {
                listener.onSdkInitSuccess();
            } else {
                listener.onSdkInitFailed();
            }
        }, INIT_DELAY_MS);
    }
}
