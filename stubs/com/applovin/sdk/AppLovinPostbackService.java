// Stand-in for the AppLovin SDK: only the members that the BraroTra SDK calls; it serves no real ads.
package com.applovin.sdk;

import java.net.HttpURLConnection;
import java.net.URL;

public class AppLovinPostbackService {

    /**
     * Sends a GET to the URL in a background thread
     */
    public void dispatchPostbackAsync(final String url, final AppLovinPostbackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    status = connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (status >= 200 && status < 300) {
                    listener.onPostbackSuccess(url);
                } else {
                    listener.onPostbackFailure(url, status);
                }
            }
        }).start();
    }
}
