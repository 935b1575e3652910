/*
 * Wraps one SQLite database, "Mat" at version 1, which holds the game's score records. The nested
 * helper creates the tables the first time the database is opened. open() must run before
 * insertTable, createTable or getColumnData, since all three use the db field it sets; close()
 * releases it. Rows go in through insertTable and come back from getColumnData as two parallel
 * lists, player names and scores, in cursor order.
 */
package com.jalrerio.speedo_math;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DBAdapter { 
    
    /**
     * Created alongside the score table; nothing else in this class reads or writes this table.
     */
    private static final String DATABASE_CREATE ="create table temp (rno number, sname text);";
    private final Context context; 
    
    private DatabaseHelper DBHelper;
    private SQLiteDatabase db;
    private static String DATABASE_NAME = "Mat";
    private static int DATABASE_VERSION = 1;
    
    public DBAdapter(Context ctx) 
    {
        

        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
        
    }  
    /**
     * Hands the name and version to SQLiteOpenHelper, which calls onCreate on the first open and
     * onUpgrade when the stored version is lower than DATABASE_VERSION.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper   
    {
    
    
        DatabaseHelper(Context context) 
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            
        }
            
        @Override
		public void onCreate(SQLiteDatabase db) 
        {
            
           
            db.execSQL(DATABASE_CREATE);
            db.execSQL("create table if not exists score(" +
            		"id INTEGER PRIMARY KEY AUTOINCREMENT," +
            		"pname text," +
            		"type text," +
            		"level text," +
            		"time text," +
            		"questions integer," +
            		"Cans integer," +
            		"WAns integer," +
            		"score intgeger)");
           
        }
        
        @Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, 
        int newVersion) 
        {
            
            
            Log.w(" ", "Upgrading database from version " + oldVersion 
                    + " to "
                    + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS titles");
            onCreate(db);
        }
    }    
    

    public DBAdapter open()  
    {
        // Closing the helper first makes a repeated open() get a fresh connection. If
        // getWritableDatabase throws, the error is only logged and db keeps its earlier value.
        close();
    	try
    	{
    	 db = DBHelper.getWritableDatabase();
    	}
    	catch(Exception e)
    	{
    		Log.e("Error In Open", e.toString());
    	}
    	return this;
    }
    

    public void close() 
    {
    	try
    	{
        DBHelper.close();
    	}
    	catch(Exception e)
    	{
    		Log.e("Error in DB Close",e.toString());
    	}
    }

    
    /**
     * Runs whatever SQL statement it is given, not only CREATE TABLE. Errors, including a null db
     * after a failed open(), are logged and swallowed.
     */
    public void createTable(String TBNAME) 
   {
	   try
	   {
		   
		   db.execSQL(TBNAME);
	   }
	   catch(Exception e)
	   {
		   Log.e("Create Table Error", e.toString());
	   }
   }
    
    public long insertTable(String tablename, String nullcolumn, ContentValues value)
    {
    	// The result is the new row id from insert, or -1 when insert reports a failure. It stays
    	// 0 if an exception is thrown before insert returns.
    	long count=0;
    	try
    	{
    		
    		count = db.insert(tablename, nullcolumn, value);
    	}
    	catch(Exception e)
    	{
    		Log.e("insert Error",e.toString());
    	}
    	return count;
    }
    
   
    /**
     * Returns a two-element list: index 0 holds the pname values and index 1 the parsed score
     * values, row for row.
     */
    public ArrayList<Object> getColumnData()
    {
    	ArrayList<Integer> score = new ArrayList<Integer>();
    	ArrayList<String> name = new ArrayList<String>();
    	ArrayList<Object> ob= new ArrayList<Object>();
    	
    	try
    	{
    		String sql = "Select * from score";
    		Cursor c = db.rawQuery(sql, null);
    		// The count check keeps the do-while from reading a row of an empty table, which would
    		// throw and skip c.close().
    		if (c.getCount() > 0) 
    		{
    			c.moveToFirst();
    			do {

    				// Score is read as a string and parsed; a null or non-numeric value throws and
    				// ends the read with partial lists of the same length.
    				score.add(Integer.parseInt(c.getString(c.getColumnIndex("score"))));
    				name.add(c.getString(c.getColumnIndex("pname")));
    				

    			} while (c.moveToNext());
    		}
    		c.close();
    	}
    	catch(Exception e)
    	{
    		Log.e("Read Error", e.toString());
    	}
    	// Both lists are handed on even after an exception, so index 0 and 1 are always there.
    	ob.add(name);
    	ob.add(score);
    	return ob;
    }        
}
