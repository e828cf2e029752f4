package com.fendaren.utility;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CopyOfosLanguage {
	public int selectedLanguageIndex=0;
	
    private Map<String, String> map = new HashMap<String, String>();
	private ArrayList<String> words=new ArrayList<String>();

	public String GetWord(String word, String lang) {
		// Dictionary keys are the word followed by the language code
		String finalWord=word + lang;
		String retWord = map.get(finalWord);
		return retWord != null ? retWord : word;
	}
	
	public void AddWord(String word)
	{
		String dictWord=GetWord(word);
		// Null only when word itself is null, because lookups fall back to the word.
		if (dictWord!=null)
			words.add(dictWord);
	}

	public String GetWord(int wordIndex) {
		// Indices past the end give an empty string, but a negative index still throws.
		return words.size() > wordIndex ? words.get(wordIndex) : "";
	}

	/**
	 * Any exception from the lookup, such as an index outside LanguageCodes, leaves the word
	 * untranslated.
	 */
	public String GetWord(String word) {
		try {
			word = GetWord(word,LanguageCodes[selectedLanguageIndex].toString());
		} catch (Exception ex) {
		}
            return word;
	}
	
	public void SetDefaultLanguage()
	{
		// The display name is in the default locale's own language and matched case-sensitively.
		// Later matches override earlier ones, and no match keeps the current index. Each index
		// must match that language's position in LanguageCodes.
		String locale=Locale.getDefault().getDisplayLanguage();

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
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
         
            Log.e("", String.format("key = %s value = %s", key, value));
        }
    }
    
}
