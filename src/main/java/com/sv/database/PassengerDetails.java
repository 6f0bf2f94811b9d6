/*
 * Holds a passenger's PNR, cities, flight and seat in static fields behind instance accessors, so
 * every instance reads and writes the same single set of values.
 */
package com.sv.database;

public class PassengerDetails {

	 static String toCity;
	 static String  flightNo;
	 static String pnr;
	 static String fromCity;
	 static String seatNo;
	  
	  /**
	   * Each getter returns null until its setter has run on any instance.
	   */
	  public String getPnr() {
	    return pnr;
	  }
	  public void setPnr(String userPnr) {
	    pnr = userPnr;
	  }
	  public String getFromCity() {
			 return fromCity;
			  
		 }
		  public void setFromCity(String fromcity) {
			 fromCity = fromcity;
			  }
		  
		  
		  public String getToCity() {
				 return toCity;
				  
			 }
			  public void setToCity(String tocity) {
				 toCity = tocity;
				  }
			  public String getFlightNo() {
				 return flightNo;
				  
			 }
			  public void setFlightNo(String flightno) {
				 flightNo = flightno;
				  }
			  
			  public String getSeatNo() {
					 return seatNo;
					  
				 }
				  public void setSeatNo(String seatno) {
					  seatNo = seatno;
					  }
}
