package com.brarotra.sdk.internal.util;

import android.os.Environment;
import android.util.Log;

import com.brarotra.sdk.common.BraroTra;

import java.io.File;

/**
 * Simple wrapper for android.util.Log.
 * Debug logging is enabled by the SDK debug mode or by a "BraroTraSdkLog" file on external storage.
 */
public class Logger
{
	private static String logTag = "BraroTraSdk_";
	
	private static boolean debugChecked = false;
	private static boolean debugEnabled = false;
	
	/**
	 * Logs the message at the "Debug" level if debug mode is active
	 */
	public static void log(String msg)
	{
		logWithFlag(msg, false);
	}
	
	/**
	 * Logs the message at the "Debug" level if debug mode is active or if override flag is set
	 */
	public static void logWithFlag(String msg, boolean override)
	{
		if (override || isDebugMode()) 
		{
			Log.d(logTag, String.valueOf(msg));
		}
	}
	
	public static boolean isDebugMode()
	{
		checkExternalDebugFlag();
		
		return debugEnabled || BraroTra.isDebugMode();
	}
	
	private static void checkExternalDebugFlag()
	{
		// Only check once!
		if (debugChecked)
			return;
		
		debugChecked = true;
		
		try
		{
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				File sdCard = Environment.getExternalStorageDirectory();
				
				if (new File(sdCard, "BraroTraSdkLog").exists())
				{
					debugEnabled = true;
					
					Log.d(logTag, "BraroTraSdk version 1.8.5");
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
