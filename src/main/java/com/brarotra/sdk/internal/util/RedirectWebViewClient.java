package com.brarotra.sdk.internal.util;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This WebViewClient is used to trigger an automatic redirection from the WebView to the Google Play Store via
 * the Android Web Intent.
 * If no market URL shows up within the timeout, the current URL is opened externally.
 */
public class RedirectWebViewClient extends WebViewClient
{
	private Timer timeoutTimer;
	
	String currentUrl;

	/**
	 * Flag which indicates that redirection to the external browser was handled 
	 */
	boolean urlHandled = false;
	protected WebView webView;
	
	// Set once the timeout fallback has been triggered
	boolean fallbackTriggered = false;

	TimeoutHandler timeoutHandler = new TimeoutHandler(this);

	public RedirectWebViewClient(String url, WebView view)
	{
		webView = view;
		currentUrl = url;

		startTimeout();
	}

	private static class TimeoutHandler extends Handler
	{
		private final WeakReference<RedirectWebViewClient> owner;


		public TimeoutHandler(RedirectWebViewClient owner)
		{
			super();
			this.owner = new WeakReference<RedirectWebViewClient>(owner);
		}

		@Override
		public void handleMessage(Message msg)
		{
			RedirectWebViewClient ref = owner.get();
			if (ref != null)
			{
				ref.handleTimeoutMessage(msg);
			}
		}

	}

	private void handleTimeoutMessage(Message m)
	{
		if (m.what == 0)
		{
			if (!urlHandled && !fallbackTriggered)
			{
				fallbackTriggered = true;
				openFallbackUrl(currentUrl);
			}
		}
	}

	// Handles errors (e.g. invalid custom schema targets without web viewer)
	// IMPORTANT this does not trigger for invalid HTTP codes like 404 (which are ignored)
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);

		openFallbackUrl(failingUrl);
	}

	// Handles errors (e.g. invalid custom schema targets without web viewer)
	// IMPORTANT this does not trigger for invalid HTTP codes like 404 (which are ignored) as with
	// the other version of onReceivedError()
	@Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
	{
        super.onReceivedError(view, request, error);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) 
        {
        	String failingUrl = String.valueOf(request.getUrl());
        	
        	// Catch the failing URL and use fallback handling for it
        	openFallbackUrl(failingUrl);
        } 
	}

	private void openFallbackUrl(String failingUrl)
	{
		if (urlHandled)
		{
			return;
		}
		urlHandled = true;

		if (webView != null && failingUrl != null)
		{
			IntentLauncher.openLinkWithFallback(failingUrl, webView.getContext());
		}
	}

	/**
	 * Implements the Automatic redirection logic
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, final String url)
	{
		currentUrl = url;

		// don't do anything if we already finished processing the url
		if (urlHandled)
		{
			return true;
		}

		// We only handle Market URLs here; all other links and redirections are
		// left to the WebView
		if (IntentLauncher.isMarketLink(url))
		{
			// ensure we only handle the market URL one time
			if (!urlHandled)
			{
				urlHandled = true;

				cancelTimeout();

				if (webView != null)
				{
					// Open the market URL
					IntentLauncher.openInMarket(url, webView.getContext());
				}
			}

			// this was a Google market URL, signal to the caller that we
			// processed the URL even if it was already processed
			return true;
		}
		else
		{
			// Let the WebView load the URL itself
			return false;
		}
	}

	private void startTimeout()
	{
		// stop the previous timeout
		cancelTimeout();

		timeoutTimer = new Timer();

		timeoutTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				// the message keeps this client alive until it is handled; the handler holds it weakly
				timeoutHandler.obtainMessage(0, RedirectWebViewClient.this).sendToTarget();
			}
		}, 3000);
	}

	private void cancelTimeout()
	{
		if (timeoutTimer != null)
		{
			timeoutTimer.cancel();
			timeoutTimer.purge();
			timeoutTimer = null;
			timeoutHandler.removeMessages(0);
		}
	}
}
