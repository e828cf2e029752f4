package com.fendaren.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
* Source file of osIO class.<br>
* This is a file IO functions class. 
*/
public class osIO
{
	/** Broadcasts a request to enable GPS; false when the system refuses the broadcast. */
	public static boolean TurnOnGPS(Activity activity)
	{
		// A refused broadcast, such as a protected system action, returns false, so the caller
		// knows the GPS state did not change.
		try
		{
		    // The action string and the boolean "enabled" extra carry the request; nothing is read
		    // back to confirm it.
		    Intent beacon = new Intent("android.location.GPS_ENABLED_CHANGE");
		    beacon.putExtra("enabled", true);
		    activity.sendBroadcast(beacon);
		    return true;
		}
		catch (Exception ex) 
		{
			return false;
		}
	}

	/** Broadcasts a request to disable GPS; false when the system refuses the broadcast. */
	public static boolean TurnOffGPS(Activity activity)
	{
		try
		{
		    Intent beacon = new Intent("android.location.GPS_ENABLED_CHANGE");
		    beacon.putExtra("enabled", false);
		    activity.sendBroadcast(beacon);
		    return true;
		}
		catch (Exception ex) 
		{
			return false;
		}
	}

	/** Enables WiFi. */
	public static void TurnOnWiFi(Activity activity)
	{
		try
		{
		    // Any failure here, including a null service cast and dereferenced below, is swallowed
		    // by the catch.
		    WifiManager wifiManager = (WifiManager)activity.getSystemService(Context.WIFI_SERVICE);
			wifiManager.setWifiEnabled(true);
		}
		catch (Exception ex) 
		{
			
		}
	}

	/** Disables WiFi. */
	public static void TurnOffWiFi(Activity activity)
	{
		try
		{
		    WifiManager wifiManager = (WifiManager)activity.getSystemService(Context.WIFI_SERVICE);
			wifiManager.setWifiEnabled(false);
		}
		catch (Exception ex) 
		{
			
		}
	}

	/** Writes a given text to a file. */
	public static void WriteTextToFile(String fName, String content, Context context)
	{
	     FileWriter write = null;
	     try
	     {
	         // The path is the app's files directory plus fName, and false truncates an existing
	         // file rather than appending to it.
	         write=new FileWriter(context.getFilesDir().toString() + File.separator +  fName, false);
	         write.write(content);
	         write.close();
	     } 
	     catch(IOException ex) 
	     {
	         Log.d("WriteTextToFile", ex.getMessage());
	     }
	     finally
	     {
	         try { if (write != null) write.close(); } catch (IOException ex) {}
	     }
 	}

	/** Writes a given text to a file. */
	public static void WriteTextToFile2(String fName, String content, Context context)
	{
		try{
	        //file output content data
			FileOutputStream fos = context.openFileOutput(fName, Context.MODE_PRIVATE);
	        // getBytes() encodes with the platform default charset.
	        fos.write(content.getBytes());
	        fos.close();
   	    } 
	    catch(IOException io) 
	    {
	    	Log.d("WriteTextToFile2", io.getMessage());
	    }
	}

    /** Writes a given text to a file. */
    public static void WriteTextToFile3(String fName, String content, Context context)
    {
        try
        {
            //file output content data
            File root = android.os.Environment.getExternalStorageDirectory();
            // When external storage is not writable, nothing is written and nothing is logged.
            if(root.canWrite())
            {
                FileOutputStream out = null;
                // The "Data" folder under external storage is made when it is missing.
                File file = new File(root.getAbsolutePath()+"/Data", fName);
                file.getParentFile().mkdirs();
                try {
                    out = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    out.write(content.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch(Exception io)
        {
            Log.d("WriteTextToFile3", io.getMessage());
        }
    }


    /** Reads a text from a file. */
	public static String ReadTextFromFile(String fName, Context context)
	{
		String s="";
		BufferedReader br = null;
	     try
	     {
	         FileReader read=new FileReader(context.getFilesDir().toString() + File.separator + fName);
	         br = new BufferedReader(read);
	         String line;
	         // Every line gets a trailing "\n", the last one included, so a file without a final
	         // newline reads back with one added.
	         while ((line = br.readLine()) != null)                  
	             s=s + line+"\n";
	         
	         br.close(); 
	         read.close();
	     } 
	     catch(IOException ex)
	     {
	          Log.d("ReadTextFromFile", ex.getMessage());
	          // Any IO failure, such as a missing file, returns the empty string, the same as an
	          // empty file.
	          s="";
	     }
	     finally
	     {
	         try { if (br != null) br.close(); } catch (IOException ex) {}
	     }
	     return s;
	} 

	public static void RemoveFile(String fName)
	{
		new File(fName).delete();
	} 

	/** Writes a given text to a file; false when it could not be written. */
	public static boolean WriteTextToFileLocal(String fName, String content)
	{
	     try
	     {
	         // getDataDirectory() has no trailing separator, so fName needs a leading "/", as in
	         // "/data/<package>/files/name", the app's own folder.
	         FileWriter write=new FileWriter(android.os.Environment.getDataDirectory().toString() + fName, false);
	         write.write(content);
	         write.close();
	         return true;
	     } 
	     catch(IOException ex) 
	     {
	         return false;
	     }
	} 

	public static String ConvertStreamToString(java.io.InputStream is) 
	{
	    // Decodes with the platform default charset and appends "\n" after every line.
	    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	    StringBuilder sb = new StringBuilder();
	    String line = null;
	    try {
	        while ((line = reader.readLine()) != null) {
	            sb.append(line + "\n");
	        }
	    } catch (IOException e) {
	    } finally {
	        try {
	            // The stream is always closed here, even after a read error, which returns the
	            // text read so far.
	            is.close();
	        } catch (IOException e) {
	        }
	    }
	    return sb.toString();
	}

	/** Reads a text from a raw resource. */
	public static String ReadTextFromFileLocal(int rid, Context context) throws java.io.IOException
	{
	    Resources r = context.getResources();
	    InputStream is = r.openRawResource(rid);
	    String text = ConvertStreamToString(is);
	    // is was already closed inside ConvertStreamToString.
	    is.close();
	    return text;
	} 

	public static void RemoveFileLocal(String fName)
	{
		new File(android.os.Environment.getDataDirectory().toString() + fName).delete();
	} 
}
