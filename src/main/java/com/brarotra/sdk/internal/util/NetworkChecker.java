package com.brarotra.sdk.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * This class is used to determine whether the network connection is available
 */
public class NetworkChecker
{
	public static boolean isNetworkAvailable(Context context)
	{
	    try
	    {
	        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        
	        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
	    }
	    catch (Exception e)
	    {
	        return false;
	    }
	}
}
