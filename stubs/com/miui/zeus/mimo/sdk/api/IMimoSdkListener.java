// Stand-in for Xiaomi's Mimo ad SDK, which no registry here serves: not the real SDK.
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {
    void onSdkInitSuccess();

    void onSdkInitFailed();
}
