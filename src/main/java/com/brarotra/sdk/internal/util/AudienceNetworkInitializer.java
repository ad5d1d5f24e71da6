package com.brarotra.sdk.internal.util;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInitializer
{
	public static void initialize(Context context)
	{
		// Facebook's SDK is to be started before its ads load.
		AudienceNetworkAds.initialize(context);
	}
}
