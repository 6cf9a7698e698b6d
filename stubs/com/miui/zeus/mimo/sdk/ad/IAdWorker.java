// Stand-in for Xiaomi's Mimo ad SDK, which no registry here serves: not the real SDK.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String posId);

    void loadAndShow(String posId);

    void show();

    boolean isReady();

    void recycle();
}
