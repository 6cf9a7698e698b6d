// Stand-in for Xiaomi's game-centre SDK (HyDJ), a sign-in and billing service: not the real SDK.
package com.xiaomi.hy.dj;

public interface InitCallback {
    void onInitCompleted();

    void onInitFail(String reason);
}
