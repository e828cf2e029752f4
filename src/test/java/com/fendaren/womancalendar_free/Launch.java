/*
 * Starts MainActivity under Robolectric with native graphics, prints the header, today and
 * calendar-month labels, and saves a PNG picture of the whole window.
 */
package com.fendaren.womancalendar_free;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, which stands in for the Android host:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		System.out.println(((TextView) activity.findViewById(R.id.lblApplicationHeader)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.lblToday)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.lblCalendarDate)).getText());

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the picture covers the full window.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which is the project root under Maven;
		// try-with-resources closes the stream once compress returns.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as target/screen.png");
	}
}
