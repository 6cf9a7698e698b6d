// Stand-in for Umeng's analytics SDK, which no registry here serves: it logs what it is given and
// sends nothing anywhere.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection " + mode);
    }
}
