package com.sv.activity;

import static com.sv.activity.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sv.config.AppState;
import com.sv.saudia.connect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How to use, the more menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void howToUsePagesMoveOnAndStartOpensHome() {
        AppState.setLanguage("2");
        ViewPagerStyle1Activity guide = open(ViewPagerStyle1Activity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertEquals(String.valueOf(page + 1), text(guide, page == 0 ? R.id.btn1 : R.id.btn2));
            TextView next = guide.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page)
                    .getView().findViewById(R.id.buttonCopyRight);
            assertEquals(page < 3 ? "Next" : "START", next.getText().toString());
            next.performClick();
        }
        Intent home = started(guide, Pdf417MobiDemo.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void moreMenuIsLabelledAndOpensEachScreen() {
        AppState.setLanguage("2");
        MoreActivity more = open(MoreActivity.class);
        int[] entries = {R.id.ButtonAboutApp, R.id.ButtonOtherApp, R.id.buttonCopyRight, R.id.ButtonCondittion};
        int[] labels = {R.string.aboutApp_EN, R.string.saudiaApps_EN, R.string.CopyRights_EN, R.string.ConditionAndTerms_EN};
        Class<?>[] screens = {AboutAppActivity.class, SaudiaAppActivity.class, CopyRightsActivity.class,
                TermsAndConditionsActivity.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(more.getString(labels[i]), text(more, entries[i]));
            more.findViewById(entries[i]).performClick();
            started(more, screens[i]);
        }
    }

    @Test
    public void pagesShowTheChosenLanguage() {
        AppState.setLanguage("3");
        AboutAppActivity about = open(AboutAppActivity.class);
        assertEquals(R.drawable.about_app_fr,
                shadowOf(about.findViewById(R.id.LinearLayoutAboutPage).getBackground()).getCreatedFromResId());
        CopyRightsActivity copyRights = open(CopyRightsActivity.class);
        assertEquals(copyRights.getString(R.string.CopyRights_Page_FR), text(copyRights, R.id.textViewCopyRights));
        ContactUsActivity contact = open(ContactUsActivity.class);
        assertEquals(contact.getString(R.string.ContactUs_Page_FR), text(contact, R.id.textViewCopyRights));
        TermsAndConditionsActivity terms = open(TermsAndConditionsActivity.class);
        assertEquals(terms.getString(R.string.TermAndConditions1_Page_FR), text(terms, R.id.textViewTermAndCond01));
        assertEquals(terms.getString(R.string.TermAndConditions2_Page_FR), text(terms, R.id.textViewTermAndCond02));
    }

    @Test
    public void otherAppsEntryOpensItsPage() {
        SaudiaAppActivity apps = open(SaudiaAppActivity.class);
        apps.findViewById(R.id.SaudiaApp1).performClick();
        Intent view = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://apps.airline.example/"), view.getData());
    }
}
