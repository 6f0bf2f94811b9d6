/*
 * Handles a button in Pdf417MobiDemo's scan dialog; it needs act.dialog to be the dialog that is
 * currently showing.
 */
package com.sv.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Closes the scan menu, then opens the picture picker for request code 1, the code that
 * onActivityResult decodes.
 */
class ImageUploadListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    ImageUploadListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        // EXTERNAL_CONTENT_URI limits the picker to images in shared storage.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        act.startActivityForResult(intent, 1);
    }
}
