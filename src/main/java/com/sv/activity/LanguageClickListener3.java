/*
 * Selects language 3 on LanguageActivity for the clicked view, then closes that screen.
 */
package com.sv.activity;

import android.view.View;

class LanguageClickListener3 implements View.OnClickListener{

	final LanguageActivity activity;
	
	LanguageClickListener3(LanguageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectLanguage(v, 3);
		activity.finish();
	}

}
