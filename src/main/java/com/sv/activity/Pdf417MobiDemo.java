/*
 * Runs the main menu screen. onCreate reads the stored language code from PnrDatabase into
 * AppState, picks button artwork by language and screen type, sizes the buttons as percentages of
 * the display, shows any pending AppState message once, starts the ad slideshow and attaches the
 * click listeners. A language code other than "1", "2" or "3" sends the user to LanguageActivity
 * instead. btnScan_click opens a bottom dialog offering camera scan, manual entry or gallery
 * upload. A gallery pick comes back to onActivityResult with request code 1; the image's file path
 * is decoded by decodeReader, and the decoded text is passed to PromoCodeActivity, or a "not
 * recognized" toast is shown.
 */
package com.sv.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renritor.decoder.FunDecodeFileReader;
import com.sv.config.AppState;
import com.sv.database.PassengerDetails;
import com.sv.database.PnrDatabase;
import com.sv.fragment.PageSelection;
import com.sv.saudia.connect.R;


public class Pdf417MobiDemo extends Activity{
	/**
	 * Holds the scan-options dialog built by the latest btnScan_click call; each click replaces it
	 * with a new dialog.
	 */
	AlertDialog dialog;
	
	PnrDatabase pnrDatabase = new PnrDatabase(this);
	PassengerDetails flightInfo = new PassengerDetails();

    FunDecodeFileReader decodeReader;
	
	String language;
	
	int counter = 1;
	
	PageSelection session=new PageSelection();
	
	/**
	 * Only one ad drawable is listed, and adImage is the view the slideshow runnable is given
	 * access to through this activity.
	 */
	int[] adImages = {R.drawable.ad1};
	ImageView adImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		String screenType = getString(R.string.screen_type);
		
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int screenWidth = size.x;
		int screenHeight = size.y;
		
		// Integer math multiplies before dividing so the percentage is not truncated to zero; a
		// 1080 px wide screen gives 1080*70/100 = 756 px. The width is applied only in the tablet
		// branch below.
		int buttonWidth = screenWidth*70/100;
    	
		// The language code is read once here and copied to both AppState and the language field,
		// which onActivityResult later uses to pick the toast text.
		PnrDatabase pd = new PnrDatabase(this);
		pd.open();
		String str = pd.getLanguage();
		AppState appState=new AppState();
		appState.setLanguage(str);
		pd.close();
		
		language = str;
		
		Button scanBtn = (Button) findViewById(R.id.btnScan);
    	Button wifiBtn = (Button) findViewById(R.id.btWifiCodes);
    	Button howToUse = (Button) findViewById(R.id.btHowToUse);
    	Button languageBtn = (Button) findViewById(R.id.btLanguage);
    	Button moreBtn = (Button) findViewById(R.id.btMore);
    	Button contactUs= (Button) findViewById(R.id.btContactus);
    	// Looked up here, not when the scan menu opens, so that gallery decoding in onActivityResult
    	// also works on a recreated screen.
    	decodeReader = (FunDecodeFileReader) findViewById(R.id.funDecodefilereader3);
    	
    	// Any code other than "1", "2" or "3" sends the user to LanguageActivity, and onCreate
    	// returns there, so the sizing, dialog and listener setup below are skipped.
    	if(str.equals("1")){
     	     
     		// Tablets use the btnN artwork and phones use the per-button named artwork; each of
     		// the three language branches repeats this split with its own drawable suffix.
     		if(screenType.equals("tablet")){

     		scanBtn.setBackgroundResource(R.drawable.btn1_ar);
    		wifiBtn.setBackgroundResource(R.drawable.btn2_ar);
    		howToUse.setBackgroundResource(R.drawable.btn3_ar);
    		languageBtn.setBackgroundResource(R.drawable.btn4_ar);
    		moreBtn.setBackgroundResource(R.drawable.btn6_ar);
    		contactUs.setBackgroundResource(R.drawable.btn5_ar);
     		}else{
				scanBtn.setBackgroundResource(R.drawable.scan_btn_ar);
	     		wifiBtn.setBackgroundResource(R.drawable.wificode_btn_ar);
	     		howToUse.setBackgroundResource(R.drawable.howtouse_btn_ar);
	     		languageBtn.setBackgroundResource(R.drawable.language_btn_ar);
	     		moreBtn.setBackgroundResource(R.drawable.more_btn_ar);
	     		contactUs.setBackgroundResource(R.drawable.contactus_btn_ar);
     		}
    	 
    	}else if(str.equals("3")){
     		
    		if(screenType.equals("tablet")){

     		scanBtn.setBackgroundResource(R.drawable.btn1_fr);
    		wifiBtn.setBackgroundResource(R.drawable.btn2_fr);
    		howToUse.setBackgroundResource(R.drawable.btn3_fr);
    		languageBtn.setBackgroundResource(R.drawable.btn4_fr);
    		moreBtn.setBackgroundResource(R.drawable.btn6_fr);
    		contactUs.setBackgroundResource(R.drawable.btn5_fr);
    		}else{
	     		scanBtn.setBackgroundResource(R.drawable.scan_btn_fr);
	     		wifiBtn.setBackgroundResource(R.drawable.wificode_btn_fr);
	     		howToUse.setBackgroundResource(R.drawable.howtouse_btn_fr);
	     		languageBtn.setBackgroundResource(R.drawable.language_btn_fr);
	     		moreBtn.setBackgroundResource(R.drawable.more_btn_fr);
	     		contactUs.setBackgroundResource(R.drawable.contactus_btn_fr);
    		}
    		   	     
    	}else if(str.equals("2")){
     			
		     	    		
    		if(screenType.equals("tablet")){

     		scanBtn.setBackgroundResource(R.drawable.btn1);
    		wifiBtn.setBackgroundResource(R.drawable.btn2);
    		howToUse.setBackgroundResource(R.drawable.btn3);
    		languageBtn.setBackgroundResource(R.drawable.btn4);
    		moreBtn.setBackgroundResource(R.drawable.btn6);
    		contactUs.setBackgroundResource(R.drawable.btn5);
    		
    		}else{
	     		scanBtn.setBackgroundResource(R.drawable.scan_btn_en);
	     		wifiBtn.setBackgroundResource(R.drawable.wificode_btn_en);
	     		howToUse.setBackgroundResource(R.drawable.howtouse_btn_en);
	     		languageBtn.setBackgroundResource(R.drawable.language_btn_en);
	     		moreBtn.setBackgroundResource(R.drawable.more_btn_en);
	     		contactUs.setBackgroundResource(R.drawable.contactus_btn_en);
	     		
    		}
		     	    	  
    	}else{
    	     
    		startActivity(new Intent(this, LanguageActivity.class));
    		finish();
    		return;
    	}
		// These defaults stay in force when screen_type is neither "tablet" nor "phone". On a 1920
		// px tall phone, buttonHeight = 1920*8/100 = 153 (153.6 truncated) and linearLayoutHeight
		// = 288.
		int buttonHeight = screenHeight*8/100;
		int linearLayoutHeight = screenHeight*15/100;
		
		if(screenType.equals("tablet")){
			// Tablets get slightly shorter buttons: 1920*7/100 = 134 px on a 1920 px tall screen.
			buttonHeight = screenHeight*7/100;
			linearLayoutHeight = screenHeight*15/100;
		}else if(screenType.equals("phone")){
			buttonHeight = screenHeight*8/100;
			linearLayoutHeight = screenHeight*15/100;
		}
		
		if(screenType.equals("tablet")){
			// The casts assume these buttons sit directly inside a RelativeLayout; a different
			// parent in the layout would throw ClassCastException. The params objects are changed
			// in place before the first layout pass, so no requestLayout call is made.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scanBtn.getLayoutParams();
			lp.height = buttonHeight;
			lp.width = buttonWidth;

			 lp = (RelativeLayout.LayoutParams) wifiBtn.getLayoutParams();
			lp.height = buttonHeight;
			lp.width = buttonWidth;
			
			 lp = (RelativeLayout.LayoutParams) howToUse.getLayoutParams();
			lp.height = buttonHeight;
			lp.width = buttonWidth;

			lp = (RelativeLayout.LayoutParams) languageBtn.getLayoutParams();
			lp.height = buttonHeight;
			lp.width = buttonWidth;
		}
		else{
			// Phones keep the layout's width and only get the computed height.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scanBtn.getLayoutParams();
			lp.height = buttonHeight;

			 lp = (RelativeLayout.LayoutParams) wifiBtn.getLayoutParams();
			lp.height = buttonHeight;
			
			 lp = (RelativeLayout.LayoutParams) howToUse.getLayoutParams();
			lp.height = buttonHeight;						

			lp = (RelativeLayout.LayoutParams) languageBtn.getLayoutParams();
			lp.height = buttonHeight;

		}

		LinearLayout galleryLayout = (LinearLayout) findViewById(R.id.linearLayout1);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) galleryLayout.getLayoutParams();
		// The gallery row gets the button height, not linearLayoutHeight.
		lp.height = buttonHeight;

		ImageView headerImage = (ImageView) findViewById(R.id.imageView1);
		// The header image is sized to 15% of the screen height.
		headerImage.getLayoutParams().height = linearLayoutHeight;
		
		// This shows a pending message once, picking the AppState message by language: "1" uses
		// the Arabic, "2" the English and "3" the French one. All three are then cleared so the
		// message is not shown again on the next launch of this screen. Any exception in this block
		// is swallowed so setup continues.
		try{
		AppState messages=new AppState();
		String arabicMessage = messages.getArabicMessage();
		String englishMessage= messages.getEnglishMessage();
		String frenchMessage= messages.getFrenchMessage();

    if(arabicMessage!=""){
    	AlertDialog alert = new AlertDialog.Builder(Pdf417MobiDemo.this,AlertDialog.THEME_HOLO_LIGHT).create();
    	
    if(language.equals("1")){
    	alert.setMessage(arabicMessage);
    	alert.setButton("إلغاء", new DemoFinishDialogListener(this));
    	messages.setArabicMessage("");
		messages.setEnglishMessage("");
		messages.setFrenchMessage("");
    	
     }else if(language.equals("2")){
        alert.setMessage(englishMessage);
    	alert.setButton("Cancel", new Pdf417ExitDialogListener(this));
    	messages.setArabicMessage("");
		messages.setEnglishMessage("");
		messages.setFrenchMessage("");
     }else if(language.equals("3")){
        alert.setMessage(frenchMessage);
    	alert.setButton("Annuler", new Pdf417CancelDialogListener(this));
    	messages.setArabicMessage("");
 		messages.setEnglishMessage("");
 		messages.setFrenchMessage("");
     }
    // By this point language can only be "1", "2" or "3", because any other code returned earlier,
    // so one of the branches above has set the message and button.
    alert.show();
    	
    }
		} catch (Exception e) {
	    }	
		
		adImage = (ImageView) findViewById(R.id.imageView2ad);
		final Handler handler = new Handler();
		Runnable runnable = new SlideshowRunnable(this, handler);
		// A zero delay runs the first slideshow step on the next pass of the main thread's message
		// loop rather than inside onCreate.
		handler.postDelayed(runnable, 0);
		
		adImage.setOnClickListener(new Pdf417ImageTagListener(this));
		
		// Each listener receives this activity so it can call back into methods such as
		// btnScan_click or the open* helpers.
		scanBtn.setOnClickListener(new Pdf417ScanClickListener(this));
		
		wifiBtn.setOnClickListener(new Pdf417WifiCodesClickListener(this));
		
		moreBtn.setOnClickListener(new Pdf417MoreClickListener(this));
		
		contactUs.setOnClickListener(new Pdf417ContactUsClickListener(this));
		
		howToUse.setOnClickListener(new Pdf417HowToUseClickListener(this));
		
		languageBtn.setOnClickListener(new Pdf417LanguageClickListener(this));
	}
	
	/**
	 * Finishes the screen directly instead of calling super.
	 */
	public void onBackPressed() {
		
		this.finish(); 
  }
	
	public void onResume() {
		super.onResume();
		reloadState();
	}
	
	private void reloadState(){
	};
	
	
    /**
     * The open* helpers each start one screen with no extras and leave this screen on the back
     * stack.
     */
    final void openLanguage(View view) {
    	Intent newIntent = new Intent(this, LanguageActivity.class);
        startActivity(newIntent);
    }
    
    final void openViewPager(View view) {
    	Intent newIntent = new Intent(this, ViewPagerStyle1Activity.class);
        startActivity(newIntent);
    }
    
    final void openContactUs(View view) {
    	Intent newIntent = new Intent(this, ContactUsActivity.class);
        startActivity(newIntent);
    }
    
    final void openMore(View view) {
    	Intent newIntent = new Intent(this, MoreActivity.class);
        startActivity(newIntent);
    }
    
    final void openWifiCodes(View view) {
    	Intent newIntent = new Intent(this, WifiCodesActivity.class);
        startActivity(newIntent);
    }
    
    final void openFunDecoder(View view) {
    	Intent newIntent = new Intent(this, FunDecoderActivity.class);
        startActivity(newIntent);
    }
    
    final void openManualPromoCode(View view) {
    	Intent newIntent = new Intent(this, ManualPromoCodeActivity.class);
        startActivity(newIntent);
    }
    
	/**
	 * Reads the language from a fresh AppState rather than from the language field, and builds a
	 * new dialog on every click.
	 */
	public void btnScan_click (View v) {
		
	       
	     AppState appState=new AppState();
		   String str = appState.getLanguage();
	     View dialogView;
	     
	    
			Typeface typeFaceAr = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
       		Typeface typeFaceFr = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
     	
       		AlertDialog.Builder builder = new AlertDialog.Builder(Pdf417MobiDemo.this,AlertDialog.THEME_HOLO_LIGHT);
            LayoutInflater inflater = Pdf417MobiDemo.this.getLayoutInflater();
 
            dialogView = inflater.inflate(R.layout.alert_dialog_sv_style, null);
            builder.setView(dialogView);            
            dialog = builder.create();
            
            
            
       		Button scanButton = (Button) dialogView.findViewById(R.id.ButtonScan);
       		Button manualButton = (Button)dialogView.findViewById(R.id.buttonManuleScan);
       		Button galleryButton = (Button)dialogView.findViewById(R.id.buttonImageUpload);
      
       		Button cancelButton = (Button) dialogView.findViewById(R.id.ButtonCancelScan);
       		
       		// For a code other than "1", "2" or "3", the dialog buttons keep the text and font
       		// from alert_dialog_sv_style.
       		if(str.equals("1")){
       		
       			scanButton.setText("مسح");
       			scanButton.setTypeface(typeFaceAr);
       			manualButton.setText("استرد رمز دخول الواي فاي يدويا");
       			manualButton.setTypeface(typeFaceAr);
       			galleryButton.setText("مسح بطاقة الصعود من البوم الصور");
       			galleryButton.setTypeface(typeFaceAr);
       			cancelButton.setText(R.string.cancel_SA);
       			cancelButton.setTypeface(typeFaceAr);
       			
       			       			
       		}else if(str.equals("2")){
       		
       			scanButton.setText("Scan");
       			scanButton.setTypeface(typeFaceFr);
       			manualButton.setText("Retrieve Code Manually");
       			manualButton.setTypeface(typeFaceFr);
       			galleryButton.setText("Scan from gallery");
       			galleryButton.setTypeface(typeFaceFr);
       			cancelButton.setText(R.string.cancel_EN);
       			cancelButton.setTypeface(typeFaceFr);
       			 
       		}else if(str.equals("3")){
       		
       			scanButton.setText("Scanner");
       			scanButton.setTypeface(typeFaceFr);
       			manualButton.setText("Récupérer le code manuellement");
       			manualButton.setTypeface(typeFaceFr);
       			galleryButton.setText("Numérisation à partir de l'album de l'appareil photo");
       			galleryButton.setTypeface(typeFaceFr);
       			cancelButton.setText(R.string.cancel_FR);
       			cancelButton.setTypeface(typeFaceFr);
       			
       			       			
       		}
   			
   			// Shows the dialog at the bottom of the screen. The listeners are attached after show,
   			// which is fine because clicks are only handled later on the main thread.
   			dialog.getWindow().setGravity(Gravity.BOTTOM);
   			dialog.show();
       		
       		cancelButton.setOnClickListener(new Pdf417DismissListener(this));
       		scanButton.setOnClickListener(new Pdf417FunDecoderListener(this));	
       		manualButton.setOnClickListener(new Pdf417ManualPromoCodeListener(this));
       		galleryButton.setOnClickListener(new ImageUploadListener(this));
		
	}
	
	public void btninfo_click(View view) {
		
		Intent newIntent = new Intent(this, ViewPagerStyle1Activity.class);
        startActivity(newIntent);

	}
	
	/**
	 * The tag is passed to VideoActivity as the "imageTag" extra.
	 */
	public void openVideo(View v, String imgTag) {
		Intent newIntent = new Intent(this, VideoActivity.class);
		newIntent.putExtra("imageTag", imgTag);
		startActivity(newIntent);
	}
	
	
	/**
	 * Opens, lists and closes the database within one call, so no connection stays open between
	 * clicks.
	 */
	public void btnDisplayAllPNR_click (View v) {
		
		PnrDatabase pd = new PnrDatabase(this);
		pd.open();
		pd.listPnrs();
		pd.close();
		
	}
	
	/**
	 * Only request code 1, the gallery pick, is handled. Any other code, or a cancelled pick
	 * (resultCode not RESULT_OK), does nothing.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	     
		switch (requestCode) {
		
		  
		case 1:
			
			if(resultCode == RESULT_OK) {
				
				// The returned Intent's data Uri identifies the chosen image in MediaStore.
				Uri selectedImage = data.getData();
				
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
				
                
                // managedQuery ties the cursor to this activity's lifecycle, so it is not closed
                // here. The file path comes from the MediaStore DATA column of the first row;
                // without one the reader gives "FAIL".
                Cursor cursor = managedQuery(selectedImage,  
                                filePathColumn, null, null, null);

                 String path = ReadFileActivity.picturePath(cursor);
				String s = decodeReader.readFile(path);
				
				// "FAIL" is the reader's marker for an undecodable image; any other string is
				// treated as decoded barcode text.
				if(s.equals("FAIL")){
										
					String msg = null;
					
					if(language.equals("1")){
						msg = "الباركود  غير معرف";	
					}else if(language.equals("3")){
						msg = "Barcode pas reconnu";
					}else if(language.equals("2")){
						msg = "Barcode not recognized";
					}
					
					LayoutInflater inflater = getLayoutInflater();
					
					// A custom toast layout is inflated so the message can use the app's styling;
					// it is shown centred vertically for the long duration.
					View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
					
					TextView text = (TextView) layout.findViewById(R.id.text);
					text.setText(msg);
					
					Toast toast = new Toast(getApplicationContext());
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.setDuration(Toast.LENGTH_LONG);
					toast.setView(layout);
					toast.show();
					
				}else{
					
					// The decoded text travels as the "requestString" extra, which
					// PromoCodeActivity reads in onCreate.
					Intent newIntent = new Intent(this, PromoCodeActivity.class);
					
					newIntent.putExtra("requestString", s);
					
					startActivity(newIntent);
				}
				
			}
			break;

		
	}		
		
	}

}
