package com.sv.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.renritor.decoder.FunDecodeFileReader;
import com.sv.saudia.connect.R;

/**
 * Lets the user pick an image from the media store and passes its file path to
 * fileReader.readFile. The returned string goes to PromoCodeActivity as "requestString".
 */
public class ReadFileActivity extends Activity{
    
    FunDecodeFileReader fileReader;
    private final MediaPlayer.OnCompletionListener completionListener = new CompletionRewinder();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.filereader_main);
        
        // A failure here is only logged. The picker is then never started and the activity stays
        // on the reader layout.
        try{
	        fileReader = (FunDecodeFileReader)findViewById(R.id.funDecodefilereader1);
			Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Request code 1 must match the case in onActivityResult.
			startActivityForResult(intent, 1);
        } catch (UnsatisfiedLinkError e) {
			System.err.println(e.toString());
			Log.e("file decoder ","UnsatisfiedLinkError : " +  e.getMessage());
			
		    
		} catch (RuntimeException e) {
			System.err.println(e.getMessage());
			Log.e("file decoder ","RuntimeException : " +  e.getMessage());
			
		}
    }
    
    /**
     * Rewinds to the start when playback ends, so the next start() plays from the beginning.
     */
    private static class CompletionRewinder implements MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	}
    
    @Override public void onBackPressed() {
	    finish();
	}

    /**
     * The MediaStore DATA column of the cursor's first row: the picked picture's file path, or
     * null when there is no cursor, row or column. The cursor is left open.
     */
    static String picturePath(Cursor cursor) {
        int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        return columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
    }

    @Override    
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
          super.onActivityResult(requestCode, resultCode, data);
          switch(requestCode) 
          { 
                case 1: 
                    // Any other result, such as a cancelled pick, leaves this activity open.
                    if(resultCode == RESULT_OK)
                    {  
                    	 String[] filePathColumn = {MediaStore.Images.Media.DATA};

                         // The DATA column gives the file-system path of the picked image; without
                         // one the reader gives "FAIL".
                         Cursor cursor = managedQuery(data.getData(), filePathColumn, null, null, null);
                         String picturePath = picturePath(cursor);
                        String result = fileReader.readFile(picturePath);

                        setContentView(R.layout.promo_code_activity);

                        // finish() only schedules teardown, so the startActivity below still runs.
                        // Back from PromoCodeActivity will not return here.
                        finish();
                        Intent codesIntent = new Intent(ReadFileActivity.this, PromoCodeActivity.class);
                        codesIntent.putExtra("requestString", result);

			         	startActivity(codesIntent);
			         	
                    }
                    break; 
          }
    }

    
}
