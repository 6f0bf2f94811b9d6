/*
 * Posts a scanned barcode string to a promo service and stores the result. onCreate takes
 * "requestString" from the launching Intent and starts PromoFetchTask. The task POSTs a form body
 * on a background thread and reads the reply into one string. saveResponse then parses its
 * "message" object and, depending on the pnrStore session value, first stores each promo code and
 * the flight row in PnrDatabase. Either way it opens PromoCodeActivity2 and finishes. If the
 * request or parsing fails, onPostExecute shows a connectivity toast and closes the screen.
 */
package com.sv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.sv.database.BookingSession;
import com.sv.database.PassengerDetails;
import com.sv.database.PnrDatabase;
import com.sv.saudia.connect.R;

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

public class PromoCodeActivity extends Activity {
	
	
	private ListView listView=null;
	private ArrayAdapter adapter=null; 
	  PnrDatabase pnrDatabase = new PnrDatabase(this);
	  BookingSession pnrStore = new BookingSession();
	  PassengerDetails flightInfo = new PassengerDetails();
	/**
	 * Can be null if the extra is missing; String.valueOf at encode time then sends the text
	 * "null".
	 */
	String requestString;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws an exception.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.promo_code_activity);
        
        requestString = getIntent().getStringExtra("requestString");
        
	       
 		// execute async task...
     	PromoFetchTask ft = new PromoFetchTask();
     	// The endpoint can be overridden through the "promo.scanner.url" system property;
     	// otherwise the built-in default is used.
     	ft.execute(System.getProperty("promo.scanner.url", "https://apps.carrier.example/OBPM/PromoScannerV2.aspx"));
     	
     	
     	
	}
	
	/**
	 * Lines are joined without separators, so a body of "a\nb" comes back as "ab". The stream is
	 * closed only after a full read; if readLine throws, it is left open. The reader uses the
	 * platform default charset.
	 */
	private String readStream(InputStream is) throws IOException {
        BufferedReader reader = null;
        String response="";
        reader = new BufferedReader(new InputStreamReader(is));
        String line = null;
        while ((line = reader.readLine()) != null) {
            response = response + line;
        }
        if (null != is) {
            is.close();
        }
        return response;
    }
	
	
	/**
	 * Runs on the task's background thread. The first block only fills local records and asks the
	 * database for a PNR status; its errors are printed and ignored.
	 */
	private void saveResponse(String resp) throws JSONException {
        JSONObject jObject = null;
        try {
			jObject = new JSONObject(resp);
	        JSONObject myobj = jObject.getJSONObject("message");
	        
	        PnrDatabase pnrDb = new PnrDatabase(this);
			pnrDb.open();
			BookingSession pnrStore = new BookingSession();
			PassengerDetails flightInfo = new PassengerDetails();
			pnrStore.setPnr(myobj.getString("PNR"));
			flightInfo.setPnr(myobj.getString("PNR"));
			flightInfo.setFromCity(myobj.getString("from"));
			flightInfo.setToCity(myobj.getString("to"));
			flightInfo.setFlightNo(myobj.getString("flt"));
			flightInfo.setSeatNo(myobj.getString("seat"));
				
			pnrStore.setSessionPnr(pnrDb.hasPnr());
			pnrDb.close();
			
			
		} catch (Exception e) {
	        e.printStackTrace();
	    }
        // The branch is chosen by the session value held in the activity's pnrStore field.
        if(pnrStore.getSessionPnr().equals("no")){
		
        JSONArray myarray = null;	
        PnrDatabase pnrDb = new PnrDatabase(this);
        try {
        	pnrDb.open();
			jObject = new JSONObject(resp);
	        JSONObject freePNRobj = jObject.getJSONObject("message");
	        JSONObject promoObj = freePNRobj.getJSONObject("promocodes");

	        // Codes come from message.promocodes.value, a JSON array of strings.
	        myarray = promoObj.getJSONArray("value");
	 // Extract data from the array list (myarray)

			         for(int i=0; i<myarray.length(); i++)
			        {													
					 	Log.i("value 1",myarray.getString(i) );
						Log.i("value 11",myarray.getString(i));
		          		         	
						pnrDb.insertCode(myarray.getString(i), freePNRobj.getString("PNR"));
						// The inner loop runs exactly once, so insertPnr is called once for each
						// code. For example, 3 codes give 3 insertCode and 3 insertPnr calls with
						// the same PNR data.
						for(int j=0; j<1; j++){		
							
							pnrDb.insertPnr(freePNRobj.getString("PNR"), " ", freePNRobj.getString("from"), freePNRobj.getString("to"), freePNRobj.getString("flt"), freePNRobj.getString("seat"));
						}
		          	}
		           
		            pnrDb.close();
			        // Reached only after every code is stored; the database is closed first.
			        Intent newIntent = new Intent(this, PromoCodeActivity2.class);	
			        
			    	startActivity(newIntent);
			    	finish();
			    } catch (JSONException e) {
			        
			        // On a JSON error this method neither starts the next screen nor finishes; the
			        // error reaches doInBackground, which then returns 0.
			        e.printStackTrace();
			        pnrDb.close();
			        throw e;
			    }
        	}
        else{
        	Intent newIntent = new Intent(this, PromoCodeActivity2.class);	
	        
	    	startActivity(newIntent);
	    	finish();
        }
    }
	
	/**
	 * Returns 1 only when the server answers HTTP 200 and saveResponse completes without throwing;
	 * otherwise it returns 0.
	 */
	public class PromoFetchTask extends AsyncTask<String, Void, Integer> {
		
		protected Integer doInBackground(String... urls) {
	        int flag = 0;
	        
	        try {
	        	URL url=null;
	            url = new URL(urls[0]);
	           
				HttpURLConnection urlConnection = null;
				
	                // The scanned text is URL-encoded as the screenType field; the other fields
	                // are fixed.
	                String postData = "screenType=" + URLEncoder.encode(String.valueOf(requestString), "UTF-8") + "&Passcode=YOUR_PASSCODE&PNR=&Flt=";
	             
	                byte[] postDataBytes = postData.getBytes(Charset.forName("UTF-8"));

	                // Content-Length counts UTF-8 bytes, not characters: "é" adds 2 to the length.
	                int postDataLength = postDataBytes.length;
	                
	              //Opens the connection
					urlConnection = (HttpURLConnection) url.openConnection();
					
					//Enable reading and writing
					urlConnection.setDoInput(true);
					// Output must be enabled before getOutputStream, otherwise the body cannot be
					// sent.
					urlConnection.setDoOutput(true);
					//Disable redirection handling
					urlConnection.setInstanceFollowRedirects(false);
					//Set HTTP method to POST. By default, it is GET
					urlConnection.setRequestMethod("POST");
					//Content-Type and Content-Length headers for the form body
					urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
					urlConnection.setRequestProperty("charset", "utf-8");
					urlConnection.setRequestProperty("Content-Length", Integer.toString(postDataLength));

					//Creates a new data output stream to write data
					
					try (DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream())) {
						//Writes string data to the output stream
						wr.write(postDataBytes);
					}
					
					// getResponseCode sends the request and waits for the status; a non-200 reply
					// leaves the flag at 0 without throwing.
					if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
						InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
						String response = readStream(inputStream);
		    	        Log.i("responceeeeeee 2 ",response);
		    	        saveResponse(response);
						flag = 1;
					}
	            
	        } catch(Exception e){
	        	// Any network, I/O or JSON error ends up here and keeps the flag at 0.
	        	Log.d("yahooooooo", String.valueOf(e.getLocalizedMessage()));
	        }
	        
	        return flag;
	    }
		
	    // onPostExecute displays the results of the AsyncTask.
	    protected void onPostExecute(Integer result) {
	        // On success, saveResponse has already started the next screen and finished this one,
	        // so only a log line is written. On failure, the user gets the toast and this screen
	        // closes.
	        if(result == 1) {
	        	Log.e("Http Connection","accept to fetch data!");
	        }else{
	        	Log.e("Http Connection", "Failed to fetch data!");
	        	Toast.makeText(getBaseContext(), "Kindly check your internet connection", Toast.LENGTH_LONG).show();
	        	finish();
	        }
	     }
	}
	
}
