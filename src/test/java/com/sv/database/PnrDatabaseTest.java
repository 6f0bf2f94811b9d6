package com.sv.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the local store that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PnrDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bookingsCodesAndLanguage() {
        PnrDatabase db = new PnrDatabase(context).open();
        assertEquals("5", db.getLanguage());
        assertEquals(1, db.updateLanguage(3));
        assertEquals("3", db.getLanguage());

        assertTrue(db.insertPnr("ABC123", " ", "JED", "RUH", "SV1020", "12A") > 0);
        assertEquals(-1, db.insertPnr("ABC123", " ", "RUH", "JED", "SV1021", "3C"));
        assertEquals("JED", db.getFromCity("ABC123"));
        db.insertCode("CODE0001", "ABC123");
        db.insertCode("CODE0003", "XYZ789");
        new BookingSession().setPnr("ABC123");
        assertEquals("yes", db.hasPnr());

        db.deletePnr("ABC123");
        assertEquals("no", db.hasPnr());
        assertEquals(0, db.getCodes("ABC123").getCount());
        assertEquals(1, db.getCodes("XYZ789").getCount());
        db.close();
    }

    @Test
    public void upgradeFromOneOrTwoRebuildsTablesAndOtherVersionsThrow() throws Exception {
        java.lang.reflect.Constructor<?> make = Class.forName("com.sv.database.PnrDatabase$DbOpenHelper")
                .getDeclaredConstructor(Context.class);
        make.setAccessible(true);
        SQLiteOpenHelper helper = (SQLiteOpenHelper) make.newInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        for (int version = 1; version <= 2; version++) {
            db.execSQL("INSERT INTO codes (code, pnr) VALUES ('CODE0001', 'ABC123')");
            db.execSQL("UPDATE Saudia_lang SET user_lang = '2'");
            helper.onUpgrade(db, version, 2);
            PnrDatabase store = new PnrDatabase(context).open();
            assertEquals(0, store.getCodes("ABC123").getCount());
            assertEquals("5", store.getLanguage());
        }
        assertThrows(IllegalStateException.class, () -> helper.onUpgrade(db, 3, 2));
    }
}
