package com.fendaren.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CopyOfosLanguage { 



private Map<String, String> map = new HashMap<String, String>();
private ArrayList<String> words = new ArrayList<String>();

/**
 * Parallel to LanguageNames: entry i here and entry i there name the same language, so both hold
 * 50 entries and any insertion or reordering must be made in both.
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
											"Український","اردو","Việt","Afrikaanse taal","中国人",
											"Kannada","Català","한국의","العربية","Shqiptar",
											"Azerice","\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456\u044f","Bengali","中国的","Indonesia",
											"Armenian","\u0641\u0627\u0631\u0633\u06cc","Galicia","Georgian","Indian"};



/**
 * Indexes both arrays, so valid values run 0 to 49; the default 0 selects "_EN" and "English".
 */
public int selectedLanguageIndex=0;

public CopyOfosLanguage(){
	Init1();
	Init2();
	Init3();
}


}
