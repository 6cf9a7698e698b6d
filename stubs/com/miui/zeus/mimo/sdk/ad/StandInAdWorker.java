// Stand-in for Xiaomi's Mimo ad SDK, which no registry here serves: not the real SDK.
// A load succeeds when the device is online; a shown ad is a plain placeholder panel, and a
// reward video "plays" to its end at once.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * A single class serves both worker interfaces. A load posts a delayed main-thread connectivity
 * check, then calls onAdLoaded(1) or onAdFailed. show throws IllegalStateException unless a load
 * has succeeded, and it clears ready, so each load allows one show. A reward video needs
 * setListener to have been given a MimoRewardVideoListener before show, or the cast fails. Other
 * types add a panel, coloured by the AdType ordinal, to the container. recycle drops pending loads
 * and removes that panel.
 */
class StandInAdWorker implements IAdWorker, IRewardVideoAdWorker {
    private static final String TAG = "MimoAdWorker";
    /** How long a load takes, as a request over the network. */
    private static final long LOAD_DELAY_MS = 200;
    /** A panel colour for each AdType, in its order; white text reads on each. */
    private static final int[] COLOURS = {Color.DKGRAY, 0xFF1565C0, 0xFF6A1B9A, 0xFF2E7D32};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ViewGroup container;
    private final AdType type;
    private MimoAdListener listener;
    String posId;
    private boolean ready;
    private View panel;

    StandInAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void setListener(MimoRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        load(posId, false);
    }

    @Override
    public void load(String posId) {
        load(posId, false);
    }

    @Override
    public void loadAndShow(String posId) {
        load(posId, true);
    }

    private void load(String posId, boolean thenShow) {
        handler.postDelayed(() -> {
            if (!online()) {
                Log.i(TAG, type + " " + posId + " failed: no network");
                listener.onAdFailed("no network");
                return;
            }
            Log.i(TAG, type + " " + posId + " loaded");
            ready = true;
            listener.onAdLoaded(1);
            if (thenShow) {
                show();
            }
        }, LOAD_DELAY_MS);
    }

    private boolean online() {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    public void show() {
        if (!ready) {
            throw new IllegalStateException("no " + type + " loaded");
        }
        ready = false;
        if (type == AdType.AD_REWARDED_VIDEO) {
            handler.post(this::play);
            return;
        }
        panel = placeholder();
        container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                type == AdType.AD_TEMPLATE ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : ViewGroup.LayoutParams.MATCH_PARENT));
        Log.i(TAG, type + " present");
        listener.onAdPresent();
    }

    private void play() {
        MimoRewardVideoListener video = (MimoRewardVideoListener) listener;
        Log.i(TAG, type + " " + posId + " playing");
        video.onAdPresent();
        video.onVideoStart();
        video.onVideoComplete();
        video.onStimulateSuccess();
        video.onAdDismissed();
    }

    private View placeholder() {
        LinearLayout ad = new LinearLayout(context);
        ad.setOrientation(LinearLayout.VERTICAL);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(COLOURS[type.ordinal()]);
        ad.setOnClickListener(v -> listener.onAdClick());
        TextView name = new TextView(context);
        name.setText(type.name());
        name.setTextColor(Color.WHITE);
        ad.addView(name);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            removePanel();
            listener.onAdDismissed();
        });
        ad.addView(close);
        return ad;
    }

    private void removePanel() {
        if (panel != null) {
            container.removeView(panel);
            panel = null;
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void recycle() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
        removePanel();
    }
}
