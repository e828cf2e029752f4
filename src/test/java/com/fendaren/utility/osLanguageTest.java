/*
 * Checks osLanguage and CopyOfosLanguage: the dictionary that ListAll writes out, word lookup with
 * English fallback, the ordered list built by AddWord, and choosing a language from the default
 * locale. Tests that change the default locale rely on the After method to restore it.
 */
package com.fendaren.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class osLanguageTest {

	Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	@Test
	public void everyLanguageButEnglishHasEveryWord() throws Exception {
		// ListAll writes lang.txt in the files folder, one line per translated word, each ending
		// with a three-character language code such as "_DE".
		new osLanguage().ListAll(RuntimeEnvironment.getApplication());
		List<String> lines = Files.readAllLines(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lang.txt").toPath());
		Map<String, Integer> perCode = new HashMap<String, Integer>();
		for (String line : lines) {
			String code = line.substring(line.length() - 3);
			perCode.put(code, perCode.containsKey(code) ? perCode.get(code) + 1 : 1);
		}
		assertEquals(49, perCode.size());
		// Index 0 is skipped as the English key language; each of the others must have 62 words.
		for (int i = 1; i < osLanguage.LanguageCodes.length; i++)
			assertEquals(osLanguage.LanguageCodes[i], 62, (int) perCode.get(osLanguage.LanguageCodes[i]));
		// Georgian calendar words are Mkhedruli: no Mtavruli capitals (U+1C90..U+1CBF), which old fonts show as boxes
		Map<String, String> words = new HashMap<String, String>();
		osLanguage.Init1(words);
		osLanguage.Init2(words);
		osLanguage.Init3(words);
		for (Map.Entry<String, String> word : words.entrySet())
			assertFalse(word.getKey(), word.getValue().matches(".*[\u1C90-\u1CBF].*"));
	}

	@Test
	public void getWordTranslatesOrFallsBackToEnglish() {
		osLanguage language = new osLanguage();
		language.selectedLanguageIndex = 1;
		// Index 1 gives German words, and the code "_DE" selects the same language explicitly.
		assertEquals("Periode", language.GetWord("Period"));
		assertEquals("Periode", language.GetWord("Period", "_DE"));
		// A word with no entry, and an index out of range such as 50 or -1, both return the
		// English key as it is.
		assertEquals("Unknown word", language.GetWord("Unknown word"));
		language.selectedLanguageIndex = 0;
		assertEquals("Period", language.GetWord("Period"));
		language.selectedLanguageIndex = 50;
		assertEquals("Period", language.GetWord("Period"));

		CopyOfosLanguage copy = new CopyOfosLanguage();
		copy.selectedLanguageIndex = 1;
		assertEquals("Periode", copy.GetWord("Period"));
		copy.selectedLanguageIndex = -1;
		assertEquals("Period", copy.GetWord("Period"));
	}

	@Test
	public void addWordKeepsTheTranslatedWordsInOrder() {
		osLanguage language = new osLanguage();
		language.selectedLanguageIndex = 1;
		// AddWord stores the translation in the selected language; GetWord(int) reads them back in
		// order and gives "" past the end.
		language.AddWord("Yes");
		language.AddWord("Cancel");
		assertEquals("Ja", language.GetWord(0));
		assertEquals("Abbrechen", language.GetWord(1));
		assertEquals("", language.GetWord(2));
	}

	@Test
	public void setDefaultLanguagePicksTheDefaultLocalesLanguage() {
		String[] tags = {"de-DE", "tr-TR", "ru-RU", "nb-NO", "el-GR", "ja-JP"};
		int[] expected = {1, 29, 21, 14, 19, 19};
		osLanguage language = new osLanguage();
		CopyOfosLanguage copy = new CopyOfosLanguage();
		// Both start at 3 so an index left unchanged would fail; each locale must give the same
		// index in both classes.
		language.selectedLanguageIndex = 3;
		copy.selectedLanguageIndex = 3;
		for (int i = 0; i < tags.length; i++) {
			Locale.setDefault(Locale.forLanguageTag(tags[i]));
			language.SetDefaultLanguage();
			copy.SetDefaultLanguage();
			assertEquals(tags[i], expected[i], language.selectedLanguageIndex);
			assertEquals(tags[i], expected[i], copy.selectedLanguageIndex);
		}
	}
}
