/*
 * Next-button handler for the first page: it records page 1 in the shared PageSelection state,
 * then notifies the hosting activity's MessageListener.
 */
package com.sv.fragment;

import android.view.View;

class FirstPageClickListener implements View.OnClickListener {
    final FirstPageFragment act;

    FirstPageClickListener(FirstPageFragment fragment) { this.act = fragment; }

    @Override
    public void onClick(View v) {
        act.pageState.setSelectedPage(1);
        act.listener.onMessage("Message From First Fragment");
    }
}
