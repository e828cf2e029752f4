package com.fendaren.utility;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class osLanguage {
	public int selectedLanguageIndex=0;
	private Map<String, String> map = new HashMap<String, String>();
	private ArrayList<String> words = new ArrayList<String>();
	
	public String GetWord(String eng,String lang)
	{
		String retWord=null;
		// The map key is the English word with the language code appended, so each language keeps
		// its own entry.
		String finalWord=eng+lang;
		retWord = map.get(finalWord);
		
		// A missing translation falls back to the English word, so this returns null only when eng
		// is null.
		if (retWord==null)
			retWord=eng;
		return retWord;
	}
	
	public void AddWord(String eng)
	{
		String dictWord = GetWord(eng);
		// Null is returned only for a null key, so only null keys are skipped.
		if (dictWord!=null)
			words.add(dictWord);
	
	}
	
	/** Returns the value of the word given from the list of dictionary words
	 * 
	 * @param index	index of the value from the list of words
	 * @return	the word at that index, or an empty string if the index is out of range
	 */
	public String GetWord(int index)
	{
		if (words.size()>index)
			return words.get(index);
		else
			return "";
	}
	/** Returns the value of english-requested word in the selected language
	 * 
	 * @param eng The key of the word (in english)
	 * @return	The value of the key in the current language
	 */
	public String GetWord(String eng) //return single given word in selected language
	{
		try
		{
			// Any exception here, such as selectedLanguageIndex falling outside LanguageCodes,
			// returns the English key unchanged.
			eng  = GetWord(eng,LanguageCodes[selectedLanguageIndex].toString());
			return eng;		
		}
		catch (Exception e)
		{
			return eng;
		}
	}

	public void SetDefaultLanguage()
	{
		// The language name is shown in the default locale's own language, so the checks use
		// native, case-sensitive names.
		String locale = Locale.getDefault().getDisplayLanguage();
		// The checks do not stop at a match: the last match wins, and with no match the index
		// stays as it was.
		if (locale.indexOf("English")>-1) {selectedLanguageIndex=0;}
		if (locale.indexOf("Deutsch")>-1) {selectedLanguageIndex=1;}
		if (locale.indexOf("français")>-1) {selectedLanguageIndex=2;}
		if (locale.indexOf("italiano")>-1) {selectedLanguageIndex=3;}
		if (locale.indexOf("português")>-1) {selectedLanguageIndex=4;}
		if (locale.indexOf("español")>-1) {selectedLanguageIndex=5;}
		if (locale.indexOf("dansk")>-1) {selectedLanguageIndex=6;}
		if (locale.indexOf("Nederlands")>-1) {selectedLanguageIndex=7;}
		if (locale.indexOf("svenska")>-1) {selectedLanguageIndex=9;}
		if (locale.indexOf("polski")>-1) {selectedLanguageIndex=10;}
		if (locale.indexOf("norsk bokmål")>-1) {selectedLanguageIndex=14;}
		if (locale.indexOf("Ελληνικά")>-1) {selectedLanguageIndex=19;}
		if (locale.indexOf("русский")>-1) {selectedLanguageIndex=21;}
		if (locale.indexOf("Türkçe")>-1) {selectedLanguageIndex=29;}

	}
	
	
	public void ListAll(Context context)
	{
		/*  -Utility to dump list of dictionary to a file in the device
		*/

		try {
			// Writes to the app's private files directory and replaces any earlier lang.txt.
			File gpxfile = new File(context.getFilesDir(), "lang.txt");
			FileWriter writer = new FileWriter(gpxfile);
			
			String key,value;
			for (Map.Entry<String, String> pairs : map.entrySet()) {
			    key=pairs.getKey();
			    value=pairs.getValue();
			    writer.append(String.format("value = %s key = %s\n",value,key));//list of strings	
			}
		writer.flush();
		writer.close();		
		} catch (IOException e) {
		e.printStackTrace();
		}
			
		Log.e("Bitti","Bitti");	
	}

}
