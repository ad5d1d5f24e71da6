package com.brarotra.sdk.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brarotra.sdk.internal.stats.EventLog;
import com.brarotra.sdk.internal.stats.StatsEvent;

import java.util.Date;

import org.json.JSONObject;

public class PreferenceStore
{
	private static final String SETTINGS_FILE = "prefsprefs.xml";
	private static final String FIRST_CALL_TIME_NAME = "prefs.first_call_time";
	private static final String FIRST_DATA_SEND_NAME = "prefs.first_data_send";
	private static final String LAST_SEND_DATA_HASH_NAME = "prefs.last_send_data_hash";
	private static final String LAST_PACKAGE_DATA_GET_TIME_NAME = "prefs.last_package_data_get_time";
	private static final String PACKAGE_DATA_JSON_STRING_NAME = "prefs.package_data_json_string";
	private static final String NETWORK_DATA_NAME = "prefs.network_data";

	public static synchronized void updateNetworkData(StatsEvent event, Context context)
	{
		EventLog log = loadNetworkData(context);

		log.addEvent(event);

		saveNetworkData(log, context);
	}

	public static synchronized void saveNetworkData(EventLog data, Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = settings.edit();		

		String str = Serializer.serializeToBase64(data);

		editor.putString(NETWORK_DATA_NAME, str);
		editor.commit();
	}

	public static synchronized EventLog loadNetworkData(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		String str = null;

		if(settings != null)
			str = settings.getString(NETWORK_DATA_NAME, null);

		try
		{
			if(!TextUtils.isEmpty(str))
			{
				Object data = Serializer.deserializeFromBase64(str);

				if(data != null && data instanceof EventLog)
				{
					return (EventLog) data;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return new EventLog();
	}

	public static synchronized void setFirstDataSent(boolean isFirstDataSent, Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 

		SharedPreferences.Editor editor = settings.edit();		
		editor.putBoolean(FIRST_DATA_SEND_NAME, isFirstDataSent);
		editor.commit();
	}

	public static synchronized boolean isFirstDataSent(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		boolean res = false;

		if(settings != null)
			res = settings.getBoolean(FIRST_DATA_SEND_NAME, false);

		return res;
	}

	public static synchronized void setFirstCallTime(long firstCallTime, Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = settings.edit();		

		editor.putLong(FIRST_CALL_TIME_NAME, firstCallTime);
		editor.commit();
	}

	public static synchronized long getFirstCallTime(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		long firstCallTime = -1;

		if(settings != null)
			firstCallTime = settings.getLong(FIRST_CALL_TIME_NAME, -1);

		return firstCallTime;
	}

	public static synchronized void setLastPackageDataGetTime(long lastGetTime, Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = settings.edit();		

		editor.putLong(LAST_PACKAGE_DATA_GET_TIME_NAME, lastGetTime);
		editor.commit();
	}

	public static synchronized long getLastPackageDataGetTime(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		long lastGetTime = -1;

		if(settings != null)
			lastGetTime = settings.getLong(LAST_PACKAGE_DATA_GET_TIME_NAME, -1);

		return lastGetTime;
	}

	public static synchronized void setLastSendDataHash(int lastSendDataHash, Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = settings.edit();		

		editor.putInt(LAST_SEND_DATA_HASH_NAME, lastSendDataHash);
		editor.commit();
	}

	public static synchronized int getLastSendDataHash(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
		int lastSendDataHash = -1;

		if(settings != null)
			lastSendDataHash = settings.getInt(LAST_SEND_DATA_HASH_NAME, -1);

		return lastSendDataHash;
	}

	public static synchronized void setPackageDataJson(String packageDataJson, Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = settings.edit();		

		editor.putString(PACKAGE_DATA_JSON_STRING_NAME, packageDataJson);
		editor.commit();
	}

	public static synchronized String getPackageDataJson(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE); 
		String packageDataJson = null;

		if(settings != null)
			packageDataJson = settings.getString(PACKAGE_DATA_JSON_STRING_NAME, null);

		return packageDataJson;
	}

	private static void saveFirstCallTimeNow(Context context)
	{
		long currentDate = new Date().getTime();

		setFirstCallTime(currentDate, context);
	}

	public static synchronized boolean shouldSendPackageData(JSONObject packages, Context context)
	{
		boolean send = true;
		long firstCallTime = getFirstCallTime(context);
		long currentDate;

		if(firstCallTime < 0)
		{
			saveFirstCallTimeNow(context);
			firstCallTime = getFirstCallTime(context);
		}

		currentDate = new Date().getTime();

		if(currentDate < firstCallTime)
		{
			saveFirstCallTimeNow(context);
			firstCallTime = getFirstCallTime(context);
		}

		if(!isFirstDataSent(context))
		{
			long ONE_DAY = 24 * 60 * 60 * 1000;

			if(currentDate - firstCallTime < ONE_DAY )
				send = false;
		}
		else
		{
			if(getLastSendDataHash(context) == packages.toString().hashCode())
			{
				// Prohibit sending ONLY if data is untouched
				send = false;
			}
		}

		return send;
	}

	public static synchronized boolean isPackageDataFetchDue(Context context)
	{
		boolean fetch = true;
		long lastPackageDataGetTime = getLastPackageDataGetTime(context);

		if(lastPackageDataGetTime >= 0)
		{
			// Package data get time is already set.
			// So prohibit the fetch if it is requested within 12 hours
			long currentDate = new Date().getTime();

			if(currentDate < lastPackageDataGetTime)
			{
				// Make sure we won't lock forever if the date/time has been changed
				setLastPackageDataGetTime(currentDate, context);
			}
			else
			{
				long TWELVE_HOURS = 12 * 60 * 60 * 1000;

				if(currentDate - lastPackageDataGetTime < TWELVE_HOURS)
					fetch = false;
			}
		}

		return fetch;
	}	
}
