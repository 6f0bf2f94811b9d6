/*
 * Handles the No button of the delete dialog built by WifiItemLongClickListener; its click does
 * nothing, and the dialog simply closes.
 */
package com.sv.activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	
	final WifiItemLongClickListener parentListener;
	
	DeleteCancelListener(WifiItemLongClickListener parentListener){
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Nothing to do
				
	}

}
