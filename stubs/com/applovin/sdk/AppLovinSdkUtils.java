// Stand-in for the AppLovin SDK: only the members that the BraroTra SDK calls; it serves no real ads.
package com.applovin.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppLovinSdkUtils {

    public static void openUrl(Context context, String url, AppLovinSdk sdk) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
