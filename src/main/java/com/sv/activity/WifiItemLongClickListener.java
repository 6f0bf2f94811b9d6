/*
 * Answers a long press on a booking row with a Yes/No delete dialog. Yes goes to
 * DeleteConfirmListener with the row's position, and No goes to DeleteCancelListener.
 */
package com.sv.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class WifiItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final WifiCodesActivity activity;
	
	WifiItemLongClickListener(WifiCodesActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		
		//alert dialog to call to delete item
		AlertDialog.Builder alerDialog = new AlertDialog.Builder(activity);
		alerDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alerDialog.setMessage("Delete ?");
		// The position is kept so the row is read only when Yes is pressed.
		alerDialog.setPositiveButton("Yes", new DeleteConfirmListener(this, parent, position));
        alerDialog.setNegativeButton("No", new DeleteCancelListener(this));
        alerDialog.show();
			
		// Returning true consumes the long press, so no normal click fires after it.
		return true;
	}
}
