/*
 * Robolectric tests of Pdf417MobiDemo, LanguageActivity and VideoActivity. They cover the
 * first-start redirect, storing the chosen language and the art it picks, and button sizes
 * relative to the display on phone and tablet. They also cover the one-time pending message, the
 * scan menu's labels and destinations, the language button, and the path from ad to video.
 */
package com.sv.activity;

import static com.sv.activity.TestApp.started;
import static com.sv.activity.TestApp.storeLanguage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import com.sv.config.AppState;
import com.sv.database.PnrDatabase;
import com.sv.saudia.connect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen, the language screen and what the home screen opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void noPendingMessage() {
        // AppState is static, so the pending message is reset here to keep one test's dialog out
        // of another.
        AppState.setArabicMessage("");
    }

    private static Pdf417MobiDemo home() {
        // setup runs create, start and resume, so whatever the home screen starts or shows while
        // opening is already recorded.
        return Robolectric.buildActivity(Pdf417MobiDemo.class).setup().get();
    }

    private static int art(View view) {
        // getCreatedFromResId gives the drawable resource that a background came from, so art can
        // be compared by id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstStartOpensLanguageScreen() {
        // Nothing has stored a language here, and the home screen hands off to LanguageActivity
        // and finishes itself.
        Pdf417MobiDemo home = home();
        started(home, LanguageActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void chosenLanguageIsStoredAndHomeOpensInIt() {
        // Buttons and art pair up by index as Arabic, English and French; the stored language is
        // index + 1, so Arabic is "1".
        int[] buttons = {R.id.LangArab, R.id.LangEnd, R.id.LangFran};
        int[] scanArt = {R.drawable.scan_btn_ar, R.drawable.scan_btn_en, R.drawable.scan_btn_fr};
        for (int i = 0; i < 3; i++) {
            LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
            screen.findViewById(buttons[i]).performClick();
            Intent intent = started(screen, Pdf417MobiDemo.class);
            assertTrue(screen.isFinishing());
            assertEquals(String.valueOf(i + 1), new PnrDatabase(screen).open().getLanguage());
            // The home screen is built from the intent LanguageActivity started; with a language
            // now stored, it stays open.
            Pdf417MobiDemo home = Robolectric.buildActivity(Pdf417MobiDemo.class, intent).setup().get();
            assertFalse(home.isFinishing());
            assertEquals(scanArt[i], art(home.findViewById(R.id.btnScan)));
        }
    }

    @Test
    public void homeSizesButtonsRunsAdsAndShowsPendingMessageOnce() {
        storeLanguage(2);
        AppState.setArabicMessage("x");
        AppState.setEnglishMessage("Your codes are ready");
        Pdf417MobiDemo home = home();
        Point size = new Point();
        home.getWindowManager().getDefaultDisplay().getSize(size);
        Button scan = home.findViewById(R.id.btnScan);
        assertEquals(R.drawable.scan_btn_en, art(scan));
        assertEquals(R.drawable.contactus_btn_en, art(home.findViewById(R.id.btContactus)));
        // Heights are whole percents of the display height with integer division; an 800 pixel
        // display gives the scan button 800 * 8 / 100 = 64.
        assertEquals(size.y * 8 / 100, scan.getLayoutParams().height);
        assertEquals(size.y * 8 / 100, home.findViewById(R.id.linearLayout1).getLayoutParams().height);
        assertEquals(size.y * 15 / 100, home.findViewById(R.id.imageView1).getLayoutParams().height);
        ImageView ad = home.findViewById(R.id.imageView2ad);
        assertEquals(0, ad.getTag());
        assertEquals(R.drawable.ad1, shadowOf(ad.getDrawable()).getCreatedFromResId());

        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your codes are ready", shadowOf(message).getMessage());
        // Showing the message clears the pending Arabic text, so the second home() below opens no
        // new dialog.
        assertEquals("", AppState.getArabicMessage());
        home();
        assertSame(message, ShadowAlertDialog.getLatestAlertDialog());
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /**
     * sw600dp selects tablet resources, with btn art and a scan width of 70 percent of the display
     * width; 1280 wide gives 896.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletArtAndWidth() {
        storeLanguage(1);
        Pdf417MobiDemo home = home();
        Point size = new Point();
        home.getWindowManager().getDefaultDisplay().getSize(size);
        Button scan = home.findViewById(R.id.btnScan);
        assertEquals(R.drawable.btn1_ar, art(scan));
        assertEquals(size.x * 70 / 100, scan.getLayoutParams().width);
        assertEquals(size.y * 7 / 100, scan.getLayoutParams().height);
        assertEquals(R.drawable.btn6_ar, art(home.findViewById(R.id.btMore)));
        // With English stored, the tablet art drops the _ar suffix.
        storeLanguage(2);
        home = home();
        assertEquals(R.drawable.btn6, art(home.findViewById(R.id.btMore)));
        assertEquals(R.drawable.btn5, art(home.findViewById(R.id.btContactus)));
    }

    @Test
    public void scanMenuIsLabelledAndOpensEachWay() {
        storeLanguage(3);
        // The mode starts at 0, so the next assertion shows that tapping scan sets it to 1.
        AppState.setMode(0);
        Pdf417MobiDemo home = home();
        home.findViewById(R.id.btnScan).performClick();
        assertEquals(1, AppState.getMode());
        AlertDialog menu = home.dialog;
        assertTrue(menu.isShowing());
        // Language 3 is French: the scan label reads Scanner and cancel uses cancel_FR.
        assertEquals("Scanner", ((Button) menu.findViewById(R.id.ButtonScan)).getText().toString());
        assertEquals(home.getString(R.string.cancel_FR), ((Button) menu.findViewById(R.id.ButtonCancelScan)).getText().toString());
        menu.findViewById(R.id.ButtonCancelScan).performClick();
        assertFalse(menu.isShowing());

        // Choices and screens pair by index: ButtonScan opens FunDecoderActivity and
        // buttonManuleScan opens ManualPromoCodeActivity.
        int[] choices = {R.id.ButtonScan, R.id.buttonManuleScan};
        Class<?>[] screens = {FunDecoderActivity.class, ManualPromoCodeActivity.class};
        for (int i = 0; i < 2; i++) {
            home.findViewById(R.id.btnScan).performClick();
            // Each scan tap builds a new dialog and stores it in home.dialog, so the local
            // reference is refreshed before use.
            assertNotSame(menu, home.dialog);
            menu = home.dialog;
            menu.findViewById(choices[i]).performClick();
            assertFalse(menu.isShowing());
            started(home, screens[i]);
        }
    }

    @Test
    public void languageButtonReplacesHomeAndBackClosesIt() {
        storeLanguage(2);
        Pdf417MobiDemo home = home();
        home.findViewById(R.id.btLanguage).performClick();
        started(home, LanguageActivity.class);
        assertTrue(home.isFinishing());
        Pdf417MobiDemo again = home();
        // A freshly built home finishes on back instead of going anywhere else.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void adTapPlaysVideoInLanguageAndClosesAtEnd() {
        storeLanguage(1);
        Pdf417MobiDemo home = home();
        home.findViewById(R.id.imageView2ad).performClick();
        Intent intent = started(home, VideoActivity.class);
        // The ad's tag 0 travels as the string extra imageTag.
        assertEquals("0", intent.getStringExtra("imageTag"));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView view = video.findViewById(R.id.videoView1);
        // Language 1 plays the Arabic clip, and the shadow's path ends with that raw resource id.
        assertTrue(shadowOf(view).getVideoPath().endsWith("/" + R.raw.videoarabic));
        shadowOf(view).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertTrue(video.isFinishing());
    }
}
