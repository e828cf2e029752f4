/*
 * Exercises osFileManager under Robolectric: text files in a named folder of the app, one cached
 * file under external storage, and two mail helpers that start a chooser around a send intent.
 * Each test checks the result on disk or in the intent the shadow activity records.
 */
package com.fendaren.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class osFileManagerTest {

	Application app = RuntimeEnvironment.getApplication();
	/**
	 * setup() runs the activity through its start-up calls so it can start the chooser, which
	 * shadowOf(activity) then records.
	 */
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void textFilesInAFolderOfTheApp() {
		osFileManager.WriteTextFile(app, "Notes", "a.txt", "old");
		// The second write replaces the first, so "old" must not appear in the read below.
		osFileManager.WriteTextFile(app, "Notes", "a.txt", "one\ntwo");
		osFileManager.WriteTextFile(app, "Notes", "b.csv", "x");
		// Every line comes back with "\n" after it, so "one\ntwo" gains a trailing newline.
		assertEquals("one\ntwo\n", osFileManager.ReadTextFile(app, "Notes", "a.txt"));

		ArrayList<String> all = osFileManager.GetFilesInDirectory(app, "Notes", "*");
		Collections.sort(all);
		assertEquals(Arrays.asList("a.txt", "b.csv"), all);
		assertEquals(Arrays.asList("a.txt"), osFileManager.GetFilesInDirectory(app, "Notes", ".txt"));
		// A folder that was never written gives an empty list, not an error.
		assertTrue(osFileManager.GetFilesInDirectory(app, "Empty", "*").isEmpty());

		assertTrue(osFileManager.DeleteTextFile(app, "Notes", "a.txt"));
		// A second delete finds no file and returns false; reading the missing file then yields
		// "".
		assertFalse(osFileManager.DeleteTextFile(app, "Notes", "a.txt"));
		assertEquals("", osFileManager.ReadTextFile(app, "Notes", "a.txt"));
	}

	@Test
	public void cachedFileOnExternalStorage() throws Exception {
		osFileManager.WriteCachedFile(app, "cache.txt", "longer old data");
		// The shorter text must truncate the file, or bytes of "longer old data" would trail
		// "data".
		osFileManager.WriteCachedFile(app, "cache.txt", "data");
		File f = new File(Environment.getExternalStorageDirectory(), "cache.txt");
		assertEquals("data" + System.lineSeparator(), new String(Files.readAllBytes(f.toPath()), "UTF8"));
	}

	/**
	 * Takes the next started activity, which must be a chooser, and returns the ACTION_SEND intent
	 * held in its EXTRA_INTENT, with type "plain/text".
	 */
	Intent chooserTarget() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("plain/text", send.getType());
		return send;
	}

	@Test
	public void sendEmailStartsAChooserForTheMail() {
		osFileManager.SendEmail(activity, "a@b.c", "Subject", "Body", "/x/report.txt", "txt");
		Intent send = chooserTarget();
		assertArrayEquals(new String[] {"a@b.c"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(new File("/x/report.txt")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void sendEmailWithTextFileAttachesTheWrittenFile() throws Exception {
		osFileManager.SendEMailWithTextFile(activity, "mail.txt", "rows", "Subject", "Body", "a@b.c");
		Intent send = chooserTarget();
		assertArrayEquals(new String[] {"a@b.c"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
		// The attached Uri must point at mail.txt on external storage, which the helper writes
		// with "rows"; trim drops the line ending.
		File f = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "mail.txt"), f);
		assertEquals("rows", new String(Files.readAllBytes(f.toPath())).trim());
	}
}
