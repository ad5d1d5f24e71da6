package com.brarotra.sdk.internal.util;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;

public class PayloadBuilder
{
	public static JSONObject buildPackagePayload(Context context)
	{
		JSONObject data = new JSONObject();

		try
		{
			JSONObject packages = PackageCollector.collectPackages(context);

			if (packages != null && PreferenceStore.shouldSendPackageData(packages, context))
			{
				data.put("packages", packages);
			}

			if (data.length() != 0)
			{
				return data;
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		
		return null;
	}
	
	public static JSONObject encryptPayload(JSONObject payload)
	{
		JSONObject result = null;
		
		try
		{
            byte[] dataBytes = payload.toString().getBytes();

			byte[] keyBytes = CryptoUtils.generateAesKey();

			byte[] encryptedAesKey = CryptoUtils.rsaEncrypt(keyBytes);
			byte[] encryptedData = CryptoUtils.aesEncrypt(keyBytes, dataBytes);
			
			// Build the result
			result = new JSONObject();
			
			result.put("key", new String(Base64.encode(encryptedAesKey, Base64.DEFAULT)));
			result.put("value", new String(Base64.encode(encryptedData, Base64.DEFAULT)));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
}
