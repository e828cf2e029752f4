/*
 * Static helpers that act on an Activity's views by resource id, plus SMS, calls, dialogs and
 * store-page intents. Most view setters and getters pick the widget type by searching the view's
 * toString text, which starts with its class name, for a substring such as ".TextView", then cast
 * and call the matching method; a view whose class name matches none does nothing. The
 * ToXFromTextbox parsers share one pattern: each returns a number or string, appends an error line
 * to the caller's AtomicReference, and colours the box blue for good input or red for bad.
 * ToStringFromLocation and ToTextboxFromLocation write coordinates in a form that
 * ToLocationFromTextbox reads back.
 */
package com.fendaren.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.concurrent.atomic.AtomicReference;

public class osGUI {

	// Ring Sound
	public static void PlayRingTone(Activity activity ,int type) {

		/*
		 * 1 :  Ringtone 
		 * 2 :  Notification sound
		 * 4 :  Alarm
		 * 7 :  All types
		 */
		Ringtone ring = RingtoneManager.getRingtone(activity.getApplicationContext(),
				RingtoneManager.getDefaultUri(type));
		// Null when no default sound is set for the type
		if (ring != null)
			ring.play();
	}
	
	// Send SMS
	public static void SendSMS(Activity activity ,String PhoneNumber, String Txt) {
		/*
		 * PhoneNumber = Destination Number.
		 * Txt = Text to send.
		 */
		try {
			SmsManager smsManager = SmsManager.getDefault();
			// Both PendingIntent arguments are null, so no sent or delivery result comes back, and
			// the toast below only means this call returned without throwing.
			smsManager.sendTextMessage(PhoneNumber, null, Txt, null,null);
			Toast.makeText(activity.getApplicationContext(), "SMS sent", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// Any exception from the send lands here, so the user gets a toast instead of a crash.
			Toast.makeText(activity.getApplicationContext(), "SMS failed", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	
	//Make Call Numbers
	public static void CallPhoneNumber(Activity activity , String PhoneNumber) {
		try {
			// ACTION_CALL places the call without a dialer step; any exception from startActivity
			// is swallowed, so the caller gets no signal on failure.
			Intent callIntent = new Intent();
			callIntent.setAction(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:" + PhoneNumber));
			activity.startActivity(callIntent);
		} catch (Exception ex) {			
		}
	}
	
	/**
	 * Returns 0 when the view is missing, has no tag, or its tag text is not an integer; SetTag
	 * stores an Integer whose toString parses back here.
	 */
	public static int GetTag(Activity activity, int id) {
		View findV = activity.findViewById(id);
		int value = 0;
		try {
			String check = findV.getTag().toString();
			value = Integer.parseInt(check);
		} catch (Exception ex) {
		}
		return value;
	}
	
	public static void SetTag(Activity activity ,int id,int value) {
		View findV = activity.findViewById(id);
		findV.setTag(value);
	}
	
	public static void SetEnable(Activity activity ,int id,boolean status) {
		activity.findViewById(id).setEnabled(status);
	}
	
	public static void SetImage(Activity activity, int id, int RID_Drawable)
	{
		// ".ImageButton" and ".RadioButton" do not contain ".Button", because the dot must come
		// right before "Button", so these checks do not overlap.
		if (activity.findViewById(id).toString().contains(".ImageView")) 
		{
			((ImageView)(activity.findViewById(id))).setImageDrawable(activity.getResources().getDrawable(RID_Drawable));
		}
		else if (activity.findViewById(id).toString().contains(".ImageButton"))  
		{
			((ImageButton)(activity.findViewById(id))).setImageDrawable(activity.getResources().getDrawable(RID_Drawable));
		}
		else if (activity.findViewById(id).toString().contains(".Button")) 
		{
			((Button)(activity.findViewById(id))).setBackgroundDrawable(activity.getResources().getDrawable(RID_Drawable));
		}
	}
	
	public static void SetImage(Activity activity, int id, String imageName)
	{
		// getIdentifier looks up a drawable in this app's package by its file name, without
		// extension.
		int resid = activity.getResources().getIdentifier(imageName, "drawable", activity.getPackageName());
		osGUI.SetImage(activity, id, resid);
	}
	
	// Set TextView
	public static void SetText(Activity activity ,int id, String TxtToShow) 
	{
		// Nothing is set when the class name matches none of the branches, e.g. a subclass with a
		// different name.
		if (activity.findViewById(id).toString().contains(".TextView")) {
			TextView findTxt = (TextView) activity.findViewById(id);
			findTxt.setText(TxtToShow);
		} else if (activity.findViewById(id).toString().contains(".EditText")) {
			EditText findTxt = (EditText) activity.findViewById(id);
			findTxt.setText(TxtToShow);
		} else if (activity.findViewById(id).toString().contains(".Button")) {
			Button findTxt = (Button) activity.findViewById(id);
			findTxt.setText(TxtToShow);
		} else if (activity.findViewById(id).toString().contains(".RadioButton")) {
			RadioButton findTxt = (RadioButton) activity.findViewById(id);
			findTxt.setText(TxtToShow);
		} 
		else if (activity.findViewById(id).toString().contains(".MenuItem")) {
			MenuItem findTxt = (MenuItem) activity.findViewById(id);
			findTxt.setTitle(TxtToShow);
		} 
	}
	
	public static String GetText(Activity activity, int id) {
		// Stays empty when the view type matches no branch.
		String TxtToShow = "";
		if (activity.findViewById(id).toString().contains(".TextView")) 
		{
			TextView findTxt = (TextView) activity.findViewById(id);
			TxtToShow = findTxt.getText().toString();
		} 
		else if (activity.findViewById(id).toString().contains(".EditText")) 
		{
			EditText findTxt = (EditText) activity.findViewById(id);
			TxtToShow = findTxt.getText().toString();
		}
		else if (activity.findViewById(id).toString().contains(".Button"))  
		{
			Button findTxt = (Button) activity.findViewById(id);
			TxtToShow = findTxt.getText().toString();
		}
		else if (activity.findViewById(id).toString().contains(".RadioButton")) 
		{
			RadioButton findTxt = (RadioButton) activity.findViewById(id);
			TxtToShow = findTxt.getText().toString();
		} 
		return TxtToShow;
	}
	
	// Shows the layout.
	public static void Show(Activity activity ,int id) {
		activity.findViewById(id).setVisibility(View.VISIBLE);
	}

	// Hides the layout.
	public static void Hide(Activity activity ,int id) {
		// INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
		activity.findViewById(id).setVisibility(View.INVISIBLE);
	}
	
	//Set Layout Position
	public static void SetPosition(Activity activity ,int id, PointF center) {

		try {
			// The margins place the view's top-left corner so that its centre falls on the given
			// point, e.g. a view measured at 100x40 and a centre of (200,300) gives margins
			// (150,280). Before the first layout pass the measured size is 0, so the corner lands
			// on the point itself.
			ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(
					activity.findViewById(id).getLayoutParams());

			marginParams.setMargins(
					(int) center.x
							- activity.findViewById(id).getMeasuredWidth() / 2,
					(int) center.y
							- activity.findViewById(id).getMeasuredHeight() / 2,
					0, 0);

			// The new params are RelativeLayout params, so this only takes effect inside a
			// RelativeLayout; any exception is swallowed.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					marginParams);

			activity.findViewById(id).setLayoutParams(layoutParams);
		}
		catch(Exception ex) {  }
	}
	
	// true : CheckBox on , false : CheckBox off
	public static boolean GetStatus(Activity activity ,int id) {
		if (activity.findViewById(id).toString().contains(".RadioButton"))
			return ((RadioButton)activity.findViewById(id)).isChecked();
		// Any view that is not a RadioButton is cast to ToggleButton.
		return ((ToggleButton)activity.findViewById(id)).isChecked();
	}
	
	// Set CheckBox for ToggleButton , RadioButton
	public static void SetStatus(Activity activity ,int id, boolean checked) {
		// Views of any other type are left unchanged.
		if (activity.findViewById(id).toString().contains(".RadioButton"))
		{
			((RadioButton)activity.findViewById(id)).setChecked(checked);
		}
		else if (activity.findViewById(id).toString().contains(".ToggleButton"))
		{
			((ToggleButton)activity.findViewById(id)).setChecked(checked);
		}
	}
	
	// Set TextColor
	public static void SetTextColor(Activity activity ,int id, int color) {
		if (activity.findViewById(id).toString().contains(".TextView")) {
			TextView findTxt = (TextView) activity.findViewById(id);
			findTxt.setTextColor(color);
		} else if (activity.findViewById(id).toString().contains(".EditText")) {
			EditText findTxt = (EditText) activity.findViewById(id);
			findTxt.setTextColor(color);
		} else if (activity.findViewById(id).toString().contains(".Button")) {
			Button findTxt = (Button) activity.findViewById(id);
			findTxt.setTextColor(color);
		} else if (activity.findViewById(id).toString().contains(".RadioButton")) {
			RadioButton findTxt = (RadioButton) activity.findViewById(id);
			findTxt.setTextColor(color);
		}
	}
	
	// Set Background Color
	public static void SetBackColor(Activity activity ,int id, int color) {
		if (activity.findViewById(id).toString().contains(".TextView")) {
			TextView findTxt = (TextView) activity.findViewById(id);
			findTxt.setBackgroundColor(color);
		} else if (activity.findViewById(id).toString().contains(".EditText")) {
			EditText findTxt = (EditText) activity.findViewById(id);
			findTxt.setBackgroundColor(color);
		} else if (activity.findViewById(id).toString().contains(".Button")) {
			Button findTxt = (Button) activity.findViewById(id);
			findTxt.setBackgroundColor(color);
		} else if (activity.findViewById(id).toString().contains(".RadioButton")) {
			RadioButton findTxt = (RadioButton) activity.findViewById(id);
			findTxt.setBackgroundColor(color);
		}
	}
	
	
	public static String ToStringFromTextbox(EditText txtbox, boolean trim,
			String msg, AtomicReference<String> Messages) {
		// Without trim, an empty box adds no message.
		String s = txtbox.getText().toString();
		if (trim) {
			s = s.trim();
			if (s.length() == 0) {
				// AtomicReference formats as its current value, so each failure appends to the
				// text already there, e.g. "" and "Name" give " Name\n".
				Messages.set(String.format("%s %s\n", Messages, msg));
			}
		}
		return s;
	}
	
	public static double ToDoubleFromTextbox(EditText txtbox, double min,
			double max, double defmin, double defmax, String msg,
			AtomicReference<String> Messages) {
		double d = 0.0;
		try {
			txtbox.setTextColor(Color.BLUE);
			// A comma becomes a dot, so "3,5" parses as 3.5; an empty box returns 0 with no
			// message.
			String s = txtbox.getText().toString().trim().replace(",", ".");
			if (s.length() == 0) {
				d = 0.0d;
			} else {
				d = Double.parseDouble(s);
				// Out-of-range input is clamped to defmin or defmax unless that default equals its
				// sentinel value. With the sentinel, the value is kept but reported, e.g. min 0,
				// max 10, input 12: defmax 10 returns 10, defmax MAX_VALUE returns 12 with a
				// message.
				if (d < min && defmin != Double.MIN_VALUE) {
					d = defmin;
				} else if (d > max && defmax != Double.MAX_VALUE) {
					d = defmax;
				} else if (d >= min && d <= max)// valid value
				{
				} else {
					// Also reached for NaN, since every comparison above is false.
					Messages.set(String.format("%s %s [%g:%g]\n", Messages, msg,
							min, max));
					txtbox.setTextColor(Color.RED);
				}
			}
		} catch (Exception ex) {
			Messages.set(String.format("%s %s [%g:%g]\n", Messages, msg, min,
					max));
			txtbox.setTextColor(Color.RED);
			d = 0.0d;
		}
		return d;
	}
	
	public static int ToIntegerFromTextbox(EditText txtbox, int min, int max,
			int defmin, int defmax, String msg, AtomicReference<String> Messages) {
		int i = 0;
		try {
			txtbox.setTextColor(Color.BLUE);
			// The comma-to-dot swap makes "3,5" into "3.5", which parseInt rejects, so such input
			// goes to the catch, returns 0 and is reported.
			String s = txtbox.getText().toString().trim().replace(",", ".");
			if (s.length() == 0) {
				i = 0;
			} else {
				i = Integer.parseInt(s);
				if (i < min && defmin != Integer.MIN_VALUE) {
					i = defmin;
				} else if (i > max && defmax != Integer.MAX_VALUE) {
					i = defmax;
				} else if (i >= min && i <= max)// valid value
				{
					// the input is fine
				} else {
					Messages.set(String.format("%s %s [%d:%d]\n", Messages,
							msg, min, max));
					txtbox.setTextColor(Color.RED);
				}
			}
		} catch (Exception ex) {
			Messages.set(String.format("%s %s [%d:%d]\n", Messages, msg, min,
					max));
			txtbox.setTextColor(Color.RED);
			i = 0;
		}
		return i;
	}
	
	public static double ToLocationFromTextbox(EditText txtbox, double min,
			double max, double defmin, double defmax, String msg,
			AtomicReference<String> Messages, boolean LatFlag) {
		double doub = 0.0d;
		boolean neg = false;

		try {
			String Coord = txtbox.getText().toString().trim();
			txtbox.setTextColor(Color.BLUE);
			
			// A hemisphere letter S or W anywhere marks the result negative. The sign is applied
			// only after the range check, so the range is compared against the magnitude.
			if (Coord.contains("S") || Coord.contains("s") || Coord.contains("W")
					|| Coord.contains("w")) {
				neg = true;
			}
			
			// Any minute or second mark selects the degree-minute-second path. Every symbol and
			// hemisphere letter becomes a separator, e.g. 12°30'36"S becomes "12~30~36~~".
			if (Coord.contains("'") || Coord.contains("\"")) {
				doub = 0.0d;
				Coord = Coord.replace("\u00b0", "~").replace("*", "~")
						.replace("'", "~").replace("\"", "~").replace("N", "~")
						.replace("n", "~").replace("S", "~").replace("s", "~")
						.replace("W", "~").replace("w", "~").replace("E", "~")
						.replace("e", "~").replace(",", ".").trim();

				// split drops trailing empty strings, so "12~30~36~~" gives three parts: 12 +
				// 30/60 + 36/3600 = 12.51, then -12.51 because of the S.
				String[] Coord_ = Coord.split("~");

				if (Coord_.length >= 1) {
					doub += Math.abs(Double.parseDouble(Coord_[0]));
				}
				if (Coord_.length >= 2) {
					doub += Math.abs(Double.parseDouble(Coord_[1]) / 60.0d);
				}
				if (Coord_.length >= 3) {
					doub += Math.abs(Double.parseDouble(Coord_[2]) / 3600.0d);
				}
				// A negative degree part makes the whole value negative, e.g. -12°30' gives -12.5.
				if (Coord_.length >= 1 && Double.parseDouble(Coord_[0]) < 0.0d) {
					doub *= -1.0d;
				}
			} else {
				// Without minute or second marks the letters and symbols are stripped, and the
				// rest is read as decimal degrees, e.g. "45.5N" gives 45.5.
				Coord = Coord.replace("\u00b0", "").replace("*", "")
						.replace("'", "").replace("\"", "").replace("N", "")
						.replace("n", "").replace("S", "").replace("s", "")
						.replace("W", "").replace("w", "").replace("E", "")
						.replace("e", "").replace(",", ".").trim();
				doub = Double.parseDouble(Coord);
			}
			
			if (doub < min && defmin != Double.MIN_VALUE) {
				doub = defmin;
			} else if (doub > max && defmax != Double.MAX_VALUE) {
				doub = defmax;
			} else if (doub >= min && doub <= max)// valid value
			{
			
			} else {
				Messages.set(String.format("%s %s [%g:%g]\n", Messages, msg,
						min, max));
				txtbox.setTextColor(Color.RED);
			}

			if (neg) {
				doub = -doub;
			}
		} catch (Exception ex) {
			Messages.set(String.format("%s %s [%g:%g]\n", Messages, msg, min,
					max));
			txtbox.setTextColor(Color.RED);
			doub = 0.0d;
		}
		return doub;
	}

	public static String ToStringFromLocation(double value, boolean TextMode) {
		String ret = "";
		if (TextMode) {
			// The magnitude is split in whole tenths of a second, the printed precision, so a
			// value such as 10.1 gives 10°06'00.0" and never 60 seconds; 12.51 gives
			// 12°30'36.0". Both modes drop the sign.
			long tenths = Math.round(Math.abs(value) * 36000.0d);
			double degree = tenths / 36000;
			double Min = (tenths / 600) % 60;
			double Sec = (tenths % 600) / 10.0d;
			ret = String.format("%02d\u00b0%02d'%.1f\"",
					(int) degree, (int) Min, Sec);
		} else {
			// Decimal mode prints the magnitude with five decimals, e.g. -3.2 gives "3.20000".
			ret = String.format("%.5f", Math.abs(value));
		}
		return ret;
	}
	
	public static void ToTextboxFromLocation(EditText txtbox, double value,
			boolean TextMode, boolean LatFlag) {
		txtbox.setText(ToStringFromLocation(value, TextMode));
		// The hemisphere letter is added only above the five-decimal resolution, so 0 shows no
		// letter; positive values get N or E, all others S or W. The text reads back through
		// ToLocationFromTextbox with the same sign, e.g. -12.51 as a latitude becomes
		// 12°30'36.0"S.
		if (Math.abs(value) >= 0.00001d) {
			if (LatFlag) {
				if (value > 0)
					txtbox.append("N");
				else
					txtbox.append("S");
			} else {
				if (value > 0)
					txtbox.append("E");
				else
					txtbox.append("W");
			}
		}
	}
	
	
	// Shows message
	public static void ShowMessage(String Title, String Text, Context ctx) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
		// A null listener still lets "Ok" dismiss the dialog.
		dialog.setTitle(Title).setMessage(Text)
				.setPositiveButton("Ok", null).show();
	}

	public static void ShowMessage(String Title, String Text,
			String LabelPositiveButton,Context ctx,final DialogInterface.OnClickListener positiveListener) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);

		dialog.setTitle(Title).setMessage(Text)
				.setPositiveButton(LabelPositiveButton, positiveListener)
				.setCancelable(true).show();
	}

	public static void ShowMessage(String Title, String Text,
			String LabelPositiveButton, String LabelNegativeButton,Context ctx,
			final DialogInterface.OnClickListener positiveListener,
			final DialogInterface.OnClickListener negativeListener) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);

		// The negative button is added only when it has a label; negativeListener is ignored
		// otherwise.
		if (LabelNegativeButton!= null) {
			dialog.setTitle(Title).setMessage(Text)
					.setPositiveButton(LabelPositiveButton,positiveListener)
					.setNegativeButton(LabelNegativeButton,negativeListener)
					.setCancelable(true).show();
		} else {
			dialog.setTitle(Title).setMessage(Text)
					.setPositiveButton(LabelPositiveButton, positiveListener)
					.setCancelable(true).show();
		}
	}
	
	public static void OpenMarketPage(Activity ctx, String PackageID) {
		try {

			// The market: scheme is tried first; if no app handles it, startActivity throws and
			// the catch opens the same page over https. A failure there is also swallowed.
			Uri appuri = Uri.parse("market://details?id=" + PackageID);
			Intent intent = new Intent(Intent.ACTION_VIEW, appuri);
			ctx.startActivity(intent);
		} catch (Exception ex) {
			try {
				Uri appuri = Uri.parse("https://play.google.com/store/apps/details?id="
						+ PackageID);
				Intent intent = new Intent(Intent.ACTION_VIEW, appuri);
				ctx.startActivity(intent);
			} 
			catch (Exception e) {}		
		}
	}
}
