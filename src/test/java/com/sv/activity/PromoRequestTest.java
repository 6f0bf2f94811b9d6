package com.sv.activity;

import static com.renritor.decoder.ScanTest.within;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.sv.config.AppState;
import com.sv.database.PnrDatabase;
import com.sv.saudia.connect.R;

import java.net.InetSocketAddress;
import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 and 8: promo requests against a local stand-in server, codes stored, next screen. */
@RunWith(RobolectricTestRunner.class)
public class PromoRequestTest {
    static final String PASS = "M1DOE/JOHN            EABC123 JEDRUHSV  1020123Y012A0001 100";
    static final String CODES = "{\"message\":{\"PNR\":\"ABC123\",\"from\":\"JED\",\"to\":\"RUH\",\"flt\":\"SV1020\",\"seat\":\"12A\","
            + "\"promocodes\":{\"value\":[\"CODE0001\",\"CODE0002\"]},\"Ar\":\"\",\"En\":\"\",\"Fr\":\"\"}}";
    HttpServer server;
    volatile String got;

    void serve(int status, String reply) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            got = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            byte[] b = reply.getBytes(UTF_8);
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        System.setProperty("promo.scanner.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/OBPM/PromoScannerV2.aspx");
    }

    @Before
    @After
    public void resetState() {
        AppState.arabicMessage = AppState.englishMessage = AppState.frenchMessage = "";
        AppState.mode = 1;
        AppState.language = "1";
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        System.clearProperty("promo.scanner.url");
    }

    static PnrDatabase db() {
        return new PnrDatabase(RuntimeEnvironment.getApplication()).open();
    }

    static void started(Activity a, Class<?> screen) throws InterruptedException {
        assertTrue(within(10000, () -> shadowOf(a).peekNextStartedActivity() != null));
        TestApp.started(a, screen);
    }

    Activity scan() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PromoCodeActivity.class).putExtra("requestString", PASS);
        return Robolectric.buildActivity(PromoCodeActivity.class, i).setup().get();
    }

    Activity manual(String flt, String pnr) {
        AppState.setLanguage("2");
        Activity a = Robolectric.buildActivity(ManualPromoCodeActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.fltNumberMScan)).setText(flt);
        ((EditText) a.findViewById(R.id.pnrMScan)).setText(pnr);
        a.findViewById(R.id.getWifiCodesMScan).performClick();
        return a;
    }

    @Test
    public void scannedPassPostsItStoresCodesAndOpensCodesScreen() throws Exception {
        serve(200, CODES);
        started(scan(), PromoCodeActivity2.class);
        assertTrue(got.startsWith("screenType=" + URLEncoder.encode(PASS, "UTF-8")));
        assertEquals(2, db().getCodes("ABC123").getCount());
        assertEquals("JED", db().getFromCity("ABC123"));
    }

    @Test
    public void failedScanRequestShowsToastClosesAndStoresNothing() throws Exception {
        serve(500, CODES);
        Activity a = scan();
        assertTrue(within(10000, a::isFinishing));
        assertEquals("Kindly check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().getCodes("ABC123").getCount());
    }

    @Test
    public void replyWithoutCodesShowsToastAndCloses() throws Exception {
        serve(200, CODES.replace("\"promocodes\":{\"value\":[\"CODE0001\",\"CODE0002\"]},", ""));
        Activity[] screens = {scan(), manual("sv1020", "abc123")};
        for (Activity a : screens) {
            assertTrue(within(10000, a::isFinishing));
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void manualRequestNeedsBookingThenPostsUpperCasedBookingAndStoresCodes() throws Exception {
        serve(200, CODES);
        Activity a = manual("sv1020", "");
        assertFalse(within(1000, () -> got != null));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fltNumberMScan).getVisibility());
        ((EditText) a.findViewById(R.id.pnrMScan)).setText("abc123");
        a.findViewById(R.id.getWifiCodesMScan).performClick();
        started(a, PromoCodeActivity2.class);
        assertTrue(got, got.contains("PNR=ABC123&Flt=SV1020"));
        assertEquals(2, db().getCodes("ABC123").getCount());
    }

    @Test
    public void manualRequestWithServiceMessageOpensHomeWithMessage() throws Exception {
        serve(200, CODES.replace("\"CODE0001\",\"CODE0002\"", "").replace("\"Ar\":\"\",\"En\":\"\",\"Fr\":\"\"",
                "\"Ar\":\"\\u0644\\u0627 \\u0631\\u0645\\u0648\\u0632\",\"En\":\"no codes\",\"Fr\":\"pas de codes\""));
        started(manual("sv1020", "abc123"), Pdf417MobiDemo.class);
        assertEquals("\u0644\u0627 \u0631\u0645\u0648\u0632", AppState.getArabicMessage());
        assertEquals("no codes", AppState.getEnglishMessage());
        assertEquals("pas de codes", AppState.getFrenchMessage());
    }
}
