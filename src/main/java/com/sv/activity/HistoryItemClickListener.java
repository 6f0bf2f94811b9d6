/*
 * Opens the codes screen for a tapped history row after the list has been reloaded. It copies the
 * row's pnr, fromCity and toCity from the adapter's cursor into the shared detail intent and
 * starts it.
 */
package com.sv.activity;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final WifiCodesActivity activity;
	final Intent detailIntent;
	
	HistoryItemClickListener(WifiCodesActivity activity, Intent detailIntent){
		this.activity = activity;
		this.detailIntent = detailIntent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Object clickItemObj = parent.getAdapter().getItem(position);
		
		Cursor c = (Cursor) clickItemObj;
		
		// The pnr goes under the key "position", which PromoCodeActivity2 reads.
		detailIntent.putExtra("position",c.getString(c.getColumnIndex("pnr")));
		detailIntent.putExtra("fromCity",c.getString(c.getColumnIndex("fromCity")));
		detailIntent.putExtra("toCity",c.getString(c.getColumnIndex("toCity"))); 
        
		activity.startActivity(detailIntent);

        
	}

}
