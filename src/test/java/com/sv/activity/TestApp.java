package com.sv.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sv.config.AppState;
import com.sv.database.PnrDatabase;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the stored language, and the screen an activity started. */
final class TestApp {
    static void storeLanguage(int code) {
        PnrDatabase db = new PnrDatabase(RuntimeEnvironment.getApplication()).open();
        db.updateLanguage(code);
        db.close();
        AppState.setLanguage(String.valueOf(code));
    }

    static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
