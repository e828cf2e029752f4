/*
 * Drives MainActivity through Robolectric as a user would: it clicks menu and add buttons and
 * answers the dialogs through the helpers, then checks labels, drawables, the text files
 * osFileManager keeps in the WCalendar folder, and the UserDefaults preferences. Several tests
 * start a second activity to prove that stored data is read back. The exact file contents asserted
 * rely on each test starting with empty storage. Two tests change global state, the default locale
 * and APP_FREE_FLAG, and restore it in a finally block.
 */
package com.fendaren.womancalendar_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fendaren.utility.osFileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * English month names indexed by Calendar.MONTH, which counts from 0.
	 */
	static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July", "August",
			"September", "October", "November", "December"};

	static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int backgroundOf(View v) {
		// Compares backgrounds by the drawable resource the shadow records they were created from.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	static GregorianCalendar daysAgo(int days) {
		GregorianCalendar now = new GregorianCalendar();
		// Rebuilding from year, month and day drops the time of day, giving local midnight; the
		// stored period timestamps are compared against these values.
		GregorianCalendar day = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		day.add(Calendar.DAY_OF_MONTH, -days);
		return day;
	}

	/** Clicks an add button and answers its dialog: the date, the value (null for the period dialog), OK. */
	static void add(MainActivity activity, int button, GregorianCalendar day, String value) {
		// The dialog's content is expected to hold the DatePicker as child 0, and as child 1 a row
		// whose child 1 is the value field and whose child 2 is the unit label.
		activity.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup content = (ViewGroup) shadowOf(dialog).getView();
		((DatePicker) content.getChildAt(0)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		if (value != null) ((EditText) ((ViewGroup) content.getChildAt(1)).getChildAt(1)).setText(value);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Running the main looper's pending tasks lets work posted by the OK handler finish before
		// the test checks results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a button that asks Yes/Cancel and picks the answer. */
	static void answer(MainActivity activity, int button, int item) {
		activity.findViewById(button).performClick();
		// Item 0 is Yes and item 1 is Cancel, as the delete tests show.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String file(String name) {
		return osFileManager.ReadTextFile(RuntimeEnvironment.getApplication(), "WCalendar", name);
	}

	static void chooseSetting(MainActivity activity, int setting, int choice) {
		activity.findViewById(R.id.btnSettings).performClick();
		// Two list dialogs follow: the first picks the setting (0 is language, 1 is units in these
		// tests), and the second picks the choice within it.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(setting);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
	}

	@Test
	public void startShowsTodayAndTheMonthGrid() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		GregorianCalendar now = new GregorianCalendar();
		String month = MONTHS[now.get(Calendar.MONTH)];

		assertEquals("Woman Calendar", text(activity, R.id.lblApplicationHeader));
		assertTrue(text(activity, R.id.lblToday).startsWith(" " + now.get(Calendar.DAY_OF_MONTH) + " " + month + ", "));
		assertEquals(month + ", " + now.get(Calendar.YEAR), text(activity, R.id.lblCalendarDate));

		LinearLayout grid = activity.findViewById(R.id.layCalendar);
		// Seven rows: the day titles, Monday first, then six weeks of seven cells each.
		assertEquals(7, grid.getChildCount());
		LinearLayout titles = (LinearLayout) grid.getChildAt(0);
		assertEquals(" Mon", ((TextView) titles.getChildAt(0)).getText().toString());
		assertEquals(" Sun", ((TextView) titles.getChildAt(6)).getText().toString());
		for (int row = 1; row < 7; row++)
			assertEquals(7, ((LinearLayout) grid.getChildAt(row)).getChildCount());
	}

	@Test
	public void menuButtonsSwitchThePageAndMarkTheChosenButton() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		int[] buttons = {R.id.btnCalendar, R.id.btnPeriod, R.id.btnWeight, R.id.btnTemp, R.id.btnReminder};
		// Each button must show the flipper page of its own index and be the only one with
		// menu_bg.
		for (int page = buttons.length - 1; page >= 0; page--) {
			activity.findViewById(buttons[page]).performClick();
			assertEquals(page, ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getDisplayedChild());
			for (int b = 0; b < buttons.length; b++)
				assertEquals(b == page ? R.drawable.menu_bg : R.drawable.menu_empty, backgroundOf(activity.findViewById(buttons[b])));
		}
	}

	@Test
	public void priorAndNextButtonsTurnTheMonth() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		GregorianCalendar month = new GregorianCalendar();
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, 1);
		activity.findViewById(R.id.btnDateNext).performClick();
		assertEquals(MONTHS[month.get(Calendar.MONTH)] + ", " + month.get(Calendar.YEAR), text(activity, R.id.lblCalendarDate));
		// After one step forward, two steps back land one month before the current one.
		month.add(Calendar.MONTH, -2);
		activity.findViewById(R.id.btnDatePrior).performClick();
		activity.findViewById(R.id.btnDatePrior).performClick();
		assertEquals(MONTHS[month.get(Calendar.MONTH)] + ", " + month.get(Calendar.YEAR), text(activity, R.id.lblCalendarDate));
	}

	@Test
	public void periodPageAddsDeletesAndClearsStartsInDateOrder() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.btnPeriod).performClick();
		// Starts are added out of order: 29 days ago, today, then 59 days ago.
		add(activity, R.id.btnPeriodAdd, daysAgo(29), null);
		add(activity, R.id.btnPeriodAdd, daysAgo(0), null);
		add(activity, R.id.btnPeriodAdd, daysAgo(59), null);

		// The file keeps them sorted oldest first as millisecond values, each followed by ">>",
		// with one trailing newline.
		assertEquals(daysAgo(59).getTimeInMillis() + ">>" + daysAgo(29).getTimeInMillis() + ">>" + daysAgo(0).getTimeInMillis() + ">>\n", file("Periods.os"));
		// Gaps of 30 and 29 days give minimum 29, maximum 30, an average of 59 / 2 cut to 29, and
		// a last gap of 29.
		assertEquals("Minimum : 29 Maximum : 30 Average : 29\nLast Period : 29", text(activity, R.id.lblPeriodInfo));
		assertTrue(text(activity, R.id.lblPeriodDate).endsWith(MONTHS[daysAgo(0).get(Calendar.MONTH)] + ", " + daysAgo(0).get(Calendar.YEAR)));
		assertEquals("(Period : 29 Day)", text(activity, R.id.lblCalendarPeriod));
		assertNotNull(((ImageView) activity.findViewById(R.id.imgPeriod)).getDrawable());

		// Cancel keeps all three starts; Yes removes the newest, leaving one gap of 30 days.
		answer(activity, R.id.btnPeriodDelete, 1);
		assertEquals(3, activity.periods.size());
		answer(activity, R.id.btnPeriodDelete, 0);
		assertEquals(daysAgo(59).getTimeInMillis() + ">>" + daysAgo(29).getTimeInMillis() + ">>\n", file("Periods.os"));
		assertEquals("Minimum : 30 Maximum : 30 Average : 30\nLast Period : 30", text(activity, R.id.lblPeriodInfo));

		// Clearing empties both the file and the summary label.
		answer(activity, R.id.btnPeriodClear, 0);
		assertEquals("", file("Periods.os"));
		assertEquals("", text(activity, R.id.lblPeriodInfo));
	}

	@Test
	public void cycleAverageFallsBackTo28OutsideTwentyToThirtyFive() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// A 36-day gap lies outside 20..35, so the shown cycle is 28. A 35-day gap, made by
		// deleting today's start and adding yesterday, is shown as it is.
		add(activity, R.id.btnPeriodAdd, daysAgo(36), null);
		add(activity, R.id.btnPeriodAdd, daysAgo(0), null);
		assertEquals("(Period : 28 Day)", text(activity, R.id.lblCalendarPeriod));
		answer(activity, R.id.btnPeriodDelete, 0);
		add(activity, R.id.btnPeriodAdd, daysAgo(1), null);
		assertEquals("(Period : 35 Day)", text(activity, R.id.lblCalendarPeriod));
	}

	@Test
	public void todaysStatusIsPeriodThenOvulationThenSex() {
		Context context = RuntimeEnvironment.getApplication();
		// Each case stores one period start that many days ago and launches a fresh activity. The
		// shown day number counts the start day as 1, so a start 3 days ago is day 4 of the
		// period.
		int[] daysSinceStart = {3, 16, 9, 10};
		String[] status = {"(Period : 4. Day)", "(Ovulation : 5. Day)", "(Sex : 3. Day)", null};
		int[] image = {R.drawable.period_day, R.drawable.ovulation_day, R.drawable.sex_day, R.drawable.other_day};
		for (int i = 0; i < daysSinceStart.length; i++) {
			osFileManager.WriteTextFile(context, "WCalendar", "Periods.os", daysAgo(daysSinceStart[i]).getTimeInMillis() + ">>");
			MainActivity activity = Robolectric.setupActivity(MainActivity.class);
			String today = text(activity, R.id.lblToday);
			// Ten days after the start, no status is shown and the label has no parenthesis.
			if (status[i] != null) assertTrue(today, today.endsWith(status[i]));
			else assertFalse(today, today.contains("("));
			assertEquals(image[i], shadowOf(((ImageView) activity.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void weightPageAddsInTheChosenUnitAndKeepsKilograms() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.btnWeight).performClick();
		add(activity, R.id.btnWeightAdd, daysAgo(2), "60");
		// An empty value adds no entry.
		add(activity, R.id.btnWeightAdd, daysAgo(1), "");
		assertEquals(1, activity.weights.size());
		assertEquals("Minimum : 60.0 Maximum : 60.0 Average : 60.0", text(activity, R.id.lblWeightInfo));

		// Switching the units to pounds shows 60 kg as 60 × about 2.2046 = 132.3 lb.
		chooseSetting(activity, 1, 1);
		assertEquals("Minimum : 132.3 Maximum : 132.3 Average : 132.3", text(activity, R.id.lblWeightInfo));
		// A value typed in pounds is stored in kilograms: 143.3 lb is about 65.0 kg.
		add(activity, R.id.btnWeightAdd, daysAgo(1), "143.3");
		assertEquals(65.0, activity.weights.get(1).weight, 0.01);

		answer(activity, R.id.btnWeightDelete, 0);
		assertEquals(1, activity.weights.size());
		answer(activity, R.id.btnWeightClear, 0);
		assertEquals("", file("Weights.os"));
	}

	@Test
	public void temperaturePageAddsInTheChosenUnitAndKeepsCelsius() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.btnTemp).performClick();
		add(activity, R.id.btnTempAdd, daysAgo(2), "36.5");
		add(activity, R.id.btnTempAdd, daysAgo(1), "");
		// The temperature summary has no space before its first colon, unlike the weight summary.
		assertEquals("Minimum: 36.5 Maximum : 36.5 Average : 36.5", text(activity, R.id.lblTempInfo));

		// In Fahrenheit, 36.5 °C shows as 36.5 × 1.8 + 32 = 97.7.
		chooseSetting(activity, 1, 1);
		assertEquals("Minimum: 97.7 Maximum : 97.7 Average : 97.7", text(activity, R.id.lblTempInfo));
		add(activity, R.id.btnTempAdd, daysAgo(1), "98.6");
		// The latest dialog is still the add dialog just confirmed, and its unit label now reads
		// °F.
		ViewGroup content = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals("\u00b0F", ((TextView) ((ViewGroup) content.getChildAt(1)).getChildAt(2)).getText().toString());
		// 98.6 °F is stored as (98.6 - 32) / 1.8 = 37.0 °C in the entry's weight field.
		assertEquals(37.0, activity.temps.get(1).weight, 1e-9);

		answer(activity, R.id.btnTempDelete, 0);
		answer(activity, R.id.btnTempClear, 0);
		assertEquals(0, activity.temps.size());
		assertEquals("", file("Temp.os"));
	}

	@Test
	public void aBadRecordOrTheDefaultLocaleLosesNoStoredEntry() {
		// A malformed "x" record sits between two valid starts; only it may be dropped, leaving
		// the 10-day start second.
		osFileManager.WriteTextFile(RuntimeEnvironment.getApplication(), "WCalendar", "Periods.os", daysAgo(40).getTimeInMillis() + ">>x>>" + daysAgo(10).getTimeInMillis() + ">>");
		Locale locale = Locale.getDefault();
		// With Persian as the default locale, number formatting uses non-Latin digits by default,
		// yet the stored values must still read back.
		Locale.setDefault(Locale.forLanguageTag("fa"));
		try {
			MainActivity activity = Robolectric.setupActivity(MainActivity.class);
			// The add buttons are clicked without opening their pages, since performClick does not
			// need the view on screen.
			add(activity, R.id.btnWeightAdd, daysAgo(1), "61.5");
			add(activity, R.id.btnTempAdd, daysAgo(1), "36.6");

			MainActivity again = Robolectric.setupActivity(MainActivity.class);
			assertEquals(2, again.periods.size());
			assertEquals(daysAgo(10).getTimeInMillis(), again.periods.get(1).getTimeInMillis());
			assertEquals(61.5, again.weights.get(0).weight, 1e-9);
			assertEquals(36.6, again.temps.get(0).weight, 1e-9);
		} finally {
			// The default locale is JVM-wide, so it is restored even when an assertion fails.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void freeVersionWarnsOnTheFourthEntryAndBuyOpensTheStorePage() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Each pair holds an add button and whether its dialog needs a value; three entries go in
		// at 90, 60 and 30 days back.
		int[][] pages = {{R.id.btnPeriodAdd, 0}, {R.id.btnWeightAdd, 1}, {R.id.btnTempAdd, 1}};
		for (int[] page : pages) {
			for (int i = 3; i > 0; i--)
				add(activity, page[0], daysAgo(i * 30), page[1] == 1 ? "50" : null);
			// The fourth click shows the buy warning instead of the add dialog, and the warning's
			// positive button starts a market intent.
			activity.findViewById(page[0]).performClick();
			AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Please buy Paid Version !!!", shadowOf(warning).getMessage().toString());
			warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent store = shadowOf(activity).getNextStartedActivity();
			assertEquals("market://details?id=com.example.paidapp", store.getData().toString());
		}
		assertEquals(3, activity.periods.size());
		assertEquals(3, activity.weights.size());
		assertEquals(3, activity.temps.size());

		// In the free version the reminder switch also shows the warning, and its tag stays "0".
		activity.findViewById(R.id.btnPeriod3).performClick();
		assertEquals("Please buy Paid Version !!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("0", activity.findViewById(R.id.btnPeriod3).getTag());
	}

	@Test
	public void paidReminderSwitchFlipsSavesAndMarksTheCalendar() {
		// APP_FREE_FLAG is static, so it outlives this test and is set back in finally.
		MainActivity.APP_FREE_FLAG = false;
		try {
			MainActivity activity = Robolectric.setupActivity(MainActivity.class);
			add(activity, R.id.btnPeriodAdd, daysAgo(0), null);
			activity.findViewById(R.id.btnReminder).performClick();
			View start = activity.findViewById(R.id.btnPeriod3);
			assertEquals(R.drawable.off, backgroundOf(start));
			start.performClick();
			assertEquals("1", start.getTag());
			assertEquals(R.drawable.on, backgroundOf(start));
			// The switch state is saved under Period3 as "1" as soon as it is clicked.
			assertEquals("1", activity.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).getString("Period3", ""));

			// Clicking the calendar button redraws the grid, which now holds reminder marks; after
			// a second switch click the redrawn grid has none.
			activity.findViewById(R.id.btnCalendar).performClick();
			assertTrue(countMarks(activity.findViewById(R.id.layCalendar)) > 0);
			start.performClick();
			activity.findViewById(R.id.btnCalendar).performClick();
			assertEquals(0, countMarks(activity.findViewById(R.id.layCalendar)));
		} finally {
			MainActivity.APP_FREE_FLAG = true;
		}
	}

	/**
	 * Counts ImageViews drawn from R.drawable.reminder anywhere under the given view, walking the
	 * tree depth first.
	 */
	static int countMarks(View view) {
		int marks = 0;
		if (view instanceof ImageView && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.drawable.reminder) marks++;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) marks += countMarks(((ViewGroup) view).getChildAt(i));
		return marks;
	}

	@Test
	public void choosingALanguageRedrawsEveryPageInItsWords() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Setting 0 with choice 1 picks German: labels, month names, day titles and page captions
		// all change, and the choice is saved as selectedLanguage 1.
		chooseSetting(activity, 0, 1);
		String[] german = {"Januar", "Februar", "M\u00e4rz", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember"};
		GregorianCalendar now = new GregorianCalendar();
		assertEquals("Frauenkalender", text(activity, R.id.lblApplicationHeader));
		assertEquals("Eisprung", text(activity, R.id.lblOvulationLabel));
		assertEquals("Uhrzeit", text(activity, R.id.lblReminderTime));
		assertEquals(german[now.get(Calendar.MONTH)] + ", " + now.get(Calendar.YEAR), text(activity, R.id.lblCalendarDate));
		assertTrue(text(activity, R.id.lblToday).startsWith(" " + now.get(Calendar.DAY_OF_MONTH) + " " + german[now.get(Calendar.MONTH)] + ", "));
		assertEquals(" Mo", ((TextView) ((LinearLayout) ((LinearLayout) activity.findViewById(R.id.layCalendar)).getChildAt(0)).getChildAt(0)).getText().toString());
		assertTrue(text(activity, R.id.lblPeriodDate).startsWith("Datum :"));
		assertEquals(1, activity.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).getInt("selectedLanguage", -1));
	}

	@Test
	public void dataFilesAndPreferencesAreReadBackOnANewStart() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		add(activity, R.id.btnPeriodAdd, daysAgo(1), null);
		add(activity, R.id.btnWeightAdd, daysAgo(1), "61.5");
		add(activity, R.id.btnTempAdd, daysAgo(1), "36.6");
		chooseSetting(activity, 1, 1);
		// commit writes synchronously, so the next activity sees Sex2 already set.
		activity.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).edit().putString("Sex2", "1").commit();

		MainActivity again = Robolectric.setupActivity(MainActivity.class);
		assertEquals(1, again.periods.size());
		assertEquals(daysAgo(1).getTimeInMillis(), again.periods.get(0).getTimeInMillis());
		assertEquals(61.5, again.weights.get(0).weight, 1e-9);
		assertEquals(36.6, again.temps.get(0).weight, 1e-9);
		// The pound setting was kept as well: 61.5 kg shows as about 135.6 lb.
		assertTrue(text(again, R.id.lblWeightInfo).startsWith("Minimum : 135.6"));
		assertEquals("1", again.findViewById(R.id.btnSex2).getTag());
		// The Sex2 switch is restored from the preference, with tag "1" and the on background.
		assertEquals(R.drawable.on, backgroundOf(again.findViewById(R.id.btnSex2)));
	}
}
