package com.sv.activity;

import android.support.v4.view.ViewPager;

/**
 * Only the one-argument a(int) has a body; it passes the new position to updateButtons.
 */
class PagerChangeListener implements ViewPager.f {
	
final ViewPagerStyle1Activity activity;
   
PagerChangeListener(ViewPagerStyle1Activity activity){
this.activity = activity;
}
	
	@Override
	public void b(int value) {
		
	}

	@Override
	public void a(int position, float positionOffset,int positionOffsetPixels) {
		
	}

	@Override
	public void a(int position) {
		//this method will be invoked when the new page is selected
		activity.updateButtons(position);
	}

}
