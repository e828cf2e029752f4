/*
 * Exercises the osGUI helpers under Robolectric: view accessors looked up by id on an activity,
 * parsing and range checks of text boxes, location text, dialogs, ringtone, SMS, calls and the
 * store page. Views are put into one LinearLayout that becomes the activity's content, so the
 * helpers can find them by id. Range checks append lines to the shared messages reference and
 * colour the box, and later asserts read that accumulated text.
 */
package com.fendaren.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fendaren.womancalendar_free.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class osGUITest {

	/**
	 * JUnit builds a fresh instance per test, so each test starts with an empty root and an empty
	 * message text.
	 */
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	LinearLayout root = new LinearLayout(activity);
	AtomicReference<String> messages = new AtomicReference<String>("");

	/**
	 * Gives the view a fresh id and puts it into root; root becomes the content view only once, on
	 * the first call, and views added later are still found through activity.findViewById.
	 */
	int add(View v) {
		v.setId(View.generateViewId());
		root.addView(v);
		if (root.getParent() == null)
			activity.setContentView(root);
		return v.getId();
	}

	EditText box(String text) {
		EditText e = new EditText(activity);
		e.setText(text);
		return e;
	}

	@Test
	public void textTagEnableVisibilityAndCheckHelpers() {
		// All four are TextView subclasses, so the text, colour and background helpers must work
		// on each.
		View[] views = {new TextView(activity), new EditText(activity), new Button(activity), new RadioButton(activity)};
		for (View v : views) {
			int id = add(v);
			osGUI.SetText(activity, id, "t" + id);
			assertEquals("t" + id, osGUI.GetText(activity, id));
			osGUI.SetTextColor(activity, id, Color.RED);
			assertEquals(Color.RED, ((TextView) v).getCurrentTextColor());
			osGUI.SetBackColor(activity, id, Color.BLUE);
			assertEquals(Color.BLUE, ((ColorDrawable) v.getBackground()).getColor());
		}
		int image = add(new ImageView(activity));
		// A view that holds no text gives "", and a tag never set reads as 0.
		assertEquals("", osGUI.GetText(activity, image));
		assertEquals(0, osGUI.GetTag(activity, image));
		osGUI.SetTag(activity, image, 42);
		assertEquals(42, osGUI.GetTag(activity, image));
		osGUI.SetEnable(activity, image, false);
		assertFalse(activity.findViewById(image).isEnabled());
		osGUI.Hide(activity, image);
		// Hide makes the view INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, activity.findViewById(image).getVisibility());
		osGUI.Show(activity, image);
		assertEquals(View.VISIBLE, activity.findViewById(image).getVisibility());

		int radio = views[3].getId(), toggle = add(new ToggleButton(activity));
		osGUI.SetStatus(activity, radio, true);
		osGUI.SetStatus(activity, toggle, true);
		assertTrue(osGUI.GetStatus(activity, radio) && osGUI.GetStatus(activity, toggle));
		osGUI.SetStatus(activity, toggle, false);
		assertFalse(osGUI.GetStatus(activity, toggle));
	}

	@Test
	public void imagesAndPosition() {
		ImageView image = new ImageView(activity);
		ImageButton imageButton = new ImageButton(activity);
		Button button = new Button(activity);
		// SetImage takes a resource id or a drawable name; "off" must resolve to R.drawable.off,
		// and a Button gets the image as its background.
		osGUI.SetImage(activity, add(image), R.drawable.on);
		osGUI.SetImage(activity, add(imageButton), "off");
		osGUI.SetImage(activity, add(button), R.drawable.menu_bg);
		assertEquals(R.drawable.on, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.off, shadowOf(imageButton.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.menu_bg, shadowOf(button.getBackground()).getCreatedFromResId());

		RelativeLayout parent = new RelativeLayout(activity);
		View moved = new View(activity);
		parent.addView(moved, new RelativeLayout.LayoutParams(40, 20));
		add(parent);
		moved.setId(View.generateViewId());
		// Runs the pending layout so the moved view has its 40 by 20 size before it is positioned.
		shadowOf(Looper.getMainLooper()).idle();
		// The point sets the view's centre: leftMargin 100 - 40/2 = 80, topMargin 50 - 20/2 = 40.
		osGUI.SetPosition(activity, moved.getId(), new PointF(100, 50));
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) moved.getLayoutParams();
		assertEquals(80, p.leftMargin);
		assertEquals(40, p.topMargin);
	}

	@Test
	public void stringFromTextbox() {
		// With the flag true the text is trimmed; with it false " " is returned as is and nothing
		// is reported.
		assertEquals("abc", osGUI.ToStringFromTextbox(box(" abc "), true, "Name", messages));
		assertEquals(" ", osGUI.ToStringFromTextbox(box(" "), false, "Name", messages));
		assertEquals("", messages.get());
		// A trimmed text that is empty appends " label\n", here " Name\n" and then " Age\n".
		assertEquals("", osGUI.ToStringFromTextbox(box(" "), true, "Name", messages));
		assertEquals("", osGUI.ToStringFromTextbox(box(""), true, "Age", messages));
		assertEquals(" Name\n Age\n", messages.get());
	}

	@Test
	public void doubleAndIntegerFromTextbox() {
		EditText e = box("1,5");
		// A comma is accepted as the decimal point, and an accepted value turns the text blue.
		assertEquals(1.5, osGUI.ToDoubleFromTextbox(e, 0, 10, 0, 10, "D", messages), 0);
		assertEquals(Color.BLUE, e.getCurrentTextColor());
		// A value is clamped into the second range and reported only if it then lies outside the
		// first: -5 becomes 0 and 20 becomes 10 silently.
		assertEquals(0.0, osGUI.ToDoubleFromTextbox(box("-5"), 0, 10, 0, 10, "D", messages), 0);
		assertEquals(10.0, osGUI.ToDoubleFromTextbox(box("20"), 0, 10, 0, 10, "D", messages), 0);
		// An empty box yields 0 with no message, even though 0 is below the minimum of 1.
		assertEquals(0.0, osGUI.ToDoubleFromTextbox(box(""), 1, 10, 1, 10, "D", messages), 0);
		assertEquals("", messages.get());
		// With the second range widened to Double.MAX_VALUE, 20 stays 20 but lies outside 0..10,
		// so it is reported and shown in red.
		assertEquals(20.0, osGUI.ToDoubleFromTextbox(e = box("20"), 0, 10, 0, Double.MAX_VALUE, "D", messages), 0);
		assertEquals(Color.RED, e.getCurrentTextColor());
		assertEquals(0.0, osGUI.ToDoubleFromTextbox(box("x"), 0, 10, 0, 10, "D", messages), 0);
		// Two lines: one from the value 20 and one from the text "x", which gives 0; the first
		// range is printed with the formats shown.
		assertEquals(" D [0.00000:10.0000]\n D [0.00000:10.0000]\n", messages.get());

		messages.set("");
		assertEquals(7, osGUI.ToIntegerFromTextbox(box(" 7 "), 0, 10, 0, 10, "I", messages));
		assertEquals(1, osGUI.ToIntegerFromTextbox(box("-3"), 1, 10, 1, 10, "I", messages));
		assertEquals(10, osGUI.ToIntegerFromTextbox(box("99"), 1, 10, 1, 10, "I", messages));
		assertEquals("", messages.get());
		assertEquals(-3, osGUI.ToIntegerFromTextbox(e = box("-3"), 1, 10, Integer.MIN_VALUE, 10, "I", messages));
		assertEquals(Color.RED, e.getCurrentTextColor());
		// An integer box rejects "1,5", returning 0 and adding a line.
		assertEquals(0, osGUI.ToIntegerFromTextbox(box("1,5"), 1, 10, 1, 10, "I", messages));
		assertEquals(" I [1:10]\n I [1:10]\n", messages.get());
	}

	@Test
	public void locationFromTextbox() {
		// 12 + 30/60 + 36/3600 = 12.51; S or W makes the value negative, and a comma works as the
		// decimal point.
		assertEquals(12.51, osGUI.ToLocationFromTextbox(box("12\u00b030'36\"N"), -90, 90, -90, 90, "Lat", messages, true), 1e-9);
		assertEquals(-12.51, osGUI.ToLocationFromTextbox(box("12\u00b030'36\"S"), -90, 90, -90, 90, "Lat", messages, true), 1e-9);
		assertEquals(-12.5, osGUI.ToLocationFromTextbox(box("-12\u00b030'"), -90, 90, -90, 90, "Lat", messages, true), 1e-9);
		assertEquals(-41.25, osGUI.ToLocationFromTextbox(box("41,25 W"), -180, 180, -180, 180, "Lon", messages, false), 1e-9);
		// Out of range but valid, 95 is clamped to 90 with no message; only unreadable text such
		// as "9x" is reported and turned red.
		assertEquals(90.0, osGUI.ToLocationFromTextbox(box("95"), -90, 90, -90, 90, "Lat", messages, true), 0);
		assertEquals("", messages.get());
		EditText e = box("9x");
		assertEquals(0.0, osGUI.ToLocationFromTextbox(e, -90, 90, -90, 90, "Lat", messages, true), 0);
		assertEquals(Color.RED, e.getCurrentTextColor());
		assertEquals(" Lat [-90.0000:90.0000]\n", messages.get());
	}

	@Test
	public void locationText() {
		assertEquals("12\u00b030'36.0\"", osGUI.ToStringFromLocation(12.51, true));
		// The sign is dropped: both 12.51 and -12.51 give 12°30'36.0", and the decimal form has
		// five places.
		assertEquals("12\u00b030'36.0\"", osGUI.ToStringFromLocation(-12.51, true));
		assertEquals("12.51000", osGUI.ToStringFromLocation(-12.51, false));
		EditText e = new EditText(activity);
		osGUI.ToTextboxFromLocation(e, 12.51, true, true);
		assertEquals("12\u00b030'36.0\"N", e.getText().toString());
		osGUI.ToTextboxFromLocation(e, -12.51, false, true);
		// The last flag chooses N or S against E or W; the sign of the value picks which letter.
		assertEquals("12.51000S", e.getText().toString());
		osGUI.ToTextboxFromLocation(e, 0.5, false, false);
		assertEquals("0.50000E", e.getText().toString());
		osGUI.ToTextboxFromLocation(e, -0.5, false, false);
		assertEquals("0.50000W", e.getText().toString());
		osGUI.ToTextboxFromLocation(e, 0.000001, false, false);
		// A value that shows as 0.00000 gets no hemisphere letter.
		assertEquals("0.00000", e.getText().toString());
	}

	@Test
	public void messageDialogs() {
		osGUI.ShowMessage("Title", "Text", activity);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(d).getTitle());
		assertEquals("Text", shadowOf(d).getMessage());
		assertEquals("Ok", d.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		final int[] clicked = {0};
		// yes adds 1 and no adds 10, so the total tells which buttons fired: 1 + 10 + 1 = 12.
		DialogInterface.OnClickListener yes = (dialog, which) -> clicked[0] += 1;
		DialogInterface.OnClickListener no = (dialog, which) -> clicked[0] += 10;
		osGUI.ShowMessage("T", "M", "Yes", activity, yes);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		osGUI.ShowMessage("T", "M", "Yes", "Cancel", activity, yes, no);
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cancel", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// A null negative text leaves that button GONE.
		osGUI.ShowMessage("T", "M", "Yes", null, activity, yes, no);
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the click callbacks posted to the main looper before the total is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(12, clicked[0]);
	}

	@Test
	public void ringtonePlays() {
		// Gives every media source a 1000 ms length so the shadow player can be prepared and
		// started; the create listener captures the player osGUI builds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		final MediaPlayer[] player = {null};
		ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
		osGUI.PlayRingTone(activity, RingtoneManager.TYPE_NOTIFICATION);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
	}

	@Test
	public void smsCallAndStorePage() {
		osGUI.SendSMS(activity, "5551234", "Hello");
		assertEquals("5551234", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("Hello", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		// Sending also shows the "SMS sent" toast.
		assertEquals("SMS sent", ShadowToast.getTextOfLatestToast());

		osGUI.CallPhoneNumber(activity, "5551234");
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:5551234"), call.getData());

		osGUI.OpenMarketPage(activity, "com.example.app");
		assertEquals(Uri.parse("market://details?id=com.example.app"), shadowOf(activity).getNextStartedActivity().getData());

		// Without a store app the web page opens instead.
		Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = browser.activityInfo.name = "browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		// With activity checking on, an intent that no activity resolves fails to start; only the
		// web Uri has a resolver, so the helper must fall back to it.
		shadowOf(activity.getApplication()).checkActivities(true);
		osGUI.OpenMarketPage(activity, "com.example.app");
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
	}
}
