// Stand-in for the Facebook Audience Network SDK: only the members that the BraroTra SDK calls; it serves no real ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    static volatile boolean initialized = false;

    public static void initialize(Context context) {
        // Initialization completes at once here; the real SDK initializes asynchronously.
        initialized = true;
    }
}
