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

    // Language codes, one per entry of LanguageNames at the same index

    public static final String[] LanguageCodes = {
            "_EN",      //English
            "_DE",      //Deutsch
            "_FR",      //Français
            "_IT",      //Italiano
            "_BR",      //Português
            "_ES",      //Español
            "_DA",      //Dansk
            "_NL",      //Nederlands
            "_CR",      //Hrvatski
            "_SV",      //Svenska
            "_PL",      //Polski
            "_LV",      //Latvijas
            "_LT",      //Lietuvos
            "_HU",      //Magyar
            "_NB",      //Norsk
            "_FI",      //Suomi
            "_BG",      //български
            "_CS",      //český
            "_GA",      //na hÉireann
            "_EL",      //ελληνικά
            "_RO",      //Român
            "_RU",      //Pусский
            "_HE",      //עברית
            "_SR",      //Cрпски
            "_SK",      //Slovenčina
            "_SW",      //Kiswahili
            "_TM",      //Tamil
            "_TH",      //ภาษาไทย
            "_TE",      //Telugu
            "_TR",      //Türkçe
            "_UK",      //Український
            "_UR",      //اردو
            "_VI",      //Việt
            "_AF",      //Afrikaanse taal
            "_JA",      //中国人
            "_KN",      //Kannada
            "_CA",      //Català
            "_KO",      //한국의
            "_AR",      //العربية
            "_SQ",      //Shqiptar
            "_AZ",      //Azerice
            "_BE",      //Беларускія
            "_BN",      //Bengali
            "_ZH",      //中国的
            "_ID",      //Indonesia
            "_HY",      //Armenian
            "_FA",      //فارسی
            "_GL",      //Galicia
            "_KA",      //Georgian
            "_HI",      //Indian
    };

    public static final String[] LanguageNames = {
            "English",      //English
            "Deutsch",      //Deutsch
            "Français",     //Français
            "Italiano",     //Italiano
            "Português",    //Portuguese
            "Español",      //Español
            "Dansk",        //Dansk
            "Nederlands",   //Nederlands
            "Hrvatski",     //Hrvatski
            "Svenska",      //Svenska
            "Polski",       //Polski
            "Latvijas",     //Latvijas
            "Lietuvos",     //Lietuvos
            "Magyar",       //Magyar
            "Norsk",        //Norsk
            "Suomi",        //Suomi
            "български",    //Bulgarian
            "\u010desk\u00fd",        //Czech
            "na hÉireann",  //na hÉireann
            "ελληνικά",     //ελληνικά
            "Român",        //Român
            "P\u0443\u0441\u0441\u043a\u0438\u0439",      //Russian
            "עברית",        //עברית
            "C\u0440\u043f\u0441\u043a\u0438",       //Serbian
            "Sloven\u010dina",   //Slovak
            "Kiswahili",    //Kiswahili
            "Tamil",        //Tamil
            "ภาษาไทย",      //ภาษาไทย
            "Telugu",       //Telugu
            "Türkçe",       //Türkçe
            "Український",  //Український
            "اردو",         //اردو
            "Việt",         //Viet
            "Afrikaanse taal",//Afrikaans
            "中国人",        //中国人
            "Kannada",      //Kannada
            "Català",       //Català
            "한국의",        //한국의
            "العربية",      //العربية
            "Shqiptar",     //Shqiptar
            "Azerice",      //Azerbaijani
            "\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456\u044f",   //Belarusian
            "Bengali",      //Bengali
            "中国的",        //中国的
            "Indonesia",    //Indonesia
            "Armenian",     //Armenian
            "فارسی",        //فارسی
            "Galicia",      //Galician
            "Georgian",     //Georgian
            "Indian",       //Indian
    };

    /**
     * Indexes both LanguageCodes and LanguageNames, so the valid range is 0 to 49. The default 0
     * selects "_EN", English. Nothing here checks the range on assignment.
     */
    public int selectedLanguageIndex = 0;       //Index of the selected language

    /**
     * Instance fields, so each osLanguage holds its own separate tables.
     */
    private Map<String, String> map = new HashMap<String, String>();
    private ArrayList<String> words = new ArrayList<String>();

    /**
     * The word tables are filled here, once per instance, before the constructor returns.
     */
    public osLanguage() {

        // Fill the word tables
        Init1();
        Init2();
        Init3();

    }

    private void Init1() { Init1(map); }
    private void Init2() { Init2(map); }
    private void Init3() { Init3(map); }

    /**
     * Word tables, split in three so that no method passes the 64 KB bytecode limit. The key is
     * the English word followed by the language code. CopyOfosLanguage fills its map from here too.
     */
    static void Init1(Map<String, String> map) {
    }

    static void Init2(Map<String, String> map) {
    }

    static void Init3(Map<String, String> map) {
    }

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
