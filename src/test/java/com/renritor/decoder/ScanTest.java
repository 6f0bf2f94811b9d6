/*
 * Robolectric tests of the decoder, which also lend helpers to other test classes. luma paints a
 * PDF417 into luminance bytes, png saves it as a picture, and frame feeds it to the camera shadow
 * as an NV21 preview. within and await pump the main looper until a condition holds.
 */
package com.renritor.decoder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.sv.activity.FunDecoderActivity;
import com.sv.activity.PromoCodeActivity;
import com.sv.config.AppState;
import com.sv.saudia.connect.R;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 5 and 16's decoder: PDF417 read from camera frames and picture files; picture helpers. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Every positive case encodes this text, and assertPromo expects it unchanged in the started
     * screen's requestString extra.
     */
    public static final String PASS = "M1DOE/JOHN            EABC123 JEDRUHSV  1020123Y012A0001 100";
    public static final int W = 600, H = 400;
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** w*h luminance bytes, white, with text's PDF417 (none if null) scaled to fit, in black. */
    public static byte[] luma(String text, int w, int h) throws Exception {
        byte[] y = new byte[w * h];
        // The byte -1 is 0xFF, full white, so only the barcode's modules come out dark.
        Arrays.fill(y, (byte) -1);
        if (text != null) {
            BitMatrix m = new PDF417Writer().encode(text, BarcodeFormat.PDF_417, 0, 0);
            // s is the largest whole scale that fits both ways. A symbol 150 by 40 in a 600 by 400
            // area gives min(4, 10) = 4, with the barcode at the top left.
            int s = Math.min(w / m.getWidth(), h / m.getHeight());
            // x runs across and z runs down, so pixel (x, z) sits at z * w + x and takes module (x
            // / s, z / s).
            for (int x = 0; x < m.getWidth() * s; x++)
                for (int z = 0; z < m.getHeight() * s; z++) if (m.get(x / s, z / s)) y[z * w + x] = 0;
        }
        return y;
    }

    /** A W*H grey PNG of luma(text) in dir. */
    public static File png(File dir, String text) throws Exception {
        BufferedImage i = new BufferedImage(W, H, BufferedImage.TYPE_BYTE_GRAY);
        i.getRaster().setDataElements(0, 0, W, H, luma(text, W, H));
        File f = File.createTempFile("pic", ".png", dir);
        ImageIO.write(i, "png", f);
        return f;
    }

    public static void assertPromo(Intent i) {
        assertEquals(PromoCodeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(PASS, i.getStringExtra("requestString"));
    }

    static void frame(DecodeSurfaceView v, String text) throws Exception {
        int n = v.previewWidth * v.previewHeight;
        // NV21 is w*h luminance bytes followed by half as many chroma bytes; 640 by 480 gives
        // 307200 plus 153600. The chroma is set to 128, which is neutral, so only the luminance
        // carries the barcode.
        byte[] f = new byte[n * 3 / 2];
        Arrays.fill(f, (byte) 128);
        System.arraycopy(luma(text, v.previewWidth, v.previewHeight), 0, f, 0, n);
        shadowOf(v.camera).invokePreviewCallback(f);
    }

    /** Runs the main looper until done holds or ms have passed; tells whether it holds. */
    public static boolean within(long ms, BooleanSupplier done) throws InterruptedException {
        // Polling every 20 ms, idling the main looper first, lets Delivery posts from the decode
        // thread run before each check.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    static void await(BooleanSupplier c) throws Exception {
        assertTrue(within(10000, c));
    }

    @Test public void cameraScan() throws Exception {
        // The test starts in mode 1, and its last assertion checks that a successful read leaves
        // the mode at 0.
        AppState.setMode(1);
        FunDecoderActivity a = Robolectric.buildActivity(FunDecoderActivity.class).setup().get();
        DecodeSurfaceView v = ((FunDecode) a.findViewById(R.id.funDecode1)).getDecodeView();
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(v).getFakeSurfaceHolder();
        // Calling surfaceCreated on every registered callback opens the camera, which frame needs
        // for the preview size and the shadow.
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        // A blank frame decodes to null, so the Delivery only asks for another frame and no screen
        // starts.
        frame(v, null);
        // ShadowCamera has no getPreviewCallback(); its field shows that the next frame is asked for.
        await(() -> ReflectionHelpers.getField(shadowOf(v.camera), "previewCallback") != null);
        assertNull(shadowOf(a).peekNextStartedActivity());
        frame(v, PASS);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertPromo(shadowOf(a).getNextStartedActivity());
        assertEquals(0, AppState.getMode());
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceDestroyed(h); // stops the decode thread
    }

    @Test public void fileReader() throws Exception {
        FunDecodeFileReader r = new FunDecodeFileReader(RuntimeEnvironment.getApplication(), null);
        // The cases are a readable PDF417, a blank picture that decodes to a bitmap but holds no
        // barcode, and a path with no file, where decodeFile gives null.
        assertEquals(PASS, r.readFile(png(tmp.getRoot(), PASS).getPath()));
        assertEquals("FAIL", r.readFile(png(tmp.getRoot(), null).getPath()));
        assertEquals("FAIL", r.readFile(tmp.getRoot() + "/none.png"));
    }
}
