// Stand-in for Xiaomi's Mimo ad SDK, which no registry here serves: not the real SDK.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    /** A worker that shows its ads in container. */
    public static IAdWorker getAdWorker(Context context, ViewGroup container,
                                        MimoAdListener listener, AdType type) {
        return new StandInAdWorker(context, container, listener, type);
    }

    /** A worker that plays reward videos; its listener is set afterwards. */
    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String posId,
                                                              AdType type) {
        StandInAdWorker worker = new StandInAdWorker(context, null, null, type);
        worker.posId = posId;
        return worker;
    }
}
