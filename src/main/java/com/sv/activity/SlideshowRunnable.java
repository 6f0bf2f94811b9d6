/*
 * Slideshow step that shows the current ad image on the demo activity, tags the view with its
 * Integer index, and reposts itself on the handler after 4000 ms. After the last image the index
 * wraps to 0, so three images run 0, 1, 2, 0.
 */
package com.sv.activity;

import android.os.Handler;

class SlideshowRunnable implements Runnable {
    final Pdf417MobiDemo act;
    final Handler handler;
    int index;

    SlideshowRunnable(Pdf417MobiDemo act, Handler handler) {
        this.act = act;
        this.handler = handler;
        this.index = 0;
    }

    @Override
    public void run() {
        act.adImage.setImageResource(act.adImages[index]);
        act.adImage.setTag(index);
        index++;
        if (index > act.adImages.length - 1) {
            index = 0;
        }
        handler.postDelayed(this, 4000);
    }
}
