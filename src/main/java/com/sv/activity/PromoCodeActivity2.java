/*
 * Shows the promo codes stored for one booking. The pnr arrives in the intent extra "position";
 * when that extra is absent, the pnr comes from PassengerDetails. Flight details fill five
 * TextViews. PnrDatabase.getCodes gives a cursor whose "code" column CodeRowAdapter turns into
 * rows, each with a share button. The database is closed at the end of onCreate, but the cursor
 * stays with the adapter until onDestroy closes it.
 */
package com.sv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.sv.config.AppState;
import com.sv.database.BookingSession;
import com.sv.database.PassengerDetails;
import com.sv.database.PnrDatabase;
import com.sv.saudia.connect.R;

import java.util.ArrayList;

public class PromoCodeActivity2 extends Activity {
	
	TextView pnrView, flightView, fromView, toView, seatView;
	PnrDatabase dbHelper = new PnrDatabase(this);
	Pdf417MobiDemo barcodeDemo = new Pdf417MobiDemo();
	
	/**
	 * Source of the flight details when the intent carries no pnr.
	 */
	PassengerDetails codeStore = new PassengerDetails();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		AppState appState = new AppState();
		String screenLocale = appState.getLanguage();
		
		Typeface arabicTypeface = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
		Typeface englishTypeface = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
		
		// Language codes from AppState: "1" picks the Arabic layout, "2" the default layout and
		// "3" the French one.
		if(screenLocale.equals("1")) {
			setContentView(R.layout.codes_display_ar);
		}else if(screenLocale.equals("2")){
			setContentView(R.layout.codes_display);
		}else if(screenLocale.equals("3")){
			setContentView(R.layout.codes_display_fr);
		}

		PnrDatabase dB = new PnrDatabase(this);
		dB.open();
		Cursor finalCursor;
		
		Intent intent = getIntent();
		// The list click listeners put the booking's pnr under this key.
		String pnr = intent.getStringExtra("position"); 
				
		pnrView = (TextView)findViewById(R.id.textViewPRN);
		flightView = (TextView)findViewById(R.id.textViewText);
		fromView = (TextView)findViewById(R.id.textViewCodes);
		toView = (TextView)findViewById(R.id.textViewTo);
		seatView = (TextView)findViewById(R.id.textViewSeatNo);
		
		// No pnr extra, so the pnr and the displayed details come from PassengerDetails rather
		// than the database.
		if(pnr == null){
			
	        pnr = codeStore.getPnr();

			pnrView.setText(pnr);
			flightView.setText(codeStore.getFlightNo());
			fromView.setText(codeStore.getFromCity());
			toView.setText(codeStore.getToCity());
			seatView.setText(codeStore.getSeatNo());
			
			// The codes still come from the database, keyed by the pnr from PassengerDetails.
			finalCursor = dB.getCodes(pnr);
			
		}else{
		
			// With a pnr extra, the codes and every displayed field are read from the database by
			// that pnr.
			finalCursor = dB.getCodes(pnr);
			
			pnrView.setText(pnr);
			flightView.setText(dB.getFlightNo(pnr));
			fromView.setText(dB.getFromCity(pnr));
			toView.setText(dB.getToCity(pnr));	
			seatView.setText(dB.getSeatNo(pnr));
			
		}			
	
		// Only the "code" column is bound, to textViewCodes in each row.
		String[] cols = new String [] {"code"};
		int[] to = new int [] {R.id.textViewCodes};
		
		SimpleCursorAdapter simpleCurAdapter = new SimpleCursorAdapter(this,R.layout.listview_row_codes,finalCursor,cols,to);

		// CodeRowAdapter builds each row in getView, so cols and to only feed the superclass
		// constructor.
		CodeRowAdapter codeRowAdapter = new CodeRowAdapter(PromoCodeActivity2.this, R.layout.listview_row_codes, finalCursor, cols,to, this);
		
		ListView listView = (ListView) findViewById(R.id.codeslist);
		listView.setAdapter(codeRowAdapter);
		
		codeRowAdapter.notifyDataSetChanged();

		// Closing the database here leaves finalCursor held by the adapter; onDestroy closes it.
		dB.close();

	}

	/**
	 * Closes the codes list's cursor, which stays open while the screen shows it.
	 */
	@Override
	protected void onDestroy() {
		// The list's adapter is a CodeRowAdapter, which extends SimpleCursorAdapter, so the cast
		// below holds.
		super.onDestroy();
		((SimpleCursorAdapter) ((ListView) findViewById(R.id.codeslist)).getAdapter()).getCursor().close();
	}

	public void btnDelete_click(View v) {
		PnrDatabase dB = new PnrDatabase(this);
		dB.open();
		dB.close();

	}
	
	/**
	 * Row adapter that inflates each code row itself. It sets the row's text from the shared
	 * cursor and adds a share button labelled for the current language.
	 */
	public class CodeRowAdapter extends SimpleCursorAdapter{	
		
		Context context;
		int layoutResourceId;
		Cursor cursor;
		String[] cols;
		int[] to;
		Activity activity;
		ArrayList<BookingSession> entries = new ArrayList<BookingSession>();
		
		public CodeRowAdapter(Context context, int layoutResourceId,Cursor cursor, String[] cols, int[] to, Activity activity){
			
			super(context, layoutResourceId, cursor, cols, to);
			this.context = context;
			this.layoutResourceId = layoutResourceId;
			this.cursor = cursor;
			this.cols = cols;
			this.to = to;
			this.activity = activity;
			
			this.notifyDataSetChanged();
			
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			LayoutInflater inflater =LayoutInflater.from(activity);
	         
	         // A new row view is inflated on every call; convertView is not reused.
	         View view = inflater.inflate(R.layout.listview_row_codes,parent,false);
	         
			 TextView code = (TextView)view.findViewById(R.id.textViewCodes);
			 
			 // Moves the shared cursor to this row before reading it; for example, position 0
			 // reads the first code.
			 cursor.moveToPosition(position);
	         code.setText(cursor.getString(cursor.getColumnIndex("code")));
	         cursor.moveToNext();
	         
	         Button share = (Button)view.findViewById(R.id.btn_share);
	         
	 		 AppState appState = new AppState();
	 		 String screenLocale = appState.getLanguage();
	 		 
	 		Typeface arabicTypeface = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
			Typeface englishTypeface = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");

	 		 // Arabic ("1") also gets the Arabic typeface; the English and French buttons keep the
	 		 // layout's font.
	 		 if(screenLocale.equals("1")) {
	 			 share.setText(R.string.Share_AR);
	 			 share.setTypeface(arabicTypeface);
	 		 }else if(screenLocale.equals("2")){
	 			 share.setText(R.string.Share_EN);
	 		 }else if(screenLocale.equals("3")){
	 			 share.setText(R.string.Share_FR);
	 		 }
	         
	         // The listener is given this row's code TextView, so each share button acts on its
	         // own row's code.
	         share.setOnClickListener(new ShareClickListener(this, code));
	         
	         return view;
	         
		}

	}

}
