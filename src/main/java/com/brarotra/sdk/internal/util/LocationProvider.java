package com.brarotra.sdk.internal.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class LocationProvider
{
	public static Location getLastKnownBestLocation(Context context)
	{
		Location bestLocation = null;

		try
		{
			LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

			if (locationManager != null)
			{
				List<String> providers = locationManager.getProviders(true);

				for (String provider : providers)
				{
					Location location = locationManager.getLastKnownLocation(provider);

					if (location != null)
					{
						if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy())
							bestLocation = location;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return bestLocation;
	}	
}
