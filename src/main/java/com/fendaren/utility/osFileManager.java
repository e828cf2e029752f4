package com.fendaren.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

public class osFileManager {
	
	// Read the text file that stored in DATA folder of application
	public static String ReadTextFile(Context ctx, String FolderName, String TxtFileName) {
		/*
		 * FolderName = Name of Folder that has TXT File
		 * TxtFileName = Name of TXT File
		 */	
		FileReader read;
		BufferedReader br = null;
		String textToReturn = "";
		try {
			read = new FileReader(ctx.getFilesDir().toString()+ File.separator +FolderName+File.separator+TxtFileName);			
			br = new BufferedReader(read);
			String line = "";
			//Read TextFile line by line
	        while ((line = br.readLine()) != null) {
	        	// Every line, the last included, gets "\n", so a file without a final newline
	        	// comes back with one.
	        	textToReturn += line+"\n";
	        }
	        br.close();
			read.close();
	    } catch (IOException e) { 
	    	// A missing or unreadable file gives "", the same as an empty file.
	    	textToReturn = "";
		} finally {
			try { if (br != null) br.close(); } catch (IOException e) {}
		}
		return textToReturn;
	}
	
	// Write the TEXT file ( DATA folder of application ); false when it could not be written
	public static boolean WriteTextFile(Context ctx ,String FolderName, String TxtFileName, String data) {
		/*
		 * FolderName = Name of Folder that has TXT File
		 * TxtFileName = Name of TXT File
		 * data = Data
		*/
		FileWriter write = null;
		try {
			
			File myDir = new File(ctx.getFilesDir(), FolderName);
			myDir.mkdir();
			
			// false truncates any existing file; mkdir above creates only one folder level, so
			// FolderName must not nest.
			write = new FileWriter(ctx.getFilesDir().toString() + File.separator+FolderName+File.separator+TxtFileName, false);
			write.write(data);
			write.close();
			return true;
		} 
		catch (IOException e) {
			return false;
		}
		finally {
			try { if (write != null) write.close(); } catch (IOException e) {}
		}
		
	}
	
	
	public static boolean DeleteTextFile(Context ctx ,String FolderName, String TxtFileName) 
	{
		File txtFile = new File(ctx.getFilesDir(), FolderName + File.separator + TxtFileName);
		return txtFile.delete();
	}
	
	
	public static ArrayList<String> GetFilesInDirectory(Context ctx ,String FolderName, String Extension) 
	{
		File myDir = new File(ctx.getFilesDir(), FolderName);
		// Creating the folder first lets a fresh install list an empty folder instead of calling
		// listFiles on a missing one.
		myDir.mkdir();

		File[] files = myDir.listFiles();
		ArrayList<String> ListOfFiles = new ArrayList<String>();
	
		for (File file : files) 
		{
			if (!"*".equals(Extension)) {
				// Extension is matched anywhere in the full path, so ".txt" also picks up
				// "a.txt.bak".
				if (file.getPath().contains(Extension)) {
					ListOfFiles.add(file.getName());
				}
			} 
			else {
				ListOfFiles.add(file.getName());
			}
		}
		
		return ListOfFiles;
	}
	
	// Write the TEXT file ( external storage root )
	public static void WriteCachedFile(Context ctx ,String FileName, String Data) {
		/*
		 * FileName = Name of TXT File
		 * Data = Data
		*/
		try {			
			File cachedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator +FileName);
			cachedFile.createNewFile();			
			FileOutputStream fOut = new FileOutputStream(cachedFile);
			OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut, "UTF8");
			PrintWriter pw = new PrintWriter (myOutWriter);
			// println adds a line separator after Data; the stream truncates any earlier content.
			pw.println(Data.toString());
			pw.flush();
			pw.close();
		} catch (IOException e) {			
			e.printStackTrace();
		}	
	}
	
	// Send a file as EMAIL attachment
	public static void SendEmail(Context ctx, String Email, String Subject, String Body, String FileNameInd, String FileType) {
		/*
		 * FileNameInd = Path + Name of TXT File
		 */			
		Intent i = new Intent(Intent.ACTION_SEND);  
	    i.putExtra(Intent.EXTRA_EMAIL, new String[] { Email });  
	    i.putExtra(Intent.EXTRA_SUBJECT, Subject);  
	    i.putExtra(Intent.EXTRA_TEXT, Body);  
	    i.setType("plain/text");
	    File fileIn = new File(FileNameInd);  
	    Uri u = Uri.fromFile(fileIn);  
	    i.putExtra(Intent.EXTRA_STREAM, u);        
	    ctx.startActivity(Intent.createChooser(i, "Email :"));  
	}
	
	// Write the TEXT file ( external storage root ) and 
	// send Text file via EMAIL
	public static void SendEMailWithTextFile(Context ctx, String FileNameInd, String Data, String Subject, String Body, String Email) {
		/*
		 * FileNameInd = Name of TXT File
		 * Email = Target Address
		 */	
		
		WriteCachedFile(ctx, FileNameInd, Data);
		
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { Email });
	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Subject);
	    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Body);
	    emailIntent.setType("plain/text");
	    // Points at the same external-storage path WriteCachedFile just wrote, so the attachment
	    // matches Data; a failed write is only logged and the mail chooser still opens.
	    emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator +FileNameInd)));
	    ctx.startActivity(Intent.createChooser(emailIntent, "Email :"));
	}
}
