package com.brarotra.sdk.internal.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;

public class UserAgentProvider
{
	public static String getUserAgent(Context context)
	{
		String userAgent = "";

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			userAgent = Api17Helper.getDefaultUserAgent(context);
		}
		else
		{
			try
			{
				Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);

				constructor.setAccessible(true);

				try
				{
					WebSettings settings = constructor.newInstance(context, null);

					userAgent = settings.getUserAgentString();
				}
				finally
				{
					constructor.setAccessible(false);
				}
			}
			catch (Throwable ignored)
			{
				try
				{
					WebView webView = new WebView(context);

					userAgent = webView.getSettings().getUserAgentString();
				}
				catch (Throwable throwable)
				{
					throwable.printStackTrace();
				}
			}
		}

		return userAgent;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	static class Api17Helper
	{
		static String getDefaultUserAgent(Context context)
		{
			return WebSettings.getDefaultUserAgent(context);
		}
	}
}
