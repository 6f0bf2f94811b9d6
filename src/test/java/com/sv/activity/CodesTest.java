/*
 * Robolectric tests of PromoCodeActivity2 and WifiCodesActivity over a PnrDatabase filled by
 * store. The codes test reads the booking header and the list, then follows a share click to the
 * chooser. The history tests cover the empty state, opening a booking by list position, and
 * deleting through the long-press dialog.
 */
package com.sv.activity;

import static com.sv.activity.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sv.config.AppState;
import com.sv.database.PnrDatabase;
import com.sv.saudia.connect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The codes screen and the WiFi codes history. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest {
    @Before
    public void english() {
        // The language lives in static AppState, so each test sets it instead of relying on test
        // order.
        AppState.setLanguage("2");
    }

    private static void store(String pnr, String from, String to, String flight, String... codes) {
        PnrDatabase db = new PnrDatabase(RuntimeEnvironment.getApplication()).open();
        // Every booking gets seat 12A, which is the last word the header assertion expects.
        db.insertPnr(pnr, " ", from, to, flight, "12A");
        // Codes are tied to their booking by pnr, which is also the position extra that
        // PromoCodeActivity2 is opened with.
        for (String code : codes) {
            db.insertCode(code, pnr);
        }
        db.close();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void codesScreenShowsBookingAndSharesEachCode() {
        store("ABC123", "JED", "RUH", "SV1020", "CODE0001", "CODE0002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromoCodeActivity2.class).putExtra("position", "ABC123");
        PromoCodeActivity2 screen = Robolectric.buildActivity(PromoCodeActivity2.class, intent).setup().get();
        View header = screen.getWindow().getDecorView();
        // The fields come in the order pnr, flight, from, to and seat, joined by spaces; in the
        // header, textViewCodes holds the origin JED, not a code.
        assertEquals("ABC123 SV1020 JED RUH 12A", text(header, R.id.textViewPRN) + " " + text(header, R.id.textViewText) + " "
                + text(header, R.id.textViewCodes) + " " + text(header, R.id.textViewTo) + " " + text(header, R.id.textViewSeatNo));
        ListView list = screen.findViewById(R.id.codeslist);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second stored code, so rows follow insertion order here.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("CODE0002", text(row, R.id.textViewCodes));
        assertEquals(screen.getString(R.string.Share_EN), text(row, R.id.btn_share));
        row.findViewById(R.id.btn_share).performClick();
        // The click starts a chooser that wraps the SEND intent, so the share details are read
        // from its EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("CODE0002", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void historyWithoutCodesShowsEmptyState() {
        WifiCodesActivity history = Robolectric.buildActivity(WifiCodesActivity.class).setup().get();
        assertEquals(history.getString(R.string.NoWifiCodes2_Page_EN), text(history.getWindow().getDecorView(), R.id.tvNoWifi2));
    }

    @Test
    public void historyOpensBookingsAndDeletesOnYes() {
        store("ABC123", "JED", "RUH", "SV1020", "CODE0001");
        store("XYZ789", "RUH", "LHR", "SV0115", "CODE0003");
        WifiCodesActivity history = Robolectric.buildActivity(WifiCodesActivity.class).setup().get();
        ListView list = history.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // A null view at position 0 still opens the first stored booking, ABC123.
        list.performItemClick(null, 0, 0);
        assertEquals("ABC123", started(history, PromoCodeActivity2.class).getStringExtra("position"));

        // First No, then Yes, each on a fresh long-press dialog for row 0; only the Yes pass
        // deletes, which leaves one row.
        for (int answer : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            ask.getButton(answer).performClick();
            // Idling the main looper lets the dialog's click handling finish before the next pass
            // or the checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the delete, ABC123 has no codes left, XYZ789 keeps its one, and row 0 now opens
        // XYZ789.
        assertEquals(1, list.getAdapter().getCount());
        PnrDatabase db = new PnrDatabase(history).open();
        assertEquals(0, db.getCodes("ABC123").getCount());
        assertEquals(1, db.getCodes("XYZ789").getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("XYZ789", started(history, PromoCodeActivity2.class).getStringExtra("position"));
    }
}
