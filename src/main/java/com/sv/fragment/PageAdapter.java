/*
 * Supplies the pager's pages: getItem maps positions 0 to 3 to new instances of the four page
 * fragments, and getCount reports pageCount, which decides how many positions the pager asks for.
 */
package com.sv.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sv.activity.ViewPagerStyle1Activity;

public class PageAdapter extends FragmentPagerAdapter {

    /**
     * With the value 4, positions run 0 to 3, and each of them maps to a page fragment.
     */
    public static int pageCount = 4;

    private Context context;
    PageSelection pageState= new PageSelection();

    public PageAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        // A plain Fragment is the fallback returned for any position without its own case,
        // including 4.
        Fragment fragment = new Fragment();
        switch (i) {
            case 0:
                fragment = FirstPageFragment.newInstance(context);
                break;
            case 1:
                fragment = SecondPageFragment.newInstance(context);
                break;
            case 2:
                fragment = ThirdPageFragment.newInstance(context);
                break;
            case 3:
                fragment = FourthPageFragment.newInstance(context);
                break;
            // Reached only if pageCount is raised above 4; it constructs an activity directly,
            // calls openDemo on it, and still returns the plain fallback fragment.
            case 4:
                ViewPagerStyle1Activity pagerActivity = new ViewPagerStyle1Activity();
                pagerActivity.openDemo();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
