/*
 * When the video finishes, stops the player and closes the VideoActivity that registered this
 * listener.
 */
package com.sv.activity;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final VideoActivity activity;
	
	VideoCompletionListener(VideoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.stop();	
		activity.finish();
	}

}
