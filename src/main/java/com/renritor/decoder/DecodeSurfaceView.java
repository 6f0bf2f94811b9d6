/*
 * Ties the camera to the life of the surface and starts the read loop on demand. surfaceCreated
 * opens the camera, binds its preview to the holder, records the preview size and tells the
 * listener. startScan needs that camera: it starts the preview, then a decode HandlerThread whose
 * looper drives a CaptureHandler. surfaceDestroyed undoes both, thread first, then camera.
 */
package com.renritor.decoder;

import android.content.Context;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's preview. The camera is opened when the surface is created and released when
 * it goes; startScan then reads preview frames until a barcode is found.
 */
public class DecodeSurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
	// The camera's preview size, which PreviewCallbackRelay sends with each frame.
	int previewWidth;
	int previewHeight;

	Camera camera;
	DecodeListener listener;
	private HandlerThread decodeThread;

	public DecodeSurfaceView(Context context)
	{
		this(context, null);
	}

	public DecodeSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void setListener(DecodeListener listener)
	{
		this.listener= listener;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		camera= Camera.open();
		try
		{
			camera.setPreviewDisplay(holder);
		}
		catch(IOException e)
		{
			// Without a preview display the camera is released and left null, so onCameraReady is
			// not called, and stepZoom and requestFrame then do nothing.
			camera.release();
			camera= null;
			return;
		}
		Camera.Size size= camera.getParameters().getPreviewSize();
		previewWidth= size.width;
		previewHeight= size.height;
		if(listener!= null)
		{
			listener.onCameraReady();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		if(decodeThread!= null)
		{
			decodeThread.quit();
			decodeThread= null;
		}
		if(camera!= null)
		{
			// The preview callback is cleared before stopping and releasing, so the relay gets no
			// more frames from this camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera= null;
		}
	}

	/**
	 * Sets the flash mode ("off", "on", "torch", ...), starts the preview and asks for the first
	 * frame to read.
	 */
	public void startScan(String flashMode)
	{
		Camera.Parameters parameters= camera.getParameters();
		parameters.setFlashMode(flashMode);
		camera.setParameters(parameters);
		camera.startPreview();
		decodeThread= new HandlerThread("decoder");
		decodeThread.start();
		// The handler needs the thread's looper, so the thread must be started first; getLooper
		// waits until that looper exists.
		new CaptureHandler(this, decodeThread.getLooper()).requestFrame();
	}

	// Moves the camera's zoom by step, within what the camera supports.
	void stepZoom(int step)
	{
		if(camera== null)
		{
			return;
		}
		Camera.Parameters parameters= camera.getParameters();
		if(parameters.isZoomSupported())
		{
			// Clamped to 0 through getMaxZoom: zoom 3 with maximum 3 and step 1 stays 3, and zoom
			// 0 with step -1 stays 0.
			parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), parameters.getZoom()+ step)));
			camera.setParameters(parameters);
		}
	}
}
