package com.brarotra.sdk.internal.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageCollector
{
	/**
	 * @return installed package name to version code; fetched anew only when PreferenceStore says it is due
	 */
	@SuppressWarnings("deprecation")
	public static JSONObject collectPackages(Context context) throws JSONException
	{
		String savedJson = PreferenceStore.getPackageDataJson(context);

		// The saved copy is used while it exists and no fetch is due; the first call always
		// fetches.
		if (savedJson != null && !PreferenceStore.isPackageDataFetchDue(context))
		{
			return new JSONObject(savedJson);
		}

		JSONObject packages = new JSONObject();

		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0))
		{
			// versionCode is deprecated, hence the suppression on the method.
			packages.put(info.packageName, info.versionCode);
		}

		PreferenceStore.setPackageDataJson(packages.toString(), context);
		// Stored after the list, so the due check restarts from this fetch.
		PreferenceStore.setLastPackageDataGetTime(new Date().getTime(), context);

		return packages;
	}
}
