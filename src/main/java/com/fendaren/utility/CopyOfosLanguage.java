/*
 * Looks up translated words in a string map keyed by a word followed by a language code such as
 * "_DE", and keeps a list of translated words that can be read back by position. The constructor
 * passes the shared map to the three osLanguage initialisers in order. selectedLanguageIndex picks
 * the code from LanguageCodes, and SetDefaultLanguage can set it from the device locale.
 */
package com.fendaren.utility;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CopyOfosLanguage { 



private Map<String, String> map = new HashMap<String, String>();
private ArrayList<String> words = new ArrayList<String>();

/**
 * Parallel to LanguageNames: both hold 50 entries, and the same index gives a code and its display
 * name.
 */
public static final String[] LanguageCodes={"_EN","_DE","_FR","_IT","_BR","_ES","_DA","_NL","_CR","_SV",
											"_PL","_LV","_LT","_HU","_NB","_FI","_BG","_CS","_GA","_EL",
											"_RO","_RU","_HE","_SR","_SK","_SW","_TM","_TH","_TE","_TR",
											"_UK","_UR","_VI","_AF","_JA","_KN","_CA","_KO","_AR","_SQ",
											"_AZ","_BE","_BN","_ZH","_ID","_HY","_FA","_GL","_KA","_HI"};

public static final String[] LanguageNames={"English","Deutsch","Français","Italiano","Português",
											"Español","Dansk","Nederlands","Hrvatski","Svenska",
											"Polski","Latvijas","Lietuvos","Magyar","Norsk",
											"Suomi","български","český","na hÉireann","ελληνικά",
											"Român","P\u0443\u0441\u0441\u043a\u0438\u0439","עברית","C\u0440\u043f\u0441\u043a\u0438","Slovenčina",
											"Kiswahili","Tamil","ภาษาไทย","Telugu","Türkçe",
											"Український","اردو","Việt","Afrikaanse taal","日本語",
											"Kannada","Català","한국의","العربية","Shqiptar",
											"Azerice","\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456\u044f","Bengali","中国的","Indonesia",
											"Armenian","\u0641\u0627\u0631\u0633\u06cc","Galicia","Georgian","Indian"};



/**
 * Index into LanguageCodes and LanguageNames; it starts at 0, the English entry.
 */
public int selectedLanguageIndex=0;

public CopyOfosLanguage(){
	Init1();
	Init2();
	Init3();
}

private void Init1() { osLanguage.Init1(map); }
private void Init2() { osLanguage.Init2(map); }
private void Init3() { osLanguage.Init3(map); }

	public String GetWord(String word, String lang) {
		// Dictionary keys are the word followed by the language code
		String finalWord=word + lang;
		String retWord = map.get(finalWord);
		// When no entry exists, the untranslated word is returned, so callers never get null for a
		// non-null word.
		return retWord != null ? retWord : word;
	}
	
	public void AddWord(String word)
	{
		// A null word with no matching entry yields null, so nothing is added in that case.
		String dictWord=GetWord(word);
		if (dictWord!=null)
			words.add(dictWord);
	}

	public String GetWord(int wordIndex) {
		// An index at or past the end of the list gives an empty string instead of throwing.
		return words.size() > wordIndex ? words.get(wordIndex) : "";
	}

	public String GetWord(String word) {
		// If selectedLanguageIndex is outside 0..49, the array access throws and the catch returns
		// the word unchanged.
		try {
			word = GetWord(word,LanguageCodes[selectedLanguageIndex]);
		} catch (Exception ex) {
		}
            return word;
	}
	
	public void SetDefaultLanguage()
	{
		// getDisplayLanguage names the language in the default locale's own language, for example
		// "Deutsch" for German, which is why the checks below match native names.
		String locale=Locale.getDefault().getDisplayLanguage();

        // The checks run in sequence, so a later match overrides an earlier one, and an unmatched
        // locale leaves the index as it was.
        if (locale.indexOf("English")>-1)
            selectedLanguageIndex=0;
        if (locale.indexOf("Deutsch")>-1)
            selectedLanguageIndex=1;
        if (locale.indexOf("fran\u00e7ais")>-1)
            selectedLanguageIndex=2;
        if (locale.indexOf("italiano")>-1)
            selectedLanguageIndex=3;
        if (locale.indexOf("portugu\u00eas")>-1)
            selectedLanguageIndex=4;
        if (locale.indexOf("espa\u00f1ol")>-1)
            selectedLanguageIndex=5;
        if (locale.indexOf("dansk")>-1)
            selectedLanguageIndex=6;
        if (locale.indexOf("Nederlands")>-1)
            selectedLanguageIndex=7;
        if (locale.indexOf("svenska")>-1)
            selectedLanguageIndex=9;
        if (locale.indexOf("polski")>-1)
            selectedLanguageIndex=10;
        if (locale.indexOf("norsk bokm\u00e5l")>-1)
            selectedLanguageIndex=14;
        if (locale.indexOf("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")>-1)
            selectedLanguageIndex=19;
        if (locale.indexOf("\u0440\u0443\u0441\u0441\u043a\u0438\u0439")>-1)
            selectedLanguageIndex=21;
        if (locale.indexOf("T\u00fcrk\u00e7e")>-1)
            selectedLanguageIndex=29;
    }
	
    public void ListAll(){
        // HashMap iteration order is unspecified, so entries are logged in no particular order,
        // each at error level with an empty tag.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
         
            Log.e("", String.format("key = %s value = %s", key, value));
        }
    }

}
