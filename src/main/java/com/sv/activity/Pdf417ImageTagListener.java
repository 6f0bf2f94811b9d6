package com.sv.activity;

import android.util.Log;
import android.view.View;

class Pdf417ImageTagListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417ImageTagListener(Pdf417MobiDemo demo) {
        this.act = demo;
    }

    @Override
    public void onClick(View v) {

        String imageTag = act.adImage.getTag().toString();
        Log.v("yahoo", "vvv taaaaaaaag   " + act.adImage.getTag().toString());
        // The tag holds the slideshow index. Image 2 opens no video, and every other index is
        // passed on as the video's image tag.
        if (!act.adImage.getTag().toString().equals("2")) {
            act.openVideo(v, imageTag);
        }
    }
}
