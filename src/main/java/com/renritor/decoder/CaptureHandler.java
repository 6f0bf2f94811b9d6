/*
 * Runs the camera read loop: requestFrame hands the camera a PreviewCallbackRelay built around
 * this handler, and handleMessage decodes each frame on the decode looper. A Delivery posted to
 * the main thread then either asks for the next frame or passes the text to the listener.
 */
package com.renritor.decoder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * Reads PDF417 barcodes from preview frames on the decode thread, one frame at a time. A result
 * goes to the view's listener on the main thread; a frame without one asks for the next.
 */
class CaptureHandler extends Handler
{
	final DecodeSurfaceView view;
	// The message code of a preview frame.
	final int previewRequested= 1;
	// The handler that waits for a frame, null when none waits.
	Handler decodeHandler;
	/**
	 * Bound to the main looper, so requestFrame and listener calls never run on the decode thread.
	 */
	private final Handler mainHandler= new Handler(Looper.getMainLooper());

	CaptureHandler(DecodeSurfaceView view, Looper decodeLooper)
	{
		super(decodeLooper);
		this.view= view;
	}

	// Runs on the main thread, which owns the camera.
	void requestFrame()
	{
		if(view.camera!= null)
		{
			decodeHandler= this;
			view.camera.setPreviewCallback(new PreviewCallbackRelay(this));
		}
	}

	@Override
	public void handleMessage(Message msg)
	{
		if(msg.what== previewRequested)
		{
			// NV21 starts with the Y plane, width by height bytes of luminance.
			String text= FunDecodeFileReader.read(new PlanarYUVLuminanceSource(
					(byte[]) msg.obj, msg.arg1, msg.arg2, 0, 0, msg.arg1, msg.arg2, false));
			mainHandler.post(new Delivery(text));
		}
	}

	private class Delivery implements Runnable
	{
		final String text;

		Delivery(String text)
		{
			this.text= text;
		}

		@Override
		public void run()
		{
			// Null means the frame held no PDF417; a found text ends the loop, because nothing
			// asks for another frame.
			if(text== null)
			{
				requestFrame();
			}
			else if(view.listener!= null)
			{
				view.listener.onResult(text);
			}
		}
	}
}
