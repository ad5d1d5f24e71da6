/*
 * Shrinks a bitmap, JPEG-compresses it, packs it with a description through DataEncoder,
 * Base64-encodes the result and writes it as the body of a POST to the given URL. The work runs on
 * a two-thread pool. Size and quality limits come from the URL's s and q query parameters, with
 * fallbacks of 400 and 30. An HTTP status from 200 to 300 counts as success.
 */
package com.brarotra.sdk.internal.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.brarotra.sdk.internal.util.DataEncoder;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Uploads bitmaps to server.
 *  
 */

public class ImageUploader {
	
	private static volatile ImageUploader instance;
	
	private Context context;
	private final BlockingQueue<Runnable> workQueue;
	private final ThreadPoolExecutor executor;
	static private final TimeUnit timeUnit = TimeUnit.SECONDS;
	
	private WeakHandler handler = new WeakHandler(this);
	
	private static class WeakHandler extends Handler {
		
		private final WeakReference<ImageUploader> target;

		public WeakHandler(ImageUploader imageUploader) {
			target = new WeakReference<ImageUploader>(imageUploader);
		}
	
	}
	
	public static ImageUploader getInstance(Context context) {
		if (instance == null) {
			synchronized (ImageUploader.class) {
				if (instance == null) {
					instance = new ImageUploader(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	private ImageUploader(Context context) {
		this.context = context;
		workQueue = new LinkedBlockingQueue<Runnable>();
		// At most two uploads run at once; the others wait in an unbounded FIFO queue.
		executor = new ThreadPoolExecutor(2, 2, 1, timeUnit, workQueue);
		// Like the field initializer's handler, this one binds to the looper of the creating
		// thread, so the first getInstance call needs a thread that has one.
		handler = new WeakHandler(this);
	}
	
	/**
	 * Uploads image to target URL in background thread. 
	 * Calls UploadCallback onSuccess or onFailure after completion; failures
	 * caused by exceptions are posted through the handler.
	 * 
	 * @param bitmap (to upload)
	 * @param url (upload url)
	 */
	public void upload(final Bitmap bitmap, final String description, final String url, final UploadCallback callback) {
		 
		Runnable worker = new Runnable() {
			
			@Override
			public void run() {
				
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
					System.setProperty("http.keepAlive", "false");
				}
				HttpURLConnection urlConnection = null;
				OutputStreamWriter outputStreamWriter = null;
				try {
					
					final int maxSizeDefault = 400;
					final int maxQualityDefault = 30;
					
					int maxSize = maxSizeDefault;
					int maxQuality = maxQualityDefault;
					
					// Any failure while reading the query leaves the defaults, and a non-numeric
					// value falls back to its own default. Example: s=800&q=150 gives size 800,
					// and after the range check below, quality 30.
					try {
						Uri uri = Uri.parse(url);
						String imageSizeStr = uri.getQueryParameter("s");
						if (!TextUtils.isEmpty(imageSizeStr)) {
							try {
								maxSize = Integer.parseInt(imageSizeStr);
							} catch (Throwable e) {
								e.printStackTrace();
								maxSize = maxSizeDefault;
							}
						}
						String imageQualityStr = uri.getQueryParameter("q");
						if (!TextUtils.isEmpty(imageQualityStr)) {
							try {
								maxQuality = Integer.parseInt(imageQualityStr);
							} catch (Throwable e) {
								e.printStackTrace();
								maxQuality = maxQualityDefault;
							}
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}
					
					// A zero or negative size would make the scale ratio zero or negative, so it
					// reverts to 400.
					if (maxSize <= 0) {
						maxSize = maxSizeDefault;
					}
					// Bitmap.compress takes a JPEG quality from 0 to 100 only.
					if (maxQuality < 0 || maxQuality > 100) {
						maxQuality = maxQualityDefault;
					}
					
					byte[] msg = compressBitmap(bitmap, maxSize, maxQuality);					
					// getBytes uses the platform default charset; a null description throws here
					// and is reported through onFailure.
					byte[] encodedData = DataEncoder.encode(description.getBytes(), msg);
					// Base64.DEFAULT inserts line breaks into the output.
					byte[] encodedMsg = Base64.encode(encodedData, Base64.DEFAULT);
					URL urlObject = new URL(url);
					urlConnection = (HttpURLConnection) urlObject.openConnection();
					urlConnection.setDoOutput(true);
					
					outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());
					outputStreamWriter.write(new String(encodedMsg));
					// Closing the writer flushes the body before getResponseCode waits for the
					// reply.
					outputStreamWriter.close();
					int responseCode = urlConnection.getResponseCode();
					// Both bounds are inclusive: 204 succeeds and 301 fails. These two callbacks
					// run on the worker thread.
					if (responseCode >= 200 && responseCode <= 300) {
						callback.onSuccess();
					} else {
						callback.onFailure();
					}
				} catch (Throwable e) {
					handler.post(new Runnable() {

						public void run() {
							callback.onFailure();
						}
					});	
				} finally {					
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
				}
			}
		};
		executor.execute(worker);
	}
	
	/**
	 * Scales the longer side down to maxImageSize, keeping the aspect ratio, then JPEG-encodes the
	 * bitmap; returns null on any error. Example: 1200x800 with a limit of 400 gives a ratio of
	 * 0.3333, so 400x266, because the cast truncates 266.67.
	 */
	private byte[] compressBitmap(Bitmap bitmap, int maxImageSize, int maxQuality) {
		try {
			Bitmap bitmapToEncode = bitmap;
			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();
			// Bitmaps already within the limit on both sides are encoded unscaled.
			if (bitmapWidth > maxImageSize || bitmapHeight > maxImageSize) {
				float ratio;
				if (bitmapWidth > bitmapHeight) {
						ratio = (float) maxImageSize / bitmapWidth;
				} else {
						ratio = (float) maxImageSize / bitmapHeight;
				}
				int newWidth = (int) (bitmapWidth * ratio);
				int newHeight = (int) (bitmapHeight * ratio);							
				bitmapToEncode = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
			}										
			ByteArrayOutputStream byteOStream = new ByteArrayOutputStream();						
			bitmapToEncode.compress(Bitmap.CompressFormat.JPEG, maxQuality, byteOStream);						
			return byteOStream.toByteArray();
		} catch (Throwable e) {
			return null;
		}
	}
	
}
