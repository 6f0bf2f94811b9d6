/*
 * Lists the saved bookings from PnrDatabase, or shows a localized empty-state message when there
 * are none. Tapping a row opens PromoCodeActivity2 for that row's pnr, and a long press asks to
 * delete it. After a delete, reloadHistory builds a new adapter on a fresh cursor and closes the
 * old one. The list's current cursor stays open with its adapter and is closed in onDestroy.
 */
package com.sv.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.sv.config.AppState;
import com.sv.database.PassengerDetails;
import com.sv.database.PnrDatabase;
import com.sv.fragment.PageSelection;
import com.sv.saudia.connect.R;

public class WifiCodesActivity extends Activity {

	PnrDatabase dbHelper = new PnrDatabase(this);
	PassengerDetails codeStore = new PassengerDetails();
	int currentPage = 1;

	PageSelection pageIndex = new PageSelection();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The title feature must be requested before either setContentView below, or Android
		// throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		AppState appState = new AppState();
		String screenLocale = appState.getLanguage();
		
		Typeface arabicTypeface = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
		Typeface englishTypeface = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");

		PnrDatabase dB = new PnrDatabase(this);
		dB.open();
		
		Cursor cursor = dB.getPnrList();
		
		// Empty list: show the no-codes layout and close the cursor and database at once, since no
		// adapter holds the cursor.
		if(cursor.getCount() < 1) {
			
			setContentView(R.layout.no_wifi_codes);
			
			TextView NoWifiCodes1 = (TextView) findViewById(R.id.tvNoWifi1);
			TextView NoWifiCodes2 = (TextView) findViewById(R.id.tvNoWifi2);
			
			// "1" uses the Arabic strings and typeface, and "2" and "3" use the English and French
			// strings with the English typeface.
			if(screenLocale.equals("1")) {
				NoWifiCodes1.setText(R.string.NoWifiCodes1_Page_AR);
				NoWifiCodes2.setText(R.string.NoWifiCodes2_Page_AR);
				NoWifiCodes1.setTypeface(arabicTypeface);
				NoWifiCodes2.setTypeface(arabicTypeface);
			}else if(screenLocale.equals("2")){
				NoWifiCodes1.setText(R.string.NoWifiCodes1_Page_EN);
				NoWifiCodes2.setText(R.string.NoWifiCodes2_Page_EN);
				NoWifiCodes1.setTypeface(englishTypeface);
				NoWifiCodes2.setTypeface(englishTypeface);
			}else if(screenLocale.equals("3")){
				NoWifiCodes1.setText(R.string.NoWifiCodes1_Page_FR);
				NoWifiCodes2.setText(R.string.NoWifiCodes2_Page_FR);
				NoWifiCodes1.setTypeface(englishTypeface);
				NoWifiCodes2.setTypeface(englishTypeface);
			}
			cursor.close();
			dB.close();
			
		}else{
			setContentView(R.layout.wifi_codes);
			
			TextView History = (TextView) findViewById(R.id.textView1History);
			
			if(screenLocale.equals("1")) {
				// The list header reuses the first no-codes string for each language.
				History.setText(R.string.NoWifiCodes1_Page_AR);
				History.setTypeface(arabicTypeface);
			}else if(screenLocale.equals("2")){
				History.setText(R.string.NoWifiCodes1_Page_EN);
				History.setTypeface(englishTypeface);
			}else if(screenLocale.equals("3")){
				History.setText(R.string.NoWifiCodes1_Page_FR);
				History.setTypeface(englishTypeface);
			}
			
			// SimpleCursorAdapter needs an _id column in the cursor; here _id is also shown in
			// textViewid.
			String[] cols = new String [] {"fromCity", "toCity", "flight_no", "_id"};
			
			// Matched to cols by index: fromCity goes to textViewCodes, toCity to textViewTo,
			// flight_no to textViewText and _id to textViewid.
			int[] to = new int [] {R.id.textViewCodes, R.id.textViewTo, R.id.textViewText, R.id.textViewid };
			
			SimpleCursorAdapter simpleCurAdapter = new SimpleCursorAdapter(this, R.layout.listview_row, cursor, cols, to);

			ListView listView = (ListView)findViewById(R.id.list);

			// One intent is reused for every tap; each tap overwrites its extras before starting
			// it.
			final Intent detailIntent = new Intent(this, PromoCodeActivity2.class);
			
			listView.setAdapter(simpleCurAdapter);
			
            //  register click handler
            listView.setOnItemClickListener(new WifiItemClickListener(this, detailIntent));
            
            
            // delete an entry on long click
            listView.setLongClickable(true);
            // On confirmation, the delete path reads the row from the adapter and then calls
            // reloadHistory.
            listView.setOnItemLongClickListener(new WifiItemLongClickListener(this));
           
			// The cursor stays with the adapter after the database closes.
			dB.close();
			
		}
		
	}
	
	/**
	 * Runs after a delete: builds a new adapter on a fresh pnr list, swaps it into the list and
	 * closes the previous cursor. It needs the wifi_codes layout that onCreate sets.
	 */
	final void reloadHistory(){
		
		//Database interaction to get values from database
		PnrDatabase dB = new PnrDatabase(this);
		dB.open();
		
		// If the delete emptied the table, the list just shows no rows; only onCreate chooses the
		// no-codes layout.
		Cursor cursor = dB.getPnrList();
		
		String[] cols = new String [] {"fromCity", "toCity", "flight_no", "_id"};
		
		int[] to = new int [] {R.id.textViewCodes, R.id.textViewTo, R.id.textViewText,R.id.textViewid};
		
		SimpleCursorAdapter simpleCurAdapter = new SimpleCursorAdapter(this, R.layout.listview_row, cursor, cols, to);

		ListView listView = (ListView)findViewById(R.id.list);

		final Intent detailIntent = new Intent(this, PromoCodeActivity2.class);
		
		// The old cursor is taken before setAdapter and closed only afterwards, so the list never
		// shows a closed cursor.
		Cursor oldCursor = ((SimpleCursorAdapter) listView.getAdapter()).getCursor();
		listView.setAdapter(simpleCurAdapter);
		oldCursor.close();
		
        //  register click handler
        listView.setOnItemClickListener(new HistoryItemClickListener(this, detailIntent));
        
        dB.close();
		
	}
	
	/**
	 * Closes the list's cursor, which stays open while the screen shows it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ListView listView = (ListView) findViewById(R.id.list);
		// findViewById returns null when the no-codes layout is showing; onCreate already closed
		// that cursor.
		if (listView != null)
			((SimpleCursorAdapter) listView.getAdapter()).getCursor().close();
	}

}
