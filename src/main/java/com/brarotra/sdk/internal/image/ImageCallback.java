/*
 * Receives an ImageLoader result: either the decoded bitmap or an error message.
 */
package com.brarotra.sdk.internal.image;

import android.graphics.Bitmap;

public interface ImageCallback {
	void onImageLoaded(Bitmap bitmap);
	void onImageError(String error);
}
