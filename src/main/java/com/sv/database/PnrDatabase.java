/*
 * Wraps a SQLite database with three tables: pnrs with one row per PNR, codes with scanned code
 * strings linked by pnr, and Saudia_lang with a single language row. Callers must call open()
 * before any query and close() afterwards; each open builds a new helper and writable handle.
 * Queries hand back either cursors moved to their first row or single strings, and hasPnr takes
 * the PNR to look up from BookingSession's shared state.
 */
package com.sv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PnrDatabase {

	/**
	 * Null until open() runs; every query needs it.
	 */
	private SQLiteDatabase database;
	private final Context context;
	private DbOpenHelper dbHelper;

	public PnrDatabase(Context context) {
		this.context = context;
	}

	/**
	 * The first getWritableDatabase creates the file or upgrades it through the helper's onCreate
	 * or onUpgrade.
	 */
	public PnrDatabase open() {
		this.dbHelper = new DbOpenHelper(this.context);
		this.database = dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		// Closes the database handle too; reuse requires calling open() again.
		dbHelper.close();
	}

	public long insertCode(String decodedData, String pnr) {
		ContentValues v = new ContentValues();
		v.put("code", decodedData);
		v.put("pnr", pnr);

		// Returns the new row id, or -1 if the insert fails.
		return this.database.insert("codes", null, v);
	}

	public long insertPnr(String pnr, String name, String fromcity,
			String tocity, String flightno, String seatno) {
		ContentValues v = new ContentValues();
		v.put("pnr", pnr);
		v.put("name", name);
		v.put("fromCity", fromcity);
		v.put("toCity", tocity);
		v.put("flight_no", flightno);
		v.put("seat_no", seatno);
		// pnr is the primary key, so inserting an existing PNR fails and returns -1 without
		// changing the stored row.
		return this.database.insert("pnrs", null, v);
	}

	/**
	 * Builds one line per PNR as "pnr fromCity toCity"; rows (P1, A, B) and (P2, C, D) give "P1 A
	 * B\nP2 C D\n", and an empty table gives "".
	 */
	public String listPnrs() {
		String[] columns = {"pnr", "name", "fromCity", "toCity", "flight_no", "seat_no" } ;
		Cursor c = database.query("pnrs", columns, null, null, null, null, null);
		String pnrslist = "";
		int pnrno = c.getColumnIndex("pnr");
		int fromCity = c.getColumnIndex("fromCity");
		int toCity = c.getColumnIndex("toCity");
		// On an empty cursor moveToFirst fails and isAfterLast is true, so the loop body never
		// runs.
		for (c.moveToFirst(); c.isAfterLast() == false; c.moveToNext()) {
			pnrslist = pnrslist + c.getString(pnrno) + " "
					+ c.getString(fromCity) + " " + c.getString(toCity) +"\n";
		}
		c.close();

		return pnrslist;
	}

	/**
	 * Removes the PNR's codes, then its row; both deletes run whether or not rows matched, and the
	 * result is always null.
	 */
	public String deletePnr(String pnr) {
		if (this.database.delete("codes", "pnr=?", new String[] { pnr }) > 0) {
		}
		if (this.database.delete("pnrs", "pnr=?", new String[] { pnr }) > 0) {
		}
		return null;
	}

	/**
	 * Looks up the PNR held in BookingSession rather than a parameter, and answers "yes" or "no".
	 */
	public String hasPnr() {
		String[] columns = {"pnr",  "name", "fromCity", "toCity", "flight_no", "seat_no" } ;
		BookingSession bookingsession= new BookingSession();
		String pnr = bookingsession.getPnr();
		Cursor cursor = database.query("pnrs", columns, "pnr= ?", new String[] {pnr }, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.close();
			return "yes";
		}
		cursor.close();
		return "no";
	}

	// All stored PNRs, with pnr exposed as _id
	public Cursor getPnrList() {
		// Aliasing pnr as _id lets CursorAdapter bind the rows, since it needs an _id column.
		Cursor c = database.rawQuery(
				"SELECT pnr as _id,pnr,fromCity,toCity,flight_no FROM pnrs ", null);
		// Callers receive the cursor on its first row when there is one.
		if (c != null) {
			c.moveToFirst();
		}
		return c;

	}

	// Scanned codes stored for one PNR; null if the query fails
	public Cursor getCodes(String pnrs) {
		Cursor c = null;
		try {
			c = database.rawQuery("SELECT id as _id,code FROM codes where pnr = ?", new String[] {pnrs });
			if (c != null) {
				c.moveToFirst();
			}
		} catch (Exception e) {
			
			Log.i ("error" , e.toString());
			// A failed query yields null, so callers must check before using the cursor.
			c = null;
		}
		return c;

	}

	
	// Single fields of a stored PNR; empty if the PNR is unknown
	public String getFromCity(String pnrno) {
		String fromcity = "";
		Cursor c = null;
		try {
			c = database
					.rawQuery(
							"SELECT pnr as _id,pnr,fromCity,toCity,flight_no,seat_no FROM pnrs where pnr = ?",
							new String[] { pnrno });
			// pnr is the primary key, so at most one row matches.
			if (c.getCount() > 0) {
				c.moveToFirst();
				fromcity = c.getString(c.getColumnIndex("fromCity"));
				c.getString(c.getColumnIndex("toCity"));
				c.getString(c.getColumnIndex("flight_no"));
				c.getString(c.getColumnIndex("seat_no"));
				
			}
		} finally {
			c.close();
		}
		return fromcity;
	}

	/**
	 * Same query as getFromCity, returning toCity or "".
	 */
	public String getToCity(String pnrno) {
		String tocity = "";
		Cursor c = null;
		try {
			c = database
					.rawQuery(
							"SELECT pnr as _id,pnr,fromCity,toCity,flight_no,seat_no FROM pnrs where pnr = ?",
							new String[] { pnrno });
			if (c.getCount() > 0) {
				c.moveToFirst();
				c.getString(c.getColumnIndex("fromCity"));
				tocity = c.getString(c.getColumnIndex("toCity"));
				c.getString(c.getColumnIndex("flight_no"));
				c.getString(c.getColumnIndex("seat_no"));
				
			}
		} finally {
			c.close();
		}
		return tocity;
	}

	/**
	 * Same lookup, returning flight_no or "".
	 */
	public String getFlightNo(String pnrno) {

		String flightNo = "";
		Cursor c = null;
		try {
			c = database
					.rawQuery(
							"SELECT pnr as _id,pnr,fromCity,toCity,flight_no,seat_no FROM pnrs where pnr = ?",
							new String[] { pnrno });
			if (c.getCount() > 0) {
				c.moveToFirst();
				c.getString(c.getColumnIndex("fromCity"));
				c.getString(c.getColumnIndex("toCity"));
				flightNo = c.getString(c.getColumnIndex("flight_no"));
				c.getString(c.getColumnIndex("seat_no"));
				
			}
		} finally {
			c.close();
		}

		return flightNo;
	}

	/**
	 * Same lookup, returning seat_no or "".
	 */
	public String getSeatNo(String pnrno) {
		String seatno = "";
		Cursor c = null;
		try {
			c = database
					.rawQuery(
							"SELECT pnr as _id,pnr,fromCity,toCity,flight_no,seat_no FROM pnrs where pnr = ?",
							new String[] { pnrno });
			if (c.getCount() > 0) {
				c.moveToFirst();
				c.getString(c.getColumnIndex("fromCity"));
				c.getString(c.getColumnIndex("toCity"));
				c.getString(c.getColumnIndex("flight_no"));
				seatno = c.getString(c.getColumnIndex("seat_no"));
				
			}
		} finally {
			c.close();
		}

		return seatno;
	}
	
	/**
	 * language is written as the language code of the single row keyed by user_name 1.
	 * Returns the number of rows changed, 0 if that row is missing.
	 */
	public long updateLanguage(int language){
		 
		  ContentValues updatedRecord= new ContentValues();
		  // The column has TEXT affinity, so an int such as 2 is stored and later read back as
		  // "2".
		  updatedRecord.put("user_lang", language);
		  updatedRecord.put("user_name", "1");
		  
		  // Against the TEXT column the literal 1 is compared as the text '1', so the seeded row
		  // matches.
		  return database.update("Saudia_lang", updatedRecord,"user_name = 1 ", null);//the WHERE clause 
		  
		 }
		 
	/**
	 * Returns user_lang of the row keyed "1", which is "5" until updateLanguage changes it; if
	 * that row is absent the cursor is empty and getString throws.
	 */
	public String getLanguage()
			
			{
				
				Cursor c =database.rawQuery("SELECT user_lang as _id, user_lang  ,user_name FROM Saudia_lang where user_name = 1 ", null);
			c.moveToFirst();
				String lang = c.getString(c.getColumnIndex("user_lang"));
				c.close();
				
			return lang;
			}

	private static class DbOpenHelper extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "pnrsCodes";
		/**
		 * Opening a file created at version 1 runs onUpgrade with oldVersion 1.
		 */
		private static final int DATABASE_VERSION = 2;
		private static final String DATABASE_TABLEPNRCODES = "codes";
		private static final String DATABASE_TABLEPNRS = "pnrs";

		public DbOpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		// Creation of new Table....................
		@Override
		public void onCreate(SQLiteDatabase db) {

			// codes.pnr is a plain column with no foreign key, so deletePnr clears codes itself.
			db.execSQL("CREATE TABLE " + DATABASE_TABLEPNRCODES + " ("
					+ "id INTEGER PRIMARY KEY AUTOINCREMENT, " + "code TEXT, "
					+ "pnr TEXT" + ");");

			db.execSQL("CREATE TABLE " + DATABASE_TABLEPNRS + " " + "("
					+ "pnr TEXT PRIMARY KEY, " + "name TEXT, "
					+ "fromCity TEXT, " + "toCity TEXT, " + "flight_no TEXT, "
					+ "seat_no TEXT" + ");");
			// Seeded with one row keyed user_name "1", which updateLanguage and getLanguage both
			// target.
			db.execSQL("CREATE TABLE " + "Saudia_lang" + " " + "("	
					+ "user_lang TEXT, " + "user_name TEXT PRIMARY KEY" + ");");
			ContentValues languageRow = new ContentValues();
			languageRow.put("user_lang", "5");
			languageRow.put("user_name", "1");
			db.insert("Saudia_lang", null, languageRow);
			
			
			
		}

		// Handle Version History....................................
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Case 1 falls through into case 2, so an upgrade drops all three tables and rebuilds
			// them with onCreate, losing stored PNRs and codes; any other old version throws.
			switch (oldVersion) {
			case 1:

				db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLEPNRCODES);
				db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLEPNRS);
			case 2:
				db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLEPNRCODES);
				db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLEPNRS);
				db.execSQL("DROP TABLE IF EXISTS " + "Saudia_lang");
				onCreate(db);
				break;
			default:
				throw new IllegalStateException(
						"onUpgrade() with unknown oldVersion " + oldVersion);
			}
		}
	}

}
