package com.fendaren.utility;

import java.util.ArrayList;
import java.util.HashMap;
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

}
