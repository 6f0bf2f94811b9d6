/*
 * Start-button handler for the last page: it launches Pdf417MobiDemo with FLAG_ACTIVITY_CLEAR_TOP,
 * so an existing instance in the back stack is brought forward and the activities above it are
 * closed, then it notifies the hosting MessageListener.
 */
package com.sv.fragment;

import android.content.Intent;
import android.view.View;

import com.sv.activity.Pdf417MobiDemo;

class FourthPageClickListener implements View.OnClickListener {
    final FourthPageFragment act;

    FourthPageClickListener(FourthPageFragment fragment) { this.act = fragment; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), Pdf417MobiDemo.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
        act.listener.onMessage("Message From First Fragment");
    }
}
