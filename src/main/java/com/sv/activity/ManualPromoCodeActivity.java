/*
 * Lets the user type a flight number and booking reference, posts them as a form to a promo-code
 * endpoint and acts on the JSON reply. onCreate localizes the form from the AppState language code
 * and gives the button to ManualPromoCodeClickListener. PromoCodeFetchTask does the POST in the
 * background, readStream collects the body, and handleResponse stores codes and booking rows
 * through PnrDatabase before moving on to the next screen. handleResponse decides whether to store
 * anything by reading the sessionStore field, whose flag onGetCodesClick fills from
 * PnrDatabase.hasPnr. A failed request or unusable reply shows a connection toast and closes this
 * screen.
 */
package com.sv.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sv.saudia.connect.R;
import com.sv.config.AppState;
import com.sv.database.BookingSession;
import com.sv.database.PassengerDetails;
import com.sv.database.PnrDatabase;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManualPromoCodeActivity extends Activity {
	String promoScannerUrl;
	private ListView listView = null;
    /**
     * Shared by the storing branch of handleResponse, which opens it before the inserts and closes
     * it afterwards, or closes it on a JSON error before rethrowing.
     */
    PnrDatabase databaseHelper=new PnrDatabase(this);
    BookingSession sessionStore = new BookingSession();
    PassengerDetails flightInfo = new PassengerDetails();
	private ArrayAdapter adapter = null;
	RelativeLayout rootLayout;
	String requestString;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags and the no-title feature are set before setContentView, because Android
		// rejects requestFeature once content has been set.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.manual_scan_activity);
		AppState obj = new AppState();
		String language = obj.getLanguage();
		Typeface araFont = Typeface.createFromAsset(getAssets(),
				"fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
		Typeface engFont = Typeface.createFromAsset(getAssets(),
				"fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
		
		requestString = getIntent().getStringExtra("requestString");

		// The promo.scanner.url system property replaces the endpoint when set; otherwise the
		// built-in default is used.
		promoScannerUrl= System.getProperty("promo.scanner.url", "https://apps.airline.example/OBPM/PromoScannerV2.aspx");

		EditText flt, pnr;
		Button wifi;
		TextView tripInfo;

		flt = (EditText) findViewById(R.id.fltNumberMScan);
		pnr = (EditText) findViewById(R.id.pnrMScan);
		wifi = (Button) findViewById(R.id.getWifiCodesMScan);
		tripInfo = (TextView) findViewById(R.id.textViewflightinfoManule);

		// language selection ("1" is for arabic, "2" for english
		// and "3" for french)
		if (language.equals("1")) {

			flt.setHint(R.string.HintFlightNumber_AR);
			flt.setTypeface(araFont);

			pnr.setHint(R.string.HintBookingRef_AR);
			pnr.setTypeface(araFont);

			wifi.setText(R.string.GetCodeButton_AR);
			wifi.setTypeface(araFont);

			tripInfo.setText(R.string.tripInfo_AR);
			tripInfo.setTypeface(araFont);
			tripInfo.setBackgroundResource(R.drawable.fill);
		} else if (language.equals("2")) {

			flt.setHint(R.string.HintFlightNumber_EN);
			flt.setTypeface(engFont);

			pnr.setHint(R.string.HintBookingRef_EN);
			pnr.setTypeface(engFont);

			wifi.setText(R.string.GetCodeButton_EN);
			wifi.setTypeface(engFont);

			tripInfo.setText(R.string.tripInfo_EN);
			tripInfo.setTypeface(engFont);

		} else if (language.equals("3")) {

			flt.setHint(R.string.HintFlightNumber_FR);
			flt.setTypeface(engFont);

			pnr.setHint(R.string.HintBookingRef_FR);
			pnr.setTypeface(engFont);

			wifi.setText(R.string.GetCodeButton_FR);
			wifi.setTypeface(engFont);

			tripInfo.setText(R.string.tripInfo_FR);
			tripInfo.setTypeface(engFont);

		}

		ProgressBar pb = (ProgressBar) findViewById(R.id.progressBar1);
		// Hidden at start; nothing in this class shows it again.
		pb.setVisibility(ProgressBar.INVISIBLE);

		wifi.setOnClickListener(new ManualPromoCodeClickListener(this));

	}

	

	/**
	 * Joins every line of the reply with the line breaks dropped, so a body of "{\n}" comes back
	 * as "{}", then closes the stream it was given.
	 */
	private String readStream(InputStream is) throws IOException {

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line = "";
		String data = "";

		while ((line = reader.readLine()) != null)
			data += line;

		if (is != null)
			is.close();

		return data;
	}

	private void handleResponse(String data) throws JSONException {
		// store pnr details
		try {
			JSONObject object = new JSONObject(data);
			JSONObject object2 = object.getJSONObject("message");
			PnrDatabase dbHelper = new PnrDatabase(this);
			dbHelper.open();
			BookingSession sessionStore = new BookingSession();
			PassengerDetails flightInfo = new PassengerDetails();
			sessionStore.setPnr(object2
					.getString("PNR"));
			flightInfo.setPnr(object2
					.getString("PNR"));
			flightInfo.setFromCity(object2
					.getString("from"));
			flightInfo.setToCity(object2
					.getString("to"));
			flightInfo.setFlightNo(object2
					.getString("flt"));
			flightInfo.setSeatNo(object2
					.getString("seat"));
			sessionStore.setSessionPnr(dbHelper.hasPnr());
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// codes are only stored when no booking has been saved yet
		if (sessionStore.getSessionPnr().equals("no")) {
		    try {
		        databaseHelper.open();
		        // The reply is parsed again here. Each entry of message.promocodes.value is stored
		        // against message.PNR, and an empty array stores nothing but still goes on to read
		        // the messages.
		        JSONObject jObject = new JSONObject(data);
		        JSONObject object2 = jObject.getJSONObject("message");
		        JSONObject obtained = object2.getJSONObject("promocodes");
		        JSONArray array = obtained.getJSONArray("value");

		        for(int i=0;i<array.length();i++) {
		            Log.i("value 1", array.getString(i));
		            Log.i("value 11", array.getString(i));
		            databaseHelper.insertCode(array.getString(i),
		                            object2.getString("PNR"));
		            // The inner loop runs exactly once, so the booking row is inserted once per
		            // code: a reply with three codes calls insertCode three times and insertPnr
		            // three times.
		            for(int j=0;j<1;j++){
		                    databaseHelper.insertPnr(object2
		                                    .getString("PNR"),
		                            " ",
		                            object2.getString("from"), object2
		                            .getString("to"), object2.getString("flt"),
		                            object2.getString("seat"));
		            }
		        }

		        databaseHelper.close();
		        // A missing "Ar", "En" or "Fr" key throws here, after the codes are already
		        // inserted and the database is closed.
		        String arabicMessage = object2.getString("Ar");
		        String englishMessage = object2.getString("En");
		        String frenchMessage = object2.getString("Fr");

		        // A non-empty "Ar" value leads to the home screen, with AppState holding the
		        // "Ar", "En" and "Fr" values. Otherwise it goes to PromoCodeActivity2.
		        if (!"".equals(arabicMessage)) {
		            Intent intent = new Intent(ManualPromoCodeActivity.this,
		                    Pdf417MobiDemo.class);
		            AppState obj = new AppState();
					obj.setArabicMessage(arabicMessage);
		            obj.setEnglishMessage(englishMessage);
		            obj.setFrenchMessage(frenchMessage);
		            finish();
		            startActivity(intent);
		        } else {
		            Intent i = new Intent(ManualPromoCodeActivity.this,
		                    PromoCodeActivity2.class);
		            startActivity(i);
		            finish();
		        }

		    } catch (JSONException e) {
		        e.printStackTrace();
		        databaseHelper.close();
		        // Rethrowing makes fetchPromoCodes skip setting its result to 1, so the task
		        // reports failure.
		        throw e;
		    }
		} else {
		    // A booking is already saved, so nothing from the reply is stored and the user goes
		    // straight on to PromoCodeActivity2.
		    Intent i = new Intent(ManualPromoCodeActivity.this,
		            PromoCodeActivity2.class);
		    startActivity(i);
		    finish();
		}

	}

	void onGetCodesClick(View view) {
		PnrDatabase dbHelper = new PnrDatabase(this);
		dbHelper.open();
		// Sets the flag that handleResponse compares with "no" to choose between storing the reply
		// and skipping it.
		sessionStore.setSessionPnr(dbHelper.hasPnr());
		dbHelper.close();
	}

	/**
	 * Runs fetchPromoCodes off the main thread and reports its 1 (success) or 0 (failure) back on
	 * the main thread through showResult.
	 */
	public class PromoCodeFetchTask extends AsyncTask<String, Void, Integer> {

		@Override
		protected Integer doInBackground(String... urls) {
			return fetchPromoCodes(urls);
		}

		protected void onPostExecute(Integer result) {
			showResult(result);

		}

		protected Integer fetchPromoCodes(String... urls) {
			// Starts at 0, so any exception caught below is reported as a failure.
			Integer result = 0;
			try {

				EditText flt = (EditText) findViewById(R.id.fltNumberMScan);
				EditText pnr = (EditText) findViewById(R.id.pnrMScan);

				// Both are sent trimmed and upper-cased, as the click listener checked them.
				String pnrStr = pnr.getText().toString().trim().toUpperCase();
				String fltStr =  flt.getText().toString().trim().toUpperCase();

				URL website_url = new URL(urls[0]);
				String screenType = "";
				String passkey = "YOUR_PASSCODE";

				// Builds the form body with an empty screenType and the PNR and flight values
				// URL-encoded; for example PNR "ab12cd" and flight "sv 123" give
				// "PNR=AB12CD&Flt=SV+123".
				byte[] credentials = ("screenType=" + screenType + "&" + "Passcode=" +passkey + "&" + "PNR=" + URLEncoder.encode(pnrStr, "UTF-8") + "&"
						+ "Flt=" + URLEncoder.encode(fltStr, "UTF-8"))
						.getBytes(Charset.forName("UTF-8"));

				// Content-Length counts the UTF-8 bytes of the body, not its characters.
				int length = credentials.length;

				HttpURLConnection conn = (HttpURLConnection) website_url
						.openConnection();

				conn.setDoInput(true);
				conn.setDoOutput(true);
				// Redirects are not followed, so a 3xx reply fails the response-code check and
				// yields 0.
				conn.setInstanceFollowRedirects(false);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				conn.setRequestProperty("charset", "utf-8");
				conn.setRequestProperty("Content-Length",
						Integer.toString(length));

				// try-with-resources closes the request body before the response code is read.
				try (DataOutputStream wr = new DataOutputStream(
						conn.getOutputStream())) {
					wr.write(credentials);
				}

				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

					InputStream response = new BufferedInputStream(
							conn.getInputStream());
					String str = readStream(response);
					Log.i("responceeeeeee 2 ", str);
					// A JSON error in handleResponse skips the line below, so a malformed 200 reply
					// yields 0.
					handleResponse(str);
					result = 1; // Successful
				} else {
					result = 0; // "Failed to fetch data!";
				}
			} catch (Exception e) {
				Log.d("yahooooooo", String.valueOf(e.getLocalizedMessage()));
			}
			return result;
		}

		/**
		 * Only failure is shown to the user: a long toast, then this screen is closed so the user
		 * returns to the previous one.
		 */
		protected void showResult(Integer result) {
			if (result == 1) {
				Log.e("Http Connection", "accept to fetch data!");

			} else {
				Log.e("Http Connection", "Failed to fetch data!");
				Toast.makeText(getBaseContext(),
						"Kindly check your internet connection",
						Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}

}
