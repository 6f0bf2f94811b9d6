/*
 * Selects language 2 on LanguageActivity for the clicked view, then closes that screen.
 */
package com.sv.activity;

import android.view.View;

class LanguageClickListener2 implements View.OnClickListener{

	final LanguageActivity activity;
	
	LanguageClickListener2(LanguageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		activity.selectLanguage(v, 2);
		activity.finish();				
	}

}
