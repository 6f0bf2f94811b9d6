/*
 * Builds the scanner UI from a DecodeSurfaceView that fills the frame and ZoomControls added after
 * it, so they draw on top, at the bottom centre. The zoom buttons only forward steps of one to
 * stepZoom. Callers use getDecodeView to set the listener and call startScan.
 */
package com.renritor.decoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

/**
 * The camera scanner: the preview of a DecodeSurfaceView with zoom buttons over it, hidden until
 * setZoomVisibility shows them.
 */
public class FunDecode extends FrameLayout
{
	private final DecodeSurfaceView decodeView;
	private final ZoomControls zoomControls;

	public FunDecode(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		decodeView= new DecodeSurfaceView(context);
		addView(decodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		zoomControls= new ZoomControls(context);
		zoomControls.setOnZoomInClickListener(new ZoomStepListener(decodeView, 1));
		zoomControls.setOnZoomOutClickListener(new ZoomStepListener(decodeView, -1));
		// GONE keeps the buttons out of layout and touch until setZoomVisibility passes VISIBLE.
		zoomControls.setVisibility(View.GONE);
		addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL));
	}

	public DecodeSurfaceView getDecodeView()
	{
		return decodeView;
	}

	public void setZoomVisibility(int visibility)
	{
		zoomControls.setVisibility(visibility);
	}
}
