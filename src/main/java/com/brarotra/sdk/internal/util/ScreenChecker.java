package com.brarotra.sdk.internal.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenChecker
{
    public static boolean isLargeScreen(Context context)
    {
        try
        {
            // Detect large screen devices by means of reading resource screenLayout configuration.
            int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }
}
