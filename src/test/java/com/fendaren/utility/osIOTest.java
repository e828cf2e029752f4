/*
 * Exercises the osIO helpers under Robolectric: GPS and Wi-Fi switches, text files in the app's
 * files folder, in a Data folder on external storage and in the data directory, and reading a
 * stream as text. Each test calls the static helper and checks the shadow framework state or the
 * file on disk.
 */
package com.fendaren.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class osIOTest {

	Application app = RuntimeEnvironment.getApplication();

	/** A host that refuses the protected GPS broadcast, as current Android versions do. */
	public static class RefusingActivity extends Activity {
		@Override
		public void sendBroadcast(Intent intent) {
			// The GPS helpers must catch this and return false.
			throw new SecurityException("Permission Denial: not allowed to send broadcast " + intent.getAction());
		}
	}

	@Test
	public void gpsRequestsAreBroadcast() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(osIO.TurnOnGPS(activity));
		assertTrue(osIO.TurnOffGPS(activity));
		// Both requests are recorded on the application, in call order, with the "enabled" extra
		// true then false.
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(2, sent.size());
		assertEquals("android.location.GPS_ENABLED_CHANGE", sent.get(0).getAction());
		assertTrue(sent.get(0).getBooleanExtra("enabled", false));
		assertFalse(sent.get(1).getBooleanExtra("enabled", true));

		Activity refusing = Robolectric.buildActivity(RefusingActivity.class).setup().get();
		assertFalse(osIO.TurnOnGPS(refusing));
		assertFalse(osIO.TurnOffGPS(refusing));
	}

	@Test
	public void wifiTurnsOffAndOn() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		osIO.TurnOffWiFi(activity);
		// Wi-Fi is checked through the same WifiManager the helper uses.
		assertFalse(wifi.isWifiEnabled());
		osIO.TurnOnWiFi(activity);
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void textFilesInTheFilesFolder() {
		osIO.WriteTextToFile("a.txt", "old text", app);
		osIO.WriteTextToFile("a.txt", "one\ntwo", app);
		// The second write replaces the first, and every line is read back with "\n" after it.
		assertEquals("one\ntwo\n", osIO.ReadTextFromFile("a.txt", app));
		// Current Android versions refuse world-readable files.
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.VANILLA_ICE_CREAM;
		osIO.WriteTextToFile2("b.txt", "second", app);
		assertEquals("second\n", osIO.ReadTextFromFile("b.txt", app));
		// RemoveFile takes a full path, not a name inside the files folder.
		osIO.RemoveFile(new File(app.getFilesDir(), "a.txt").getPath());
		assertFalse(new File(app.getFilesDir(), "a.txt").exists());
		// Reading a file that does not exist gives "".
		assertEquals("", osIO.ReadTextFromFile("a.txt", app));
	}

	@Test
	public void textFileInExternalDataFolder() throws Exception {
		File data = new File(Environment.getExternalStorageDirectory(), "Data");
		osIO.WriteTextToFile3("c.txt", "third", app);
		// Unlike the files-folder helpers, this file is read back without a trailing newline.
		assertEquals("third", new String(Files.readAllBytes(new File(data, "c.txt").toPath())));
	}

	@Test
	public void localFileIsWrittenAndRemovedInTheDataDirectory() throws Exception {
		// The host has no /data, so Environment.getDataDirectory() is pointed at a temporary folder.
		File saved = Environment.getDataDirectory();
		File dir = app.getCacheDir();
		// The finally block puts the old value back so later tests see the real data directory.
		ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", dir);
		try {
			// The name, with its leading slash, is joined to the data directory.
			osIO.WriteTextToFileLocal("/local.txt", "local");
			assertEquals("local", new String(Files.readAllBytes(new File(dir, "local.txt").toPath())));
			osIO.RemoveFileLocal("/local.txt");
			assertFalse(new File(dir, "local.txt").exists());
		} finally {
			ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", saved);
		}
	}

	@Test
	public void streamTextGetsANewlinePerLineAndTheStreamIsClosed() {
		final boolean[] closed = {false};
		// Overrides close to record that ConvertStreamToString closes the stream after reading it.
		ByteArrayInputStream in = new ByteArrayInputStream("raw\ntext".getBytes()) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		assertEquals("raw\ntext\n", osIO.ConvertStreamToString(in));
		assertTrue(closed[0]);
	}
}
