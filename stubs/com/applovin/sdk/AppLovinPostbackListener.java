// Stand-in for the AppLovin SDK: only the members that the BraroTra SDK calls; it serves no real ads.
package com.applovin.sdk;

public interface AppLovinPostbackListener {

    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
