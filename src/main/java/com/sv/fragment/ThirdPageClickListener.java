/*
 * Next-button handler for the third page: it stores page 3 as the shared selection, then notifies
 * the hosting MessageListener.
 */
package com.sv.fragment;

import android.view.View;

class ThirdPageClickListener implements View.OnClickListener {
    final ThirdPageFragment act;

    ThirdPageClickListener(ThirdPageFragment fragment) { this.act = fragment; }

    @Override
    public void onClick(View v) {
        act.pageState.setSelectedPage(3);
        act.listener.onMessage("Message From First Fragment");
    }
}
