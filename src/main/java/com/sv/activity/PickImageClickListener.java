/*
 * Handles ImageGalleryDemoActivity's load-picture button. It repeats the pick that the activity
 * starts when it opens, with the same ACTION_PICK on shared images; PictureScanTest shows the
 * request code is 1.
 */
package com.sv.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the picture picker again, for the request code that onActivityResult shows.
 */
class PickImageClickListener implements View.OnClickListener {
    final ImageGalleryDemoActivity activity;

    PickImageClickListener(ImageGalleryDemoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, ImageGalleryDemoActivity.REQUEST_PICK_IMAGE);
    }
}
