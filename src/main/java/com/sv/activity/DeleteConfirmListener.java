/*
 * Handles the Yes button of the delete dialog. It reads the pnr of the long-pressed history row,
 * deletes that booking through PnrDatabase, and then has WifiCodesActivity rebuild its list.
 */
package com.sv.activity;

import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.AdapterView;

import com.sv.database.PnrDatabase;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final WifiItemLongClickListener parentListener;
	final AdapterView listView;
	/**
	 * Adapter position captured when the dialog opened; the row is read again only when Yes is
	 * pressed.
	 */
	final int position;
	
	DeleteConfirmListener(WifiItemLongClickListener parentListener, AdapterView listView, int position){
		this.parentListener = parentListener;
		this.listView = listView;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The adapter is a SimpleCursorAdapter, so getItem moves the shared cursor to this row and
		// returns it.
		Object clickItemObj = listView.getAdapter().getItem(position);
		Cursor cursor = (Cursor) clickItemObj;
		
		PnrDatabase dB = new PnrDatabase(parentListener.activity.getBaseContext());
		dB.open();
		dB.deletePnr(cursor.getString(cursor.getColumnIndex("pnr")));
    	dB.close();
    	
    	// The reload swaps in a fresh cursor so the deleted row disappears.
    	parentListener.activity.reloadHistory();
	}

}
