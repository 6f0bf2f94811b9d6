/*
 * Robolectric tests of picking pictures. A test provider under the authority pictures returns each
 * URI's path in _data. picker checks and clears the pending pick, and answer returns a PNG through
 * receiveResult. The tests cover the home upload flow, a recreated home, ReadFileActivity and
 * ImageGalleryDemoActivity.
 */
package com.sv.activity;

import static com.renritor.decoder.ScanTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import com.sv.saudia.connect.R;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6, 16 and 17: boarding passes and pictures picked from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PictureScanTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Serves content://pictures/PATH with PATH in its "_data" column. */
    public static class Provider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data"});
            c.addRow(new Object[] {u.getPath()});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A picture that no provider here serves, so its query gives no row. */
    static final Uri NO_PROVIDER = Uri.parse("content://media/external/images/media/1");

    @Before public void provide() {
        Robolectric.setupContentProvider(Provider.class, "pictures");
    }

    /** Checks that the picker was started for result 1 and takes it off the started lists. */
    static Intent picker(Activity a) {
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, r.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, r.intent.getData());
        assertEquals(1, r.requestCode);
        // Clearing the lists means later getNextStartedActivity calls see only what the result
        // starts.
        shadowOf(a).clearNextStartedActivities();
        return r.intent;
    }

    /** Answers picker p with a PNG of text's PDF417 (none if null); returns the activity then started. */
    Intent answer(Activity a, Intent p, String text) throws Exception {
        Uri u = Uri.parse("content://pictures" + png(tmp.getRoot(), text).getAbsolutePath());
        shadowOf(a).receiveResult(p, Activity.RESULT_OK, new Intent().setData(u));
        // Null when the result started nothing, as happens for a picture without a barcode.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test public void galleryScan() throws Exception {
        TestApp.storeLanguage(2);
        Pdf417MobiDemo a = Robolectric.buildActivity(Pdf417MobiDemo.class).setup().get();
        a.findViewById(R.id.btnScan).performClick();
        a.dialog.findViewById(R.id.buttonImageUpload).performClick();
        assertFalse(a.dialog.isShowing());
        Intent p = picker(a);
        assertPromo(answer(a, p, PASS));
        // A blank picture starts nothing and shows the custom not-recognized toast.
        assertNull(answer(a, p, null));
        assertTrue(ShadowToast.showedCustomToast("Barcode not recognized", R.id.text));
        // A URI that no provider here serves also starts nothing, and the toast count rises to 2.
        shadowOf(a).receiveResult(p, Activity.RESULT_OK, new Intent().setData(NO_PROVIDER));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test public void galleryScanOnRecreatedHome() throws Exception {
        TestApp.storeLanguage(2);
        // recreate rebuilds the activity, showing that a request code 1 result works on this new
        // instance with no scan dialog ever opened.
        Pdf417MobiDemo a = Robolectric.buildActivity(Pdf417MobiDemo.class).setup().recreate().get();
        Uri u = Uri.parse("content://pictures" + png(tmp.getRoot(), PASS).getAbsolutePath());
        // Calling onActivityResult directly skips the picker; code 1 is the one
        // ImageUploadListener uses.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(u));
        assertPromo(shadowOf(a).getNextStartedActivity());
    }

    @Test public void readFile() throws Exception {
        ReadFileActivity a = Robolectric.buildActivity(ReadFileActivity.class).setup().get();
        assertPromo(answer(a, picker(a), PASS));
        // ReadFileActivity starts the picker when it opens and finishes after a successful read.
        assertTrue(a.isFinishing());
    }

    @Test public void galleryDemo() throws Exception {
        ImageGalleryDemoActivity a = Robolectric.buildActivity(ImageGalleryDemoActivity.class).setup().get();
        // The gallery demo starts one pick when it opens; clearing it here means the button's own
        // pick is the one checked next.
        picker(a);
        a.findViewById(R.id.buttonLoadPicture).performClick();
        Intent p = picker(a);
        answer(a, p, PASS);
        // The image view shows the picked picture itself, as wide as the W-wide PNG.
        assertEquals(W, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imgView)).getDrawable()).getBitmap().getWidth());
        shadowOf(a).receiveResult(p, Activity.RESULT_OK, new Intent().setData(NO_PROVIDER));
        // A URI that no provider serves leaves the activity open.
        assertFalse(a.isFinishing());
    }
}
