/*
 * Relays one camera preview frame to the owner's decode handler as a message carrying the preview
 * width, height and frame bytes.
 */
package com.renritor.decoder;

import android.hardware.Camera;

class PreviewCallbackRelay implements Camera.PreviewCallback
{
	final CaptureHandler owner;
	
	PreviewCallbackRelay(CaptureHandler owner)
	{
		this.owner= owner;
	}
	
	// One-shot: hands the frame to the waiting handler, then detaches itself.
	@Override
	public void onPreviewFrame(byte[] data, Camera camera)
	{
		camera.setPreviewCallback(null);
		
		if(owner.decodeHandler!= null)
		{
			owner.decodeHandler.obtainMessage(
					owner.previewRequested, 
					owner.view.previewWidth, 
					owner.view.previewHeight, 
					data
			).sendToTarget();
			
			// Clearing the handler makes later calls send nothing until the owner sets a new one.
			owner.decodeHandler= null;
		}
	}
}
