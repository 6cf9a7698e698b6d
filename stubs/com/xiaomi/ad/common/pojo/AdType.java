// Stand-in for Xiaomi's Mimo ad SDK, which no registry here serves: not the real SDK.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_REWARDED_VIDEO, AD_TEMPLATE, AD_INTERSTITIAL, AD_SPLASH
}
