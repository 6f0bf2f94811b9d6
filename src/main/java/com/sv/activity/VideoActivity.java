/*
 * Plays a bundled video chosen by the "imageTag" extra and the stored language, with media
 * controls. The screen closes through VideoCompletionListener when playback ends.
 */
package com.sv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import com.sv.config.AppState;
import com.sv.saudia.connect.R;

public class VideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.video_screen);
		
		final VideoView videoView = (VideoView) findViewById(R.id.videoView1);
		Intent intent = getIntent();
		// The extra must be present, since the equals call below throws on null.
		String imageClicked = intent.getStringExtra("imageTag");
		
		AppState appState = new AppState();
		String screenLocale = appState.getLanguage();
		
		//To set the path of video
		if(imageClicked.equals("0")) {
			// Language "1" gets the Arabic video; every other code plays the English one.
			if(screenLocale.equals("1")) {
		    videoView.setVideoPath("android.resource://" + getPackageName() + "/" +R.raw.videoarabic);
			}else{
			videoView.setVideoPath("android.resource://" + getPackageName() + "/" +R.raw.videoenglish);
			}
		}else if(imageClicked.equals("1")){
		}
		
		//To setup the media controls 
		MediaController mediaController = new MediaController(this);
		// The controller gives the user play, pause and seek controls over this view.
		videoView.setMediaController(mediaController);
		
		//To start playing the video 
		videoView.start();
		
		//Focus on the video screen
		videoView.requestFocus();
		
		//Close the screen when playback completes
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
	
	}
	
}
