package com.fendaren.womancalendar_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsTodayAndTheMonthGrid() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		GregorianCalendar now = new GregorianCalendar();
		String month = new String[] {"January", "February", "March", "April", "May", "June", "July", "August",
				"September", "October", "November", "December"}[now.get(Calendar.MONTH)];

		assertEquals("Woman Calendar", text(activity, R.id.lblApplicationHeader));
		assertTrue(text(activity, R.id.lblToday).startsWith(" " + now.get(Calendar.DAY_OF_MONTH) + " " + month + ", "));
		assertEquals(month + ", " + now.get(Calendar.YEAR), text(activity, R.id.lblCalendarDate));

		LinearLayout grid = activity.findViewById(R.id.layCalendar);
		assertEquals(7, grid.getChildCount());
		LinearLayout titles = (LinearLayout) grid.getChildAt(0);
		assertEquals(" Mon", ((TextView) titles.getChildAt(0)).getText().toString());
		assertEquals(" Sun", ((TextView) titles.getChildAt(6)).getText().toString());
		for (int row = 1; row < 7; row++)
			assertEquals(7, ((LinearLayout) grid.getChildAt(row)).getChildCount());
	}
}
