package com.brarotra.sdk.internal.util;

import android.os.Build;
import android.text.TextUtils;

public class DeviceNameProvider
{
	public static String getDeviceName()
	{
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;

		if (model.startsWith(manufacturer))
		{
			return toTitleCase(model);
		}
		else
		{
			return toTitleCase(manufacturer) + " " + model;
		}
	}
	
	private static String toTitleCase(String s)
	{
	    if (TextUtils.isEmpty(s))
	    {
	        return s;
	    }
	    
	    boolean space = true;
	    
	    StringBuilder builder = new StringBuilder(s);
	    
	    final int len = builder.length();

	    for (int i = 0; i < len; ++i)
	    {
	        char c = builder.charAt(i);
	        
	        if (space && Character.isLetter(c))
	        {
	            // Upper-case the first letter of each word; other characters stay as they are
	            builder.setCharAt(i, Character.toUpperCase(c));
	            
	            space = false;
	        }
	        else if (Character.isWhitespace(c))
	        {
	            space = true;
	        }
	    }

	    return builder.toString();
	}
}
