package com.sv.activity;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected has a body; it passes the new position to updateButtons.
 */
class PagerChangeListener implements ViewPager.OnPageChangeListener {
	
final ViewPagerStyle1Activity activity;
   
PagerChangeListener(ViewPagerStyle1Activity activity){
this.activity = activity;
}
	
	@Override
	public void onPageScrollStateChanged(int value) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		//this method will be invoked when the new page is selected
		activity.updateButtons(position);
	}

}
