package com.brarotra.sdk.internal.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class ComponentChecker
{
	public static boolean isActivityRegistered(Context context, String activityClass)
	{
		try
		{
			Intent intent = new Intent();

			intent.setClassName(context, activityClass);

			ResolveInfo ri = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

			return ri != null;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		
		return false;
	}
	
	public static boolean isServiceRegistered(Context context, String serviceClass)
	{
		try
		{
			Intent intent = new Intent();

			intent.setClassName(context, serviceClass);

			ResolveInfo ri = context.getPackageManager().resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY);

			return ri != null;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		
		return false;
	}
}
