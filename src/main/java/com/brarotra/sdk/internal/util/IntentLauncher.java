package com.brarotra.sdk.internal.util;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.WebView;

import java.util.List;

/**
 * Helper class which encapsulates different use cases when Intents are used.
 * So you can call the appropriate method without worrying about its details.
 *
 */
public class IntentLauncher
{
    static boolean isMarketLink(String url)
    {
        boolean result = false;

        try
        {
            Uri uri = Uri.parse(url);

            String scheme = uri.getScheme();
            String host = uri.getHost();

            if("play.google.com".equalsIgnoreCase(host) || "market.android.com".equalsIgnoreCase(host) || "market".equalsIgnoreCase(scheme)
                    || url.toLowerCase().startsWith("play.google.com") || url.toLowerCase().startsWith("market.android.com"))
            {
                result = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void openLink(String url, Context context, boolean onlyInExternalBrowsers)
    {
        if(onlyInExternalBrowsers)
        {
            openLinkWithFallback(url, context);
        }
        else
        {
            // Intercept market URLs
            if (isMarketLink(url))
            {
                openInMarket(url, context);
            }
            else
            {
                // Load the URL in a WebView so that redirects are followed;
                // the client hands the final target over to an external app
                WebView webView = new WebView(context);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new RedirectWebViewClient(url, webView));
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Opens the URL in external browser (or market if a specific link from app store was given)
     *
     * @param url         the URL to open
     * @param context     context to use with this call
     */
    static void openLinkWithFallback(String url, Context context)
    {
        // Intercept market URLs
        if (isMarketLink(url))
        {
            openInMarket(url, context);
        }
        else
        {
            openInBrowser(url, context);
        }
    }

    /**
     * Opens the link in the Market app or with the system viewer if the Market app could not be started.
     */
    static void openInMarket(String url, Context context)
    {
        boolean openedUrl = false;

        // First try to resolve available store URL handlers
        try
        {
            Uri uri = Uri.parse(url);

            Intent resolveIntent = new Intent(Intent.ACTION_VIEW);
            resolveIntent.addCategory(Intent.CATEGORY_BROWSABLE);

            PackageManager pm = context.getPackageManager();

            resolveIntent.setData(uri);

            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(resolveIntent, 0);

            // For every store URL handler
            for (ResolveInfo resolveInfo : resolveInfos)
            {
                try
                {
                    if ("com.android.vending".equals(resolveInfo.activityInfo.packageName))
                    {
                        // Open the URL directly on this activity
                        Intent intent = pm.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
                        ComponentName comp = new ComponentName(resolveInfo.activityInfo.packageName,
                                resolveInfo.activityInfo.name);

                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(comp);
                        intent.setData(uri);

                        context.startActivity(intent);

                        openedUrl = true;
                        break;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                    Logger.log(String.format("Can't start market (%s) %s [%s]", resolveInfo.activityInfo.packageName, url, e.getMessage()));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

            Logger.log(String.format("Error resolving list of apps: %s [%s]", url, e.getMessage()));
        }

        // If URL was opened, return (skip this step)
        if(openedUrl)
            return;

        // We have not started any app? Then just open it in the standard way :)
        openWithSystemViewer(url, context);
    }

    private static void openInBrowser(String url, Context context)
    {
        // First try to resolve available browsers
        try
        {
            Uri uri = Uri.parse(url);

            Intent resolveIntent = new Intent(Intent.ACTION_VIEW);

            PackageManager pm = context.getPackageManager();

            resolveIntent.setDataAndType(uri, "text/html");

            List<ResolveInfo> browsers = pm.queryIntentActivities(resolveIntent, 0);

            // For every browser
            for(ResolveInfo browser : browsers)
            {
                try
                {
                    // Open the URL directly on this browser
                    Intent intent = pm.getLaunchIntentForPackage(browser.activityInfo.packageName);
                    ComponentName comp = new ComponentName(browser.activityInfo.packageName, browser.activityInfo.name);

                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(comp);
                    intent.setData(uri);

                    context.startActivity(intent);
                    return;
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                    Logger.log(String.format("Can't start browser (%s) %s [%s]", browser.activityInfo.packageName, url, e.getMessage()));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

            Logger.log(String.format("Error resolving list of browsers: %s [%s]", url, e.getMessage()));
        }

        // No resolved browser worked, so try one more browser with a default name
        try
        {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            ComponentName comp = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");

            intent.setComponent(comp);
            intent.setData(uri);

            context.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            Logger.log(String.format("Can't start default browser (com.android.browser) %s [%s]", url, e.getMessage()));

            // We have not started any app? Then just open it in the standard way :)
            openWithSystemViewer(url, context);
        }
    }

    private static void openWithSystemViewer(String url, Context context)
    {
        try{
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            context.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            Logger.log(String.format("Error opening browser: %s [%s]", url, e.getMessage()));
        }
    }

    public static boolean canDial(Context context)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL);

        intent.setData(Uri.parse("tel:"));

        return isIntentResolvable(context, intent);
    }

    public static boolean canSendSms(Context context)
    {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);

        intent.setData(Uri.parse("sms:"));

        return isIntentResolvable(context, intent);
    }

    public static boolean isExternalStorageWritable(Context context)
    {
        String state = Environment.getExternalStorageState();

        return Environment.MEDIA_MOUNTED.equals(state)
                && context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canInsertCalendarEvent(Context context)
    {
        Intent intent = new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            // Starting from 4.0 only
            return false;
        }
        else
        {
            return isIntentResolvable(context, intent);
        }
    }

    @SuppressWarnings("rawtypes")
    public static boolean isIntentResolvable(Context context, Intent intent)
    {
        try
        {
            List list = context.getPackageManager().queryIntentActivities(intent, 0);

            return !list.isEmpty();
        }
        catch (NullPointerException e)
        {
            return false;
        }
    }
}
