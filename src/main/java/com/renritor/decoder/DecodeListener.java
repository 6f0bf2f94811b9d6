/*
 * Callbacks that DecodeSurfaceView and its CaptureHandler make on the main thread.
 */
package com.renritor.decoder;

/**
 * Told by DecodeSurfaceView when its camera is ready and when a barcode has been read.
 */
public interface DecodeListener
{
	// The text of the barcode read from a preview frame.
	void onResult(Object result);

	void onCameraReady();
}
