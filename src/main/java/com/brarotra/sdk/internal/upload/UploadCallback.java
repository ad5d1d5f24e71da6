/*
 * Outcome of ImageUploader.upload: success for a 200 to 300 status, otherwise failure.
 */
package com.brarotra.sdk.internal.upload;

public interface UploadCallback {

	void onSuccess();
	void onFailure();

}
