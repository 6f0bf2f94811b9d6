/*
 * Keeps PNR strings in static fields, so every instance and the static accessors share one
 * process-wide value of each.
 */
package com.sv.database;

public class BookingSession {
	
	static String sessionPnr;
	 static String pnr;
	  
	  public static String getSessionPnr() {
		return sessionPnr;
	}
	public static void setSessionPnr(String sessionPnr) {
		BookingSession.sessionPnr = sessionPnr;
	}

	public String getPnr() {
	    return pnr;
	  }
	  public void setPnr(String userPnr) {
	    pnr = userPnr;
	  }

}
