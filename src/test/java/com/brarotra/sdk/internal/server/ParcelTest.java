package com.brarotra.sdk.internal.server;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarotra.sdk.internal.server.request.impl.data.LoadAdData;
import com.brarotra.sdk.internal.server.request.impl.data.LoadBeaconData;
import com.brarotra.sdk.internal.server.request.impl.data.LoadFileData;
import com.brarotra.sdk.internal.server.request.impl.data.ad.SimpleAdData;
import com.brarotra.sdk.internal.server.request.impl.data.ad.interstitial.AdMobInterstitialAdData;
import com.brarotra.sdk.internal.server.request.impl.data.ad.interstitial.AmazonInterstitialAdData;
import com.brarotra.sdk.internal.server.request.impl.data.ad.interstitial.FacebookInterstitialAdData;
import com.brarotra.sdk.internal.server.request.impl.data.ad.interstitial.VungleInterstitialAdData;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.AppLovinNativeAdData;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.BraroTraNativeAdData;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.FacebookNativeAdData;
import com.brarotra.sdk.internal.server.response.impl.ErrorResponse;
import com.brarotra.sdk.internal.server.response.impl.LoadBeaconSuccessResponse;
import com.brarotra.sdk.internal.server.response.impl.LoadFileProgressResponse;
import com.brarotra.sdk.internal.server.response.impl.LoadFileSuccessResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static <T> T copy(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void responsesComeBackWhole() {
        ErrorResponse error = copy(new ErrorResponse("not found", 7, 404), ErrorResponse.CREATOR);
        assertEquals(List.of("not found", 7, 404), List.of(error.response, error.code, error.errorCode));
        LoadBeaconSuccessResponse beacon = copy(new LoadBeaconSuccessResponse("ok", 3), LoadBeaconSuccessResponse.CREATOR);
        assertEquals(List.of("ok", 3), List.of(beacon.response, beacon.code));
        LoadFileSuccessResponse file = copy(new LoadFileSuccessResponse("/f.bin", "done", 4), LoadFileSuccessResponse.CREATOR);
        assertEquals(List.of("/f.bin", "done", 4), List.of(file.filePath, file.response, file.code));
        LoadFileProgressResponse progress = copy(new LoadFileProgressResponse(10, 100, "part", 5), LoadFileProgressResponse.CREATOR);
        assertEquals(List.of(10, 100, "part", 5), List.of(progress.bytesDone, progress.totalBytes, progress.response, progress.code));
    }

    @Test
    public void requestDataComesBackWhole() {
        List<Parcelable.Creator<? extends SimpleAdData>> creators = List.of(AdMobInterstitialAdData.CREATOR,
                AmazonInterstitialAdData.CREATOR, FacebookInterstitialAdData.CREATOR, VungleInterstitialAdData.CREATOR,
                AppLovinNativeAdData.CREATOR, FacebookNativeAdData.CREATOR);
        for (int i = 0; i < creators.size(); i++) {
            Parcel parcel = Parcel.obtain();
            parcel.writeString("id-" + i);
            parcel.setDataPosition(0);
            assertEquals("id-" + i, copy(creators.get(i).createFromParcel(parcel), creators.get(i)).id);
        }

        BraroTraNativeAdData ad = new BraroTraNativeAdData();
        ad.onlyInExternalBrowsers = true;
        ad.content.title = "title";
        ad.content.body = "body";
        ad.content.iconUrl = "icon";
        ad.content.imageUrl = "image";
        ad.content.starRating = 4.5f;
        ad.content.callToAction = "cta";
        ad.content.clickUrl = "click";
        BraroTraNativeAdData adCopy = copy(ad, BraroTraNativeAdData.CREATOR);
        assertEquals(List.of(true, "title", "body", "icon", "image", 4.5f, "cta", "click"), List.of(adCopy.onlyInExternalBrowsers,
                adCopy.content.title, adCopy.content.body, adCopy.content.iconUrl, adCopy.content.imageUrl,
                adCopy.content.starRating, adCopy.content.callToAction, adCopy.content.clickUrl));

        assertEquals(9, copy(new LoadAdData(9), LoadAdData.CREATOR).adId);
        assertEquals("http://b", copy(new LoadBeaconData("http://b"), LoadBeaconData.CREATOR).url);
        LoadFileData file = copy(new LoadFileData("http://f", "/sd/f"), LoadFileData.CREATOR);
        assertEquals(List.of("http://f", "/sd/f"), List.of(file.url, file.filePath));
    }
}
