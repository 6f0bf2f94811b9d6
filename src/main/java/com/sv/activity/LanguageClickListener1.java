/*
 * Selects language 1 on LanguageActivity for the clicked view, then closes that screen.
 */
package com.sv.activity;

import android.view.View;

class LanguageClickListener1 implements View.OnClickListener{

	final LanguageActivity activity;
	
	LanguageClickListener1(LanguageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.selectLanguage(v, 1);
		activity.finish();		
	}

}
