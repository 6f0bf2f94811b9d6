/*
 * Lets the user choose a picture from the device gallery: the picker opens as soon as the screen
 * is created, and a listener holding this activity is set on the load button. When a pick returns,
 * the image's file path is read through the media store, decoded into a bitmap and shown, then the
 * decoder view is looked up.
 */
package com.sv.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.renritor.decoder.DecodeSurfaceView;
import com.renritor.decoder.FunDecode;
import com.renritor.decoder.FunDecodeFileReader;
import com.sv.saudia.connect.R;

public class ImageGalleryDemoActivity extends Activity
{
	/**
	 * Request code matched in onActivityResult to recognise the picker's reply.
	 */
	static int REQUEST_PICK_IMAGE= 1;

	FunDecode funDecode;
	DecodeSurfaceView decodeView;
	FunDecodeFileReader fileReader;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uploadimage);
		
		fileReader= (FunDecodeFileReader)findViewById(R.id.funDecodefilereader1);
		
		Intent intent= new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
		
		final Button loadPicture= (Button)findViewById(R.id.buttonLoadPicture);
		loadPicture.setOnClickListener(new PickImageClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled picks, empty results and other request codes do nothing.
		if(requestCode== REQUEST_PICK_IMAGE && resultCode== RESULT_OK && data!= null)
		{
			Uri selectedImage = data.getData();
	        // The DATA column holds the image's file path.
	        String[] filePathColumn = {MediaStore.Images.Media.DATA};
	 
	        // Without a path no picture is shown.
	        Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
	        String filePath = ReadFileActivity.picturePath(cursor);
	        if (cursor != null) cursor.close();
			((ImageView)findViewById(R.id.imgView)).setImageBitmap(BitmapFactory.decodeFile(filePath));
			// The decoder fields stay null until a pick succeeds.
			funDecode = (FunDecode) findViewById(R.id.funDecode1);

			funDecode.setZoomVisibility(View.VISIBLE);

			decodeView = funDecode.getDecodeView();
		}
	}
}
