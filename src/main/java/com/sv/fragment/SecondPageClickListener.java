/*
 * Next-button handler for the second page: it stores page 2 as the shared selection, then notifies
 * the hosting MessageListener.
 */
package com.sv.fragment;

import android.view.View;

class SecondPageClickListener implements View.OnClickListener {
    final SecondPageFragment act;

    SecondPageClickListener(SecondPageFragment fragment) { this.act = fragment; }

    @Override
    public void onClick(View v) {
        act.pageState.setSelectedPage(2);
        act.listener.onMessage("Message From First Fragment");
    }
}
