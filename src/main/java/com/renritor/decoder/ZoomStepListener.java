/*
 * Ties one zoom button to stepZoom with a fixed step; FunDecode uses +1 and -1.
 */
package com.renritor.decoder;

import android.view.View;

class ZoomStepListener implements View.OnClickListener
{
	final DecodeSurfaceView view;
	final int step;

	ZoomStepListener(DecodeSurfaceView view, int step)
	{
		this.view= view;
		this.step= step;
	}

	@Override
	public void onClick(View v)
	{
		view.stepZoom(step);
	}
}
