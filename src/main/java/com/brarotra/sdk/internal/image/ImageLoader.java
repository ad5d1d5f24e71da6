/*
 * Reads or downloads images on a two-thread pool and hands back the decoded Bitmap or an error
 * message through a Handler. file URLs are decoded straight from disk; other URLs are fetched with
 * HttpURLConnection and decoded from the stream. Every outcome, including exceptions and
 * OutOfMemoryError, is posted to mainHandler, so callbacks run on that handler's looper thread.
 */
package com.brarotra.sdk.internal.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;

import com.brarotra.sdk.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Image loader which works in background
 * thread, without blocking UI thread.
 * 
 */

public class ImageLoader {
	
	private static volatile ImageLoader instance;
	
	private Context context;
	private final BlockingQueue<Runnable> workQueue;
	private final ThreadPoolExecutor executor;
	static private final TimeUnit timeUnit = TimeUnit.SECONDS;
	
	private MainThreadHandler mainHandler;
	
	private static class MainThreadHandler extends Handler {
		
		// Bound to the looper of the thread that first creates the loader.
		MainThreadHandler() {
		}
		
	}
	
	public static ImageLoader getInstance(Context context) {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	private ImageLoader(Context context) {
		this.context = context;
		workQueue = new LinkedBlockingQueue<Runnable>();
		// Two core and two maximum threads over an unbounded queue: at most two loads run at once
		// and the rest wait in FIFO order. The one-second keep-alive does not retire core threads
		// by default.
		executor = new ThreadPoolExecutor(2, 2, 1, timeUnit, workQueue);
		// The no-arg Handler constructor needs a Looper on the calling thread, so the first
		// getInstance call must come from such a thread.
		mainHandler = new MainThreadHandler();
	}
	
	/**
	 * Loads image in background thread. 
	 * Bitmap is returned on the handler's thread through ImageCallback.
	 */
	public void loadImage(final String imageUrl, final ImageCallback callback) {
		
		Runnable worker = new Runnable() {
			
			@Override
			public void run() {
				// Turns off HTTP keep-alive for the whole process on API levels below 8.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
					System.setProperty("http.keepAlive", "false");
				}
				HttpURLConnection urlConnection = null;
				try {					
					URL url = new URL(imageUrl);					
					
					if (url.getProtocol().equals("file")) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						// A missing or undecodable file returns null. That null becomes an
						// IOException, so the caller gets onImageError with "Can't read" followed
						// by the URL.
						final Bitmap bitmap = BitmapFactory.decodeFile(url.getPath(), options);						
						if (bitmap == null) {
							throw new IOException("Can't read " + imageUrl);
						}
						mainHandler.post(new Runnable() {
							
							@Override
							public void run() {
								callback.onImageLoaded(bitmap);
							}
						});
					} else {
						urlConnection = (HttpURLConnection) url.openConnection();
						urlConnection.setDoInput(true);
						InputStream inputStream = urlConnection.getInputStream();
						// decodeStream returns null for data it cannot decode, and that null is
						// passed to onImageLoaded as it is.
						final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
						mainHandler.post(new Runnable() {
							
							@Override
							public void run() {
								callback.onImageLoaded(bitmap);
							}
						});
					}
				} catch (Exception e) {
					// A malformed URL also lands here; getMessage may be null, so onImageError can
					// receive null.
					String error = e.getMessage();
					Logger.log(error);		
					e.printStackTrace();
					mainHandler.post(new Runnable() {
						
						@Override
						public void run() {
							callback.onImageError(error);
						}
					});
				} catch (OutOfMemoryError e) {
					String error = e.getMessage();
					Logger.log(error);
					mainHandler.post(new Runnable() {
						
						@Override
						public void run() {
							callback.onImageError(error);
						}
					});
				} finally {
					// Only the HTTP branch opens a connection; for file URLs this stays null.
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
				}
			}
		};
		executor.execute(worker);
	}
	
}
