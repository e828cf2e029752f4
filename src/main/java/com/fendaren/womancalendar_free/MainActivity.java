/*
 * Keeps a calendar of menstrual periods, body weights and temperatures in one Android activity,
 * with six pages in a ViewFlipper: calendar, period, weight, temperature and reminders, plus a
 * settings dialog. Events live in three in-memory lists. Each list is loaded from its own text
 * file on start, kept sorted, trimmed to a maximum size, and written back in full after every
 * change. Language, unit and fifteen reminder switches are kept in SharedPreferences and in the
 * tags of the reminder buttons. The Update* methods read those lists and tags to redraw the pages,
 * and every Update* except UpdateReminder first runs UpdateStatus. UpdateStatus refreshes the
 * shared anchor dates and the average cycle length that the calendar grid and the status line both
 * use.
 */
package com.fendaren.womancalendar_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fendaren.utility.osFileManager;
import com.fendaren.utility.osGUI;
import com.fendaren.utility.osGraphics;
import com.fendaren.utility.osLanguage;
import com.fendaren.utility.osMath;
import com.fendaren.utility.osString;
import com.fendaren.utility.osUnitConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Holds all state as instance fields and static settings. The button handlers named in the layout
 * mutate the lists, persist them and then call the matching Update* method, so any new mutation
 * path should follow the same save-then-update order.
 */
public class MainActivity extends Activity {

	/* *********************************************************************
	 * FIELDS
	 * *********************************************************************/
	static boolean    APP_FREE_FLAG = true;
	/**
	 * Only the value 2 is tested, in OpenUserDefaults, where it picks a fixed language index
	 * instead of language.SetDefaultLanguage().
	 */
	static int        APP_LANGUAGE_ID = 1;
	/**
	 * Static and shared by every instance, which lets the static CreateQuestionMenuItems translate
	 * words without an activity reference.
	 */
	final static osLanguage language = new osLanguage();
	static String     APP_PERIOD_FILE = "Periods.os";
	static String     APP_WEIGHT_FILE = "Weights.os";
	static String     APP_TEMP_FILE   = "Temp.os";
	static String     APP_FOLDER_NAME = "WCalendar";
	/**
	 * Field and record separators of the data files. String.split treats them as regular
	 * expressions; "<<" and ">>" contain no special characters so they match literally, but a
	 * replacement such as "|" would need escaping.
	 */
	static String     APP_STRING_SPLIT = "<<";
	static String     APP_STRING_ENDOFLINE = ">>";


	/* Unit Conversion */
	osUnitConverter.Type unitConverterType = osUnitConverter.Type.METRIC;
	/**
	 * Converts between units for display and input only; stored weights are kilograms and stored
	 * temperatures Celsius whatever unit is selected.
	 */
	osUnitConverter unitConverter = new osUnitConverter();

	/* FreeVersion */
	int FREE_EVENT_SIZE = 2;



	/* Dated value (weight or temperature) */
	public class WeightClass {
		/**
		 * Also used for temperatures: the temps list stores Celsius in the weight field, while
		 * weights stores kilograms.
		 */
		GregorianCalendar date = new GregorianCalendar();  /* Event date */
		double            weight; 
		public WeightClass(GregorianCalendar date, double weight) {
			this.date = date;
			this.weight = weight;
		}
	}

	/**
	 * Kept sorted by the Sort* methods so that the last element is read as the latest entry by
	 * UpdateStatus, the delete handlers and the graphs.
	 */
	ArrayList<GregorianCalendar> periods = new ArrayList<GregorianCalendar>();
	ArrayList<WeightClass>       weights = new ArrayList<WeightClass>();
	ArrayList<WeightClass>       temps   = new ArrayList<WeightClass>();

	/**
	 * Month currently shown in the calendar grid; only its year and month are read, and the arrow
	 * buttons move it one month at a time.
	 */
	GregorianCalendar date = new GregorianCalendar();
	/**
	 * Anchor dates refreshed by UpdateStatus. lastOvulationDate and lastSexDate are lastPeriodDate
	 * moved forward by OVULATION_DAY and SEX_DAY days; the calendar grid counts days from all
	 * three anchors.
	 */
	GregorianCalendar lastPeriodDate = new GregorianCalendar();
	GregorianCalendar lastOvulationDate = new GregorianCalendar();
	GregorianCalendar lastSexDate = new GregorianCalendar();
	GregorianCalendar lastWeightDate = new GregorianCalendar();
	GregorianCalendar lastTempDate = new GregorianCalendar();
	/**
	 * Cycle model in days. PERIOD_DAY is the cycle length and is replaced by FindAvgPeriod on each
	 * UpdateStatus call; the *_TIME values are how many days each phase lasts, and the *_DAY
	 * offsets place ovulation and the third phase after the period start.
	 */
	int PERIOD_TIME    = 4;
	int PERIOD_DAY     = 28;
	int OVULATION_TIME = 4;
	int OVULATION_DAY  = 12;
	int SEX_TIME       = 3;
	int SEX_DAY        = 7;

	/**
	 * Upper bounds on stored entries. The Save* methods drop elements from the front of the list
	 * until the size fits; MAX_WEIGHT_SIZE also bounds temperatures.
	 */
	int MAX_PERIOD_SIZE = 100;
	int MAX_WEIGHT_SIZE = 100;

	String APP_DATA_SPLIT = "[|]"; 

	/* *********************************************************************
	 * User Default Settings
	 * *********************************************************************/
	public void SaveUserDefaults() {
		// Stores the language index, the unit type's ordinal and the fifteen reminder tags. The
		// tags must already be set, which onCreate does before anything can call this, otherwise
		// getTag().toString() fails.
		SharedPreferences.Editor prefEditor = getSharedPreferences("UserDefaults", MODE_PRIVATE).edit();
		prefEditor.putInt("selectedLanguage", language.selectedLanguageIndex);
		prefEditor.putInt("selectedUnitIndex", unitConverterType.ordinal());

		prefEditor.putString("Period1",   this.findViewById(R.id.btnPeriod1).getTag().toString());
		prefEditor.putString("Period2",   this.findViewById(R.id.btnPeriod2).getTag().toString());
		prefEditor.putString("Period3",   this.findViewById(R.id.btnPeriod3).getTag().toString());
		prefEditor.putString("Period4",   this.findViewById(R.id.btnPeriod4).getTag().toString());
		prefEditor.putString("Period5",   this.findViewById(R.id.btnPeriod5).getTag().toString());

		prefEditor.putString("Ovulation1", this.findViewById(R.id.btnOvulation1).getTag().toString());
		prefEditor.putString("Ovulation2", this.findViewById(R.id.btnOvulation2).getTag().toString());
		prefEditor.putString("Ovulation3", this.findViewById(R.id.btnOvulation3).getTag().toString());
		prefEditor.putString("Ovulation4", this.findViewById(R.id.btnOvulation4).getTag().toString());
		prefEditor.putString("Ovulation5", this.findViewById(R.id.btnOvulation5).getTag().toString());

		prefEditor.putString("Sex1", this.findViewById(R.id.btnSex1).getTag().toString());
		prefEditor.putString("Sex2", this.findViewById(R.id.btnSex2).getTag().toString());
		prefEditor.putString("Sex3", this.findViewById(R.id.btnSex3).getTag().toString());
		prefEditor.putString("Sex4", this.findViewById(R.id.btnSex4).getTag().toString());
		prefEditor.putString("Sex5", this.findViewById(R.id.btnSex5).getTag().toString());

		prefEditor.commit();
	}
	/**
	 * Restores what SaveUserDefaults wrote. Missing keys fall back to -1 for language and unit and
	 * "0" (off) for every reminder.
	 */
	public void OpenUserDefaults() {
		SharedPreferences settings = getSharedPreferences("UserDefaults", MODE_PRIVATE);
		language.selectedLanguageIndex = settings.getInt("selectedLanguage", -1);
		// Only a stored value of 1 selects IMPERIAL; a missing key (-1) or any other value gives
		// METRIC.
		if(settings.getInt("selectedUnitIndex", -1) == 1) {
			unitConverterType = osUnitConverter.Type.IMPERIAL;
		} else {
			unitConverterType = osUnitConverter.Type.METRIC;
		}
		// Tags hold the reminder switches as "0" or "1"; the calendar and the reminder page read
		// them back from the views rather than from preferences.
		this.findViewById(R.id.btnPeriod1).setTag(settings.getString("Period1",   "0"));
		this.findViewById(R.id.btnPeriod2).setTag(settings.getString("Period2",   "0"));
		this.findViewById(R.id.btnPeriod3).setTag(settings.getString("Period3",   "0"));
		this.findViewById(R.id.btnPeriod4).setTag(settings.getString("Period4",   "0"));
		this.findViewById(R.id.btnPeriod5).setTag(settings.getString("Period5",   "0"));

		this.findViewById(R.id.btnOvulation1).setTag(settings.getString("Ovulation1",   "0"));
		this.findViewById(R.id.btnOvulation2).setTag(settings.getString("Ovulation2",   "0"));
		this.findViewById(R.id.btnOvulation3).setTag(settings.getString("Ovulation3",   "0"));
		this.findViewById(R.id.btnOvulation4).setTag(settings.getString("Ovulation4",   "0"));
		this.findViewById(R.id.btnOvulation5).setTag(settings.getString("Ovulation5",   "0"));

		this.findViewById(R.id.btnSex1).setTag(settings.getString("Sex1",   "0"));
		this.findViewById(R.id.btnSex2).setTag(settings.getString("Sex2",   "0"));
		this.findViewById(R.id.btnSex3).setTag(settings.getString("Sex3",   "0"));
		this.findViewById(R.id.btnSex4).setTag(settings.getString("Sex4",   "0"));
		this.findViewById(R.id.btnSex5).setTag(settings.getString("Sex5",   "0"));

		// -1 means no language was ever saved. After choosing a default, the settings are saved at
		// once so this branch runs only on the first launch.
		if(language.selectedLanguageIndex == -1) {
			language.selectedLanguageIndex = 0;
			if(APP_LANGUAGE_ID==2) language.selectedLanguageIndex = 29;
			else                   language.SetDefaultLanguage();
			SaveUserDefaults();
		}
		// Repaints the reminder buttons so they match the tags just restored.
		UpdateReminder();
	}


	/* *********************************************************************
	 * SAVE / LOAD EVENTS
	 * *********************************************************************/
	public void SavePeriods() {
		// Writes the whole list: each record is the calendar's milliseconds followed by ">>", so
		// an empty list produces an empty file.
		String eventsStr = "";
		int i;

		/* Keep Size */
		if(periods.size() > MAX_PERIOD_SIZE) {
			// Trimming happens before sorting and drops elements from index 0; on a list that was
			// sorted by the previous save these are the oldest entries. For example, 101 entries
			// drop one.
			int remSize = periods.size() - MAX_PERIOD_SIZE;
			for(i=0; i<remSize; i++) {
				periods.remove(0);
			}
		}
		SortPeriods();
		for(i=0; i < periods.size(); i++) {
			eventsStr += String.format("%d%s", periods.get(i).getTimeInMillis(), APP_STRING_ENDOFLINE);
		}
		osFileManager.WriteTextFile(this, APP_FOLDER_NAME, APP_PERIOD_FILE, eventsStr);
	}

	/**
	 * Rebuilds periods from the file. Any read failure leaves whatever was cleared or parsed so
	 * far, and the method still sorts, saves and refreshes the page.
	 */
	public void LoadPeriods() {
		try {
			String eventsStr = osFileManager.ReadTextFile(this, APP_FOLDER_NAME, APP_PERIOD_FILE);
			periods.clear();
			// An empty file splits into one empty field. Parsing it throws, so the list ends up
			// empty. A record that fails to parse is skipped, and the records around it are kept.
			// Records with the wrong number of fields are skipped silently.
			String[] lines = eventsStr.split(APP_STRING_ENDOFLINE);
			for(int i=0; i<lines.length; i++) {
				String[] fields = lines[i].split(APP_STRING_SPLIT);
				if(fields.length == 1) {
					try {
						GregorianCalendar strDate = new GregorianCalendar();
						strDate.setTimeInMillis(Long.parseLong(fields[0].trim()));
						periods.add(strDate);
					} catch (NumberFormatException e) {}
				}
			}
		} catch (Exception e) {}
		SortPeriods();
		// Saving right after loading rewrites the file sorted and trimmed. Records that could not
		// be parsed are not written again.
		SavePeriods();
		UpdatePeriod();
	}

	/**
	 * Same trim, sort and write cycle as SavePeriods, but each record carries a second field with
	 * the stored kilogram value.
	 */
	public void SaveWeights() {
		String eventsStr = "";
		int i;

		/* Keep Size */
		if(weights.size() > MAX_WEIGHT_SIZE) {
			int remSize = weights.size() - MAX_WEIGHT_SIZE;
			for(i=0; i<remSize; i++) {
				weights.remove(0);
			}
		}
		SortWeights();
		for(i=0; i < weights.size(); i++) {
			// Each record is milliseconds, "<<", value, ">>". Locale.US keeps the digits and the
			// decimal point ASCII; older files may hold a decimal comma, which the loaders turn
			// back into a point.
			eventsStr += String.format(Locale.US, "%d%s%f%s", weights.get(i).date.getTimeInMillis(), APP_STRING_SPLIT, weights.get(i).weight, APP_STRING_ENDOFLINE);
		}
		osFileManager.WriteTextFile(this, APP_FOLDER_NAME, APP_WEIGHT_FILE, eventsStr);
	}

	/**
	 * Parses records of exactly two fields, milliseconds and kilograms. A bad record is skipped,
	 * and the save below rewrites the file without it.
	 */
	public void LoadWeights() {
		try {
			String eventsStr = osFileManager.ReadTextFile(this, APP_FOLDER_NAME, APP_WEIGHT_FILE);
			weights.clear();
			String[] lines = eventsStr.split(APP_STRING_ENDOFLINE);
			for(int i=0; i<lines.length; i++) {
				String[] fields = lines[i].split(APP_STRING_SPLIT);
				if(fields.length == 2) {
					try {
						GregorianCalendar strDate = new GregorianCalendar();
						strDate.setTimeInMillis(Long.parseLong(fields[0].trim()));
						// Commas become points so that values written with a decimal comma still
						// parse, for example "60,5" reads as 60.5.
						double strWeight = Double.parseDouble(fields[1].trim().replace(",", "."));
						weights.add(new WeightClass(strDate, strWeight));
					} catch (NumberFormatException e) {}
				}
			}
		} catch (Exception e) {}
		SortWeights();
		SaveWeights();
		UpdateWeight();
	}

	/**
	 * Writes temperatures in Celsius with the same record layout as SaveWeights, trimmed to
	 * MAX_WEIGHT_SIZE.
	 */
	public void SaveTemps() {
		String eventsStr = "";
		int i;
		/* Keep Size */
		if(temps.size() > MAX_WEIGHT_SIZE) {
			int remSize = temps.size() - MAX_WEIGHT_SIZE;
			for(i=0; i<remSize; i++) {
				temps.remove(0);
			}
		}
		SortTemps();
		for(i=0; i < temps.size(); i++) {
			// %f writes six decimals, so 36.6 is stored as a record like <millis><<36.600000>>.
			eventsStr += String.format(Locale.US, "%d%s%f%s", temps.get(i).date.getTimeInMillis(), APP_STRING_SPLIT, temps.get(i).weight, APP_STRING_ENDOFLINE);
		}
		osFileManager.WriteTextFile(this, APP_FOLDER_NAME, APP_TEMP_FILE, eventsStr);
	}

	/**
	 * Mirror of LoadWeights for temps. Values are taken as Celsius, since the add dialog converts
	 * Fahrenheit before storing.
	 */
	public void LoadTemps() {
		try {
			String eventsStr = osFileManager.ReadTextFile(this, APP_FOLDER_NAME, APP_TEMP_FILE);
			temps.clear();
			String[] lines = eventsStr.split(APP_STRING_ENDOFLINE);
			for(int i=0; i<lines.length; i++) {
				String[] fields = lines[i].split(APP_STRING_SPLIT);
				if(fields.length == 2) {
					try {
						GregorianCalendar strDate = new GregorianCalendar();
						strDate.setTimeInMillis(Long.parseLong(fields[0].trim()));
						double strWeight = Double.parseDouble(fields[1].trim().replace(",", "."));
						temps.add(new WeightClass(strDate, strWeight));
					} catch (NumberFormatException e) {}
				}
			}
		} catch (Exception e) {}

		SortTemps();
		SaveTemps();
		UpdateTemp();
	}

	/* Question Items */
	public static CharSequence[] CreateQuestionMenuItems() {
		// Order matters: the confirm handlers treat item 0 as "Yes" and ignore item 1.
		return new CharSequence[] {language.GetWord("Yes"), language.GetWord("Cancel")};
	}

	/* *********************************************************************
	 * SORT AND ANALYSING
	 * *********************************************************************/
	/* Sort Periods */
	private void SortPeriods() {
		// Selection-style sort with swaps. Each pair (i, j ≥ i) is swapped when
		// osMath.GetDaysBetweenDates returns a positive count, so the order follows that method's
		// sign convention, which the rest of the class reads as oldest first. Quadratic, which is
		// acceptable for at most 100 entries.
		for(int i=0; i<periods.size(); i++) {
			for(int j=i; j<periods.size(); j++) {
				if(osMath.GetDaysBetweenDates(periods.get(i), periods.get(j)) > 0) {
					Collections.swap(periods, i, j);
				}
			}
		}
	}

	/* Sort Weights */
	private void SortWeights() {
		// Same ordering rule as SortPeriods, applied to each entry's date.
		for(int i=0; i<weights.size(); i++) {
			for(int j=i; j<weights.size(); j++) {
				if(osMath.GetDaysBetweenDates(weights.get(i).date,  weights.get(j).date) > 0) {
					Collections.swap(weights, i, j);
				}
			}
		}
	}

	/* Sort Temps */
	private void SortTemps() {
		// Same ordering rule as SortPeriods, applied to each temperature's date.
		for(int i=0; i<temps.size(); i++) {
			for(int j=i; j<temps.size(); j++) {
				if(osMath.GetDaysBetweenDates(temps.get(i).date,  temps.get(j).date) > 0) {
					Collections.swap(temps, i, j);
				}
			}
		}
	}

	/**
	 * Mean gap in whole days between consecutive entries of the sorted periods list, using integer
	 * division. Example: gaps of 28 and 29 days sum to 57, and 57 / 2 gives 28.
	 */
	private int FindAvgPeriod() {
		int avgValue = 0;
		if(periods.size() > 1) {
			for(int i=0; i<periods.size(); i++) {
				if(i<periods.size()-1) {
					// Millisecond difference divided by one day's milliseconds, rounded to whole
					// days, so a daylight-saving hour does not take a day off.
					int diff = (int)Math.round((periods.get(i+1).getTimeInMillis() - periods.get(i).getTimeInMillis()) / (24*60*60*1000.0));
					avgValue = avgValue + diff;
				}			
			}
			avgValue = avgValue / (periods.size()-1);
		}
		// With fewer than two periods the sum stays 0, so the default 28 is used; any mean outside
		// 20..35 days is also replaced by 28.
		if(avgValue<20 || avgValue>35) avgValue = 28;
		return avgValue;
	}

	/* *********************************************************************
	 * MAIN
	 * *********************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Every reminder tag is set to "0" before OpenUserDefaults so that SaveUserDefaults, which
		// it may call, can read all fifteen tags.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		this.findViewById(R.id.btnPeriod1).setTag("0");
		this.findViewById(R.id.btnPeriod2).setTag("0");
		this.findViewById(R.id.btnPeriod3).setTag("0");
		this.findViewById(R.id.btnPeriod4).setTag("0");
		this.findViewById(R.id.btnPeriod5).setTag("0");

		this.findViewById(R.id.btnOvulation1).setTag("0");
		this.findViewById(R.id.btnOvulation2).setTag("0");
		this.findViewById(R.id.btnOvulation3).setTag("0");
		this.findViewById(R.id.btnOvulation4).setTag("0");
		this.findViewById(R.id.btnOvulation5).setTag("0");

		this.findViewById(R.id.btnSex1).setTag("0");
		this.findViewById(R.id.btnSex2).setTag("0");
		this.findViewById(R.id.btnSex3).setTag("0");
		this.findViewById(R.id.btnSex4).setTag("0");
		this.findViewById(R.id.btnSex5).setTag("0");
		// The calendar opens on the current month.
		date = new GregorianCalendar();

		// Placeholders until UpdateStatus replaces them from the loaded lists.
		lastWeightDate = new GregorianCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);
		lastPeriodDate = new GregorianCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);
		lastOvulationDate = new GregorianCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);

		// Preferences load before data so that the language and units are known when the Load*
		// methods refresh their pages.
		OpenUserDefaults();
		LoadPeriods();
		LoadWeights();
		LoadTemps();

		// Each Load* already refreshed its own page; these calls make sure the status line and
		// calendar use all three lists.
		UpdatePeriod();
		UpdateCalendar();
	}

	/* Menu */
	public void btnCalendar_Click(View v) {
		((ViewFlipper)findViewById(R.id.viewFlipper)).setDisplayedChild(0);
		// Marks the pressed menu button and clears the other five; each menu handler repeats this
		// pattern with its own child index.
		this.findViewById(R.id.btnCalendar).setBackgroundResource(R.drawable.menu_bg);
		this.findViewById(R.id.btnPeriod).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnWeight).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnTemp).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnReminder).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnSettings).setBackgroundResource(R.drawable.menu_empty);
		UpdateCalendar();
	}
	/**
	 * Page 1 of the flipper; refreshes the period graph and statistics.
	 */
	public void btnPeriod_Click(View v) {
		((ViewFlipper)findViewById(R.id.viewFlipper)).setDisplayedChild(1);
		this.findViewById(R.id.btnCalendar).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnPeriod).setBackgroundResource(R.drawable.menu_bg);
		this.findViewById(R.id.btnWeight).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnTemp).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnReminder).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnSettings).setBackgroundResource(R.drawable.menu_empty);
		UpdatePeriod();
	}
	public void btnWeight_Click(View v) {
		((ViewFlipper)findViewById(R.id.viewFlipper)).setDisplayedChild(2);
		this.findViewById(R.id.btnCalendar).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnPeriod).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnWeight).setBackgroundResource(R.drawable.menu_bg);
		this.findViewById(R.id.btnTemp).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnReminder).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnSettings).setBackgroundResource(R.drawable.menu_empty);
		UpdateWeight();
	}
	public void btnTemp_Click(View v) {
		((ViewFlipper)findViewById(R.id.viewFlipper)).setDisplayedChild(3);
		this.findViewById(R.id.btnCalendar).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnPeriod).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnWeight).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnTemp).setBackgroundResource(R.drawable.menu_bg);
		this.findViewById(R.id.btnReminder).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnSettings).setBackgroundResource(R.drawable.menu_empty);
		UpdateTemp();
	}
	public void btnReminder_Click(View v) {
		((ViewFlipper)findViewById(R.id.viewFlipper)).setDisplayedChild(4);
		this.findViewById(R.id.btnCalendar).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnPeriod).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnWeight).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnTemp).setBackgroundResource(R.drawable.menu_empty);
		this.findViewById(R.id.btnReminder).setBackgroundResource(R.drawable.menu_bg);
		this.findViewById(R.id.btnSettings).setBackgroundResource(R.drawable.menu_empty);
		UpdateReminder();
	}

	/* Settings */
	public void btnSettings_Click(View v) {
		// Opens a two-level dialog. Picking "Languages" or "Units" opens a second list, and the
		// first dialog is dismissed right after the second one is shown.
		String[] itemsSettings = {language.GetWord("Languages"), language.GetWord("Units")};
		String[] itemsUnit = {"Metric", "Imperial"};
		final AlertDialog.Builder builder         = new AlertDialog.Builder(this);
		final AlertDialog.Builder builderLanguage = new AlertDialog.Builder(this);
		final AlertDialog.Builder builderUnits    = new AlertDialog.Builder(this);

		final ArrayAdapter<String> settingList = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, itemsSettings);

		final ArrayAdapter<String> languageList = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, osLanguage.LanguageNames);

		final ArrayAdapter<String> unitList = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, itemsUnit);

		builder.setTitle(language.GetWord("Settings"));
		// Every list preselects index 0, so the checked item does not reflect the current setting.
		builder.setSingleChoiceItems(settingList, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if(item==0) {
					builderLanguage.setTitle(language.GetWord("Languages"));
					builderLanguage.setSingleChoiceItems(languageList, 0, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							// The clicked position is used directly as the language index, so
							// osLanguage.LanguageNames must be in the same order osLanguage uses
							// for its indices.
							language.selectedLanguageIndex = item;
							// After a change every page is redrawn so that all labels pick up the
							// new language or unit at once.
							SaveUserDefaults();
							UpdateCalendar();
							UpdatePeriod();
							UpdateWeight();
							UpdateTemp();
							UpdateReminder();
							dialog.dismiss();
						}
					}).show();
				}
				if(item==1) {
					builderUnits.setTitle(language.GetWord("Units"));
					builderUnits.setSingleChoiceItems(unitList, 0, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							// Position 0 is "Metric"; any other position selects IMPERIAL.
							if(item==0) {unitConverterType = osUnitConverter.Type.METRIC;}
							else        {unitConverterType = osUnitConverter.Type.IMPERIAL;}
							SaveUserDefaults();
							UpdateCalendar();
							UpdatePeriod();
							UpdateWeight();
							UpdateTemp();
							UpdateReminder();
							dialog.dismiss();
						}
					}).show();
				}
				dialog.dismiss();
			}
		}).show();
	}

	/* *********************************************************************
	 * CALENDAR PAGE
	 * *********************************************************************/
	/* Update Status Label */
	public void UpdateStatus() {

		// Recomputes the cycle length first, because both this status line and UpdateCalendar
		// divide by PERIOD_DAY.
		PERIOD_DAY = FindAvgPeriod();

		GregorianCalendar nowDate   = new GregorianCalendar();
		// Today at midnight, so day counts against the anchors come out whole.
		GregorianCalendar todayDate = new GregorianCalendar(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH));

		// Built from lastPeriodDate as it is on entry, before the update below. A new latest
		// period therefore moves these two anchors on the next UpdateStatus call; every Update*
		// method calls UpdateStatus, and UpdatePeriod calls it twice.
		lastOvulationDate = new GregorianCalendar(lastPeriodDate.get(Calendar.YEAR), lastPeriodDate.get(Calendar.MONTH), lastPeriodDate.get(Calendar.DAY_OF_MONTH));
		lastOvulationDate.add(Calendar.DAY_OF_MONTH, OVULATION_DAY);

		lastSexDate = new GregorianCalendar(lastPeriodDate.get(Calendar.YEAR), lastPeriodDate.get(Calendar.MONTH), lastPeriodDate.get(Calendar.DAY_OF_MONTH));
		lastSexDate.add(Calendar.DAY_OF_MONTH, SEX_DAY);

		if(periods.size()>0) {
			// The latest entry of the sorted list. With no periods, the first of the current month
			// is used so that the arithmetic below still has an anchor.
			lastPeriodDate = periods.get(periods.size()-1);
		} else {
			lastPeriodDate = new GregorianCalendar(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), 1);
		}

		if(weights.size()>0) {
			lastWeightDate = weights.get(weights.size()-1).date;
		} else {
			lastWeightDate = new GregorianCalendar(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), 1);
		}

		if(temps.size()>0) {
			lastTempDate = temps.get(temps.size()-1).date;
		} else {
			lastTempDate = new GregorianCalendar(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), 1);
		}

		// Day counts from each anchor, reduced modulo the cycle length to a day within the cycle.
		// Example: a count of 30 with PERIOD_DAY 28 gives modPeriod 2.
		double diffPeriod     = Math.round(osMath.GetDaysBetweenDates(todayDate, lastPeriodDate));
		double diffOvulation  = Math.round(osMath.GetDaysBetweenDates(todayDate, lastOvulationDate));
		double diffSex       = Math.round(osMath.GetDaysBetweenDates(todayDate, lastSexDate));

		int modPeriod    = (int)diffPeriod    % PERIOD_DAY;
		int modOvulation = (int)diffOvulation % PERIOD_DAY;
		int modSex      = (int)diffSex      % PERIOD_DAY;

		((ImageView)this.findViewById(R.id.imgStatus)).setImageResource(R.drawable.other_day);
		((TextView)this.findViewById(R.id.lblToday)).setText("");
		// Checked in order, so a period day wins over an ovulation day, and ovulation wins over
		// the third phase. Period days are modPeriod 0..3 for PERIOD_TIME 4, and the label shows
		// modPeriod + 1, so a count of 30 reads "3. Day".
		if((diffPeriod >= 0) && (modPeriod >= 0) && modPeriod < PERIOD_TIME) {
			((ImageView)this.findViewById(R.id.imgStatus)).setImageResource(R.drawable.period_day);
			((TextView)this.findViewById(R.id.lblToday)).setText(String.format(" %d %s, %s -  (%s : %d. %s)", 
					todayDate.get(Calendar.DAY_OF_MONTH), 
					language.GetWord(osString.GetMonthName(todayDate.get(Calendar.MONTH))), 
					language.GetWord(osString.GetConvertedDayName(todayDate.get(Calendar.DAY_OF_WEEK))),
					language.GetWord("Period"),
					modPeriod + 1,
					language.GetWord("Day")
					));
		} else if((diffOvulation >= 0) && ((modOvulation >= 0) && (modOvulation <= OVULATION_TIME))) {
			((ImageView)this.findViewById(R.id.imgStatus)).setImageResource(R.drawable.ovulation_day);
			((TextView)this.findViewById(R.id.lblToday)).setText(String.format(" %d %s, %s -  (%s : %d. %s)", 
					todayDate.get(Calendar.DAY_OF_MONTH), 
					language.GetWord(osString.GetMonthName(todayDate.get(Calendar.MONTH))), 
					language.GetWord(osString.GetConvertedDayName(todayDate.get(Calendar.DAY_OF_WEEK))),
					language.GetWord("Ovulation"),
					modOvulation + 1,
					language.GetWord("Day")
					));
		} else if((diffSex >= 0) && ((modSex >= 0) && (modSex < SEX_TIME))) {
			((ImageView)this.findViewById(R.id.imgStatus)).setImageResource(R.drawable.sex_day);
			((TextView)this.findViewById(R.id.lblToday)).setText(String.format(" %d %s, %s -  (%s : %d. %s)", 
					todayDate.get(Calendar.DAY_OF_MONTH), 
					language.GetWord(osString.GetMonthName(todayDate.get(Calendar.MONTH))), 
					language.GetWord(osString.GetConvertedDayName(todayDate.get(Calendar.DAY_OF_WEEK))),
					language.GetWord("Sex"),
					modSex + 1,
					language.GetWord("Day")
					));
		} else {
			((TextView)this.findViewById(R.id.lblToday)).setText(String.format(" %d %s, %s", 
					todayDate.get(Calendar.DAY_OF_MONTH), 
					language.GetWord(osString.GetMonthName(todayDate.get(Calendar.MONTH))), 
					language.GetWord(osString.GetConvertedDayName(todayDate.get(Calendar.DAY_OF_WEEK)))
					));
		}
	}

	/**
	 * Rebuilds the month grid from scratch: a weekday header, then 6 rows of 7 cells starting on
	 * the week that contains the first of the month shown in date. The period, ovulation and
	 * third-phase anchors from UpdateStatus decide each cell's colour, and the reminder tags
	 * decide its bell icons.
	 */
	void UpdateCalendar() {
		UpdateStatus();
		((TextView)this.findViewById(R.id.lblApplicationHeader)).setText(language.GetWord("Woman Calendar"));
		((TextView)this.findViewById(R.id.lblPeriodLabel)).setText(language.GetWord("Menstruation"));
		((TextView)this.findViewById(R.id.lblOvulationLabel)).setText(language.GetWord("Ovulation"));
		((TextView)this.findViewById(R.id.lblSexLabel)).setText(language.GetWord("Sex"));

		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm); 

		// Leaves 300 pixels for the rest of the screen and gives each of the 6 rows a sixth of the
		// remainder. Example: 1280 px high gives 980, so cells are 163 px tall.
		int layHeight = dm.heightPixels - 300;

		Log.e("", String.format("Height = %d", layHeight));

		LinearLayout layCalendar = (LinearLayout)findViewById(R.id.layCalendar);
		layCalendar.removeAllViews();

		((TextView)findViewById(R.id.lblCalendarDate)).setText(String.format("%s, %d", language.GetWord(osString.GetMonthName(date.get(Calendar.MONTH))), date.get(Calendar.YEAR)));
		((TextView)findViewById(R.id.lblCalendarPeriod)).setText(String.format("(%s : %d %s)", language.GetWord("Period"), PERIOD_DAY , language.GetWord("Day")));

		// Start dates of the phase currently being painted. Each is set on the cell where its
		// cycle day reaches 0 and cleared once the cells run past that phase's length.
		GregorianCalendar periodDate    = null;  /* Period     (Menstruation) */
		GregorianCalendar ovulationDate = null; /* Ovulation  */
		GregorianCalendar sexDate      = null; /* Sex        */

		LinearLayout layTitle = new LinearLayout(this);       
		layTitle.setGravity(Gravity.CENTER);
		layTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Seven header cells of equal weight, named through osString.GetShortDayName.
		for (int x=0; x<7; x++) {
			TextView txtDay = new TextView(this);
			txtDay.setGravity(Gravity.CENTER);
			txtDay.setText(String.format(" %s", language.GetWord(osString.GetShortDayName(x))));
			txtDay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			layTitle.addView(txtDay);
		}
		layCalendar.addView(layTitle);


		GregorianCalendar nowDate = new GregorianCalendar();
		// currentDate walks through all 42 cells, starting with the days before the first of the
		// month that fill the first week.
		GregorianCalendar currentDate = new GregorianCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);

		GregorianCalendar todayDate = new GregorianCalendar(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH));

		// Steps back by the weekday index of the first of the month. dayNumber starts at -dayShift
		// and is incremented before use, so with a shift of 3 the fourth cell shows 1 and the
		// three cells before it are outside the month.
		int dayShift = osString.GetConvertedDayOfWeekIndex(currentDate.get(Calendar.DAY_OF_WEEK));
		currentDate.add(Calendar.DAY_OF_MONTH, -dayShift);
		int dayNumber = -dayShift;

		for(int x=0; x<6; x++) {
			LinearLayout layRow = new LinearLayout(this);
			layRow.setGravity(Gravity.CENTER);
			layRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			for(int y=0; y<7; y++) {
				dayNumber++;
				boolean todayFlag = false;
				// The day count is a double, so "same day" is tested as a count within 0.1 of zero
				// rather than as exact equality.
				if(Math.abs(osMath.GetDaysBetweenDates(currentDate, todayDate)) < 0.1) todayFlag = true;

				LinearLayout layColBorder = new LinearLayout(this);
				layColBorder.setOrientation(LinearLayout.VERTICAL);
				layColBorder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, layHeight/6, 1.0f));

				LinearLayout layCol = new LinearLayout(this);
				layCol.setOrientation(LinearLayout.VERTICAL);
				layCol.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
				layCol.setBackgroundResource(R.drawable.day);

				// Default inner margin of 1 px; the today cell widens it to 8 px below so the blue
				// border shows around it.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 75, 1.0f);
				lp.setMargins(1, 1, 1, 1);

				// Same modulo-cycle arithmetic as UpdateStatus, done per cell. A negative count is
				// never treated as part of a cycle.
				double diffPeriod        = Math.round(osMath.GetDaysBetweenDates(currentDate, lastPeriodDate));
				double diffOvulation     = Math.round(osMath.GetDaysBetweenDates(currentDate, lastOvulationDate));
				double diffSex           = Math.round(osMath.GetDaysBetweenDates(currentDate, lastSexDate));

				int modPeriod    = (int)diffPeriod    % PERIOD_DAY;
				int modOvulation = (int)diffOvulation % PERIOD_DAY;
				int modSex       = (int)diffSex       % PERIOD_DAY;

				Log.e("", String.format("Day = %2d Diff = %2d Period = %2d", currentDate.get(Calendar.DAY_OF_MONTH) , (int)diffPeriod, modPeriod));

				// A cycle day of 0 starts a new phase on this cell. The tracking runs for leading
				// cells outside the month too, so a phase that began there still colours the first
				// days of the month.
				if(diffPeriod >= 0)     { if(modPeriod == 0)     periodDate    = new GregorianCalendar(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH)); }
				if(diffOvulation >= 0)  { if(modOvulation == 0)  ovulationDate = new GregorianCalendar(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH)); }
				if(diffSex >= 0)       { if(modSex == 0)       sexDate      = new GregorianCalendar(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH)); }

				double diff;
				int alpha;

				// Period cells fade from the start: alpha = 255 - |diff| * (255 / PERIOD_TIME).
				// With PERIOD_TIME 4 the step is 63, so the four cells get 255, 192, 129 and 66.
				if(periodDate != null) {
					diff = Math.round(osMath.GetDaysBetweenDates(periodDate, currentDate));
					if(Math.abs(diff) >= PERIOD_TIME) {
						periodDate = null;
					} else {
						if(currentDate.get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
							// Colour is applied only inside the shown month; cells outside it get
							// the grey overlay further down.
							alpha = 255 - (int)Math.abs(diff) * (255 / PERIOD_TIME);
							layCol.setBackgroundColor(Color.argb(alpha, 255, 0, 0));
						}
					}
				}

				// Ovulation lasts while |diff| ≤ OVULATION_TIME, which is five cells for 4, one
				// more than the period's strict comparison.
				if(ovulationDate != null) {
					diff = Math.round(osMath.GetDaysBetweenDates(ovulationDate, currentDate));
					if(Math.abs(diff) > OVULATION_TIME) {
						ovulationDate = null;
					} else {
						if(currentDate.get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
							// The fade is centred on OVULATION_TIME/2 (2 for 4). With a step of
							// 63, diff -2 gives 255 and diff 0 gives 129.
							alpha = 255 - (int)Math.abs(OVULATION_TIME/2 + diff) * (255 / OVULATION_TIME);
							layCol.setBackgroundColor(Color.argb(alpha, 0, 255, 0));
						}
					}
				}

				// Third-phase cells fade with a step of 255 / SEX_TIME (85 for 3), giving 255, 170
				// and 85. Blocks run in this order, so on an overlap the later colour replaces the
				// earlier one.
				if(sexDate != null) {
					diff = Math.round(osMath.GetDaysBetweenDates(sexDate, currentDate));
					if(Math.abs(diff) >= SEX_TIME) {
						sexDate = null;
					} else {
						if(currentDate.get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
							alpha = 255 - (int)Math.abs(diff) * (255 / SEX_TIME);
							layCol.setBackgroundColor(Color.argb(alpha, 255, 255, 0));
						}
					}
				}

				// Only in-month cells get a day number, a cycle-day label and reminder icons; the
				// others are greyed out.
				if(currentDate.get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
					if(todayFlag) {
						layColBorder.setBackgroundColor(Color.BLUE);
						lp.setMargins(8, 8, 8, 8);
					}

					TextView txtDay = new TextView(this);
					txtDay.setGravity(Gravity.RIGHT);
					txtDay.setTextColor(Color.BLACK);
					txtDay.setText(String.format(" %d ", dayNumber));
					txtDay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

					TextView txtPeriodDay = new TextView(this);
					txtPeriodDay.setGravity(Gravity.RIGHT);
					txtPeriodDay.setTextColor(Color.BLACK);
					txtPeriodDay.setTextSize(9);
					// Small "(n)" label with the cycle day, shown only when the cell's count from
					// the last period is non-negative.
					if(diffPeriod >= 0) txtPeriodDay.setText(String.format(" (%d) ", modPeriod + 1));
					txtPeriodDay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

					layCol.addView(txtDay);
					layCol.addView(txtPeriodDay);

					// The five switches per row map to cycle days PERIOD_DAY-2, PERIOD_DAY-1, 0, 1
					// and 2, that is two days before through two days after the phase start. With
					// PERIOD_DAY 28 these are days 26, 27, 0, 1 and 2. A tag counts as on when it
					// contains "1".
					if((findViewById(R.id.btnPeriod1).getTag().toString().contains("1") && (diffPeriod >= 0) && (modPeriod == PERIOD_DAY-2)) ||
							(findViewById(R.id.btnPeriod2).getTag().toString().contains("1") && (diffPeriod >= 0) && (modPeriod == PERIOD_DAY-1)) ||
							(findViewById(R.id.btnPeriod3).getTag().toString().contains("1") && (diffPeriod >= 0) && (modPeriod == 0)) ||
							(findViewById(R.id.btnPeriod4).getTag().toString().contains("1") && (diffPeriod >= 0) && (modPeriod == 1)) ||
							(findViewById(R.id.btnPeriod5).getTag().toString().contains("1") && (diffPeriod >= 0) && (modPeriod == 2))) {
						ImageView img = new ImageView(this);
						img.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
						img.setImageResource(R.drawable.reminder);
						layCol.addView(img);
					}
					// The same five offsets, counted from the ovulation anchor.
					if((findViewById(R.id.btnOvulation1).getTag().toString().contains("1") && (diffOvulation >= 0) && (modOvulation == PERIOD_DAY-2)) ||
							(findViewById(R.id.btnOvulation2).getTag().toString().contains("1") && (diffOvulation >= 0) && (modOvulation == PERIOD_DAY-1)) ||
							(findViewById(R.id.btnOvulation3).getTag().toString().contains("1") && (diffOvulation >= 0) && (modOvulation == 0)) ||
							(findViewById(R.id.btnOvulation4).getTag().toString().contains("1") && (diffOvulation >= 0) && (modOvulation == 1)) ||
							(findViewById(R.id.btnOvulation5).getTag().toString().contains("1") && (diffOvulation >= 0) && (modOvulation == 2))) {
						ImageView img = new ImageView(this);
						img.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
						img.setImageResource(R.drawable.reminder);
						layCol.addView(img);
					}

					// The same five offsets, counted from the third-phase anchor.
					if((findViewById(R.id.btnSex1).getTag().toString().contains("1") && (diffSex >= 0) && (modSex == PERIOD_DAY-2)) ||
							(findViewById(R.id.btnSex2).getTag().toString().contains("1") && (diffSex >= 0) && (modSex == PERIOD_DAY-1)) ||
							(findViewById(R.id.btnSex3).getTag().toString().contains("1") && (diffSex >= 0) && (modSex == 0)) ||
							(findViewById(R.id.btnSex4).getTag().toString().contains("1") && (diffSex >= 0) && (modSex == 1)) ||
							(findViewById(R.id.btnSex5).getTag().toString().contains("1") && (diffSex >= 0) && (modSex == 2))) {
						ImageView img = new ImageView(this);
						img.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
						img.setImageResource(R.drawable.reminder);
						layCol.addView(img);
					}
				} else {
					// Translucent black (alpha 64) dims the cells that belong to the neighbouring
					// months.
					layCol.setBackgroundColor(Color.argb(64, 0, 0, 0));
				}

				// Applies the margins last, after the today check may have widened them.
				layCol.setLayoutParams(lp);
				layColBorder.addView(layCol);

				layRow.addView(layColBorder);


				// Advancing after the cell is built keeps currentDate and dayNumber in step for
				// the next cell.
				currentDate.add(Calendar.DAY_OF_MONTH, 1);
			}
			layCalendar.addView(layRow);
		}
	}

	/**
	 * Moves the shown month back by one; adding months clamps the day of month, which is harmless
	 * since only year and month are read.
	 */
	public void btnDatePrior_Click(View v) {
		date.add(Calendar.MONTH, -1);
		UpdateCalendar();
	}

	public void btnDateNext_Click(View v) {
		date.add(Calendar.MONTH, 1);
		UpdateCalendar();
	}

	/* *********************************************************************
	 * MENSTRUATION PAGE
	 * *********************************************************************/
	void UpdatePeriod() {
		// Plots the gap in days between each pair of consecutive periods at x = i and shows
		// minimum, maximum, integer mean and the last gap. Example: three periods 28 and 29 days
		// apart give min 28, max 29, average 28 and last 29.
		UpdateStatus();
		int avgValue     = 0;
		int minValue     = Integer.MAX_VALUE;
		int maxValue     = Integer.MIN_VALUE;
		int lastPeriod = 0;
		osGraphics grPeriod = new osGraphics(language.GetWord("Period") + String.format(" (#%d)", periods.size()), language.GetWord("Date"), language.GetWord("Day"));
		grPeriod.SetAxisFormat("%.1f", "%.0f");
		grPeriod.FitAxis(true);
		grPeriod.AddCurve(osGraphics.CurveType.ctLINEPOINT, "Period");
		grPeriod.SetYAxis(20.0d, 36.0d);
		grPeriod.SetLegendSize(0);
		// A list of n periods yields n-1 gaps, so min and max keep their sentinel values when
		// there are fewer than two periods; the statistics label is blanked in that case.
		for(int i=0; i < periods.size(); i++) {
			if(i < periods.size()-1) {
				// Same rounded day arithmetic as FindAvgPeriod.
				int diff = (int)Math.round((periods.get(i+1).getTimeInMillis() - periods.get(i).getTimeInMillis()) / (24*60*60*1000.0));
				lastPeriod = diff;
				avgValue = avgValue + diff;
				if(diff > maxValue) maxValue = diff;
				if(diff < minValue) minValue = diff;
				grPeriod.AddPointToCurve(0, new PointF(i, diff)); 
			}
		}

		// Runs again after the loop so lastPeriodDate is current before the date label below reads
		// it.
		UpdateStatus();

		// Three x-axis labels, at list positions 1, size/2 and size-1, only once there are more
		// than two periods.
		if(periods.size() > 2) {
			ArrayList<String> xAxisNames = new ArrayList<String>(); 
			int index = 1;
			xAxisNames.add(String.format("%d %s", periods.get(index).get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetShortMonthName(periods.get(index).get(Calendar.MONTH)))));
			index = periods.size()/2;
			xAxisNames.add(String.format("%d %s", periods.get(index).get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetShortMonthName(periods.get(index).get(Calendar.MONTH)))));
			index = periods.size()-1;
			xAxisNames.add(String.format("%d %s", periods.get(index).get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetShortMonthName(periods.get(index).get(Calendar.MONTH)))));
			grPeriod.AddAxisNames(xAxisNames, null);
		}
		grPeriod.DrawArea((ImageView)this.findViewById(R.id.imgPeriod));
		((TextView)this.findViewById(R.id.lblPeriodDate)).setText(String.format("%s :\n%d %s, %d", language.GetWord("Date"), lastPeriodDate.get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetMonthName(lastPeriodDate.get(Calendar.MONTH))), lastPeriodDate.get(Calendar.YEAR)));
		// Integer mean of the n-1 gaps, the same value FindAvgPeriod gives before its 20..35 range
		// check.
		if(periods.size() > 1) {
			avgValue = avgValue / (periods.size()-1);
			((TextView)this.findViewById(R.id.lblPeriodInfo)).setText(String.format("%s : %d %s : %d %s : %d\n%s : %d", 
					language.GetWord("Minimum"), minValue, 
					language.GetWord("Maximum"), maxValue,
					language.GetWord("Average"), avgValue,
					language.GetWord("Last Period"), lastPeriod));
		} else {
			((TextView)this.findViewById(R.id.lblPeriodInfo)).setText("");
		}
	}

	/* Add */
	public void btnPeriodAdd_Click(View v) {
		// The free build blocks adding once a list holds more than FREE_EVENT_SIZE entries; with
		// 2, entries can be added while the list holds 0, 1 or 2, so at most 3 are kept, and the
		// fourth attempt shows the purchase dialog.
		if(APP_FREE_FLAG && periods.size() > FREE_EVENT_SIZE) {
			String message  = language.GetWord(language.GetWord("Please buy Paid Version")) + " !!!";
			AlertDialog paidAlert = new AlertDialog.Builder(this).create();
			paidAlert.setTitle(language.GetWord("Warning"));
			paidAlert.setMessage(message);
			paidAlert.setButton(language.GetWord("Buy"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					osGUI.OpenMarketPage(MainActivity.this, "com.example.paidapp");
					dialog.dismiss();
				}
			});

			paidAlert.setButton2(language.GetWord("Cancel"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
			});
			paidAlert.show();
		} else {

			// The picked day becomes a calendar at midnight; the list is re-sorted by SavePeriods,
			// so appending out of order is fine.
			final DatePicker dp = new DatePicker(this);
			LinearLayout layDialog = new LinearLayout(this);
			layDialog.setOrientation(LinearLayout.VERTICAL);
			layDialog.setGravity(Gravity.CENTER);
			layDialog.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			layDialog.addView(dp);

			AlertDialog.Builder popupBuilder = new AlertDialog.Builder(this);
			popupBuilder.setTitle(language.GetWord("Period"));
			popupBuilder.setIcon(R.drawable.cycle);
			popupBuilder.setCancelable(true);
			popupBuilder.setView(layDialog);

			popupBuilder.setPositiveButton(language.GetWord("OK"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					try {
						// Saves before redrawing so the file and the screen match; any exception
						// drops the entry silently and the dialog still closes.
						periods.add(new GregorianCalendar(dp.getYear(), dp.getMonth(), dp.getDayOfMonth()));
						SavePeriods();
						UpdatePeriod();
						UpdateCalendar();
					} catch (Exception e) {}
					dialog.dismiss();
				}});

			popupBuilder.setNegativeButton(language.GetWord("Cancel"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}});

			popupBuilder.show();
		}
	}

	/* Delete */
	public void btnPeriodDelete_Click(View v) {
		// Deletes only the last element, which is the latest date after sorting. The title shows
		// its hour:minute and day and month, with 1 added to the zero-based Calendar.MONTH.
		if(periods.size()>0) {
			final AlertDialog.Builder builderQuestion = new AlertDialog.Builder(this);
			builderQuestion.setTitle(String.format("%s\n%02d:%02d - %02d %02d", 
					language.GetWord("Do you want to delete selected event ?"), 
					periods.get(periods.size()-1).get(Calendar.HOUR_OF_DAY),
					periods.get(periods.size()-1).get(Calendar.MINUTE),
					periods.get(periods.size()-1).get(Calendar.DAY_OF_MONTH),
					periods.get(periods.size()-1).get(Calendar.MONTH) + 1));
			// Only item 0 ("Yes") acts; choosing "Cancel" just closes the list.
			builderQuestion.setItems(CreateQuestionMenuItems(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					if(item==0) {
						periods.remove(periods.size()-1);
						SavePeriods();
						UpdatePeriod();
						UpdateCalendar();
					}
				}
			});
			final AlertDialog alert = builderQuestion.create();
			alert.show();
		}
	}

	/* Clear */
	public void btnPeriodClear_Click(View v) {
		// Clears the whole list after confirmation, then writes an empty file through SavePeriods.
		if(periods.size()>0) {
			final AlertDialog.Builder builderQuestion = new AlertDialog.Builder(this);
			builderQuestion.setTitle(language.GetWord("Do you want to clear all events ?"));
			builderQuestion.setItems(CreateQuestionMenuItems(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					if(item==0) {
						periods.clear();
						SavePeriods();
						UpdatePeriod();
						UpdateCalendar();
					}
				}
			});
			final AlertDialog alert = builderQuestion.create();
			alert.show();
		}
	}

	/* *********************************************************************
	 * WEIGHT PAGE
	 * *********************************************************************/
	void UpdateWeight() {
		// Values are stored in kilograms. Statistics are computed on those values and converted
		// for display only when IMPERIAL is selected.
		UpdateStatus();
		double avgValue     = 0;
		double minValue     = Double.MAX_VALUE;
		double maxValue     = Double.MIN_VALUE;
		String weightUnit = "kg";
		if(unitConverterType==osUnitConverter.Type.IMPERIAL) weightUnit = "lb";
		osGraphics grWeight = new osGraphics(language.GetWord("Weight") + String.format(" (#%d)", weights.size()), language.GetWord("Date"), weightUnit);
		grWeight.SetAxisFormat("%.1f", "%.0f");
		grWeight.FitAxis(true);
		grWeight.AddCurve(osGraphics.CurveType.ctLINEPOINT, "Weight");
		grWeight.SetLegendSize(0);
		// Graph y range depends on the unit; osGraphics interprets the two values.
		if(unitConverterType==osUnitConverter.Type.METRIC) 
			 grWeight.SetYAxis(50.0d,  50.0d);
		else grWeight.SetYAxis(100.0d, 100.0d);

		// Graph points are rounded to whole units, so 60.6 kg is plotted as 61, while the text
		// statistics keep one decimal.
		for(int i=0; i < weights.size(); i++) {
			double val = weights.get(i).weight;
			avgValue = avgValue + val;
			if(val > maxValue) maxValue = val;
			if(val < minValue) minValue = val;
			if(unitConverterType==osUnitConverter.Type.METRIC) 
				 grWeight.AddPointToCurve(0, new PointF(i, Math.round(val))); 
			else grWeight.AddPointToCurve(0, new PointF(i, Math.round(unitConverter.GetConvertedUnit(osUnitConverter.UnitType.MASS_KILOGRAMS, osUnitConverter.UnitType.MASS_POUNDS_US_UK, val))));
		}

		// Axis labels at positions 0, size/2 and size-1, starting at index 0 unlike the period
		// graph because each weight is its own point.
		if(weights.size() > 2) {
			ArrayList<String> xAxisNames = new ArrayList<String>(); 
			int index = 0;
			xAxisNames.add(String.format("%d %s", weights.get(index).date.get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetShortMonthName(weights.get(index).date.get(Calendar.MONTH)))));
			index = weights.size()/2;
			xAxisNames.add(String.format("%d %s", weights.get(index).date.get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetShortMonthName(weights.get(index).date.get(Calendar.MONTH)))));
			index = weights.size()-1;
			xAxisNames.add(String.format("%d %s", weights.get(index).date.get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetShortMonthName(weights.get(index).date.get(Calendar.MONTH)))));
			grWeight.AddAxisNames(xAxisNames, null);
		}
		grWeight.DrawArea((ImageView)this.findViewById(R.id.imgWeight));
		((TextView)this.findViewById(R.id.lblWeightDate)).setText(String.format("%s :\n%d %s, %d", language.GetWord("Date"), lastWeightDate.get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetMonthName(lastWeightDate.get(Calendar.MONTH))), lastWeightDate.get(Calendar.YEAR)));
		// Plain arithmetic mean of all stored kilograms. In imperial mode the min, max and mean
		// are each converted from kilograms to pounds.
		if(weights.size() > 0) {
			avgValue = avgValue / (weights.size());
			if(unitConverterType==osUnitConverter.Type.METRIC) {
				((TextView)this.findViewById(R.id.lblWeightInfo)).setText(String.format("%s : %.1f %s : %.1f %s : %.1f", 
						language.GetWord("Minimum"), minValue, 
						language.GetWord("Maximum"), maxValue,
						language.GetWord("Average"), avgValue));
			} else {
				((TextView)this.findViewById(R.id.lblWeightInfo)).setText(String.format("%s : %.1f %s : %.1f %s : %.1f", 
						language.GetWord("Minimum"), unitConverter.GetConvertedUnit(osUnitConverter.UnitType.MASS_KILOGRAMS, osUnitConverter.UnitType.MASS_POUNDS_US_UK, minValue), 
						language.GetWord("Maximum"), unitConverter.GetConvertedUnit(osUnitConverter.UnitType.MASS_KILOGRAMS, osUnitConverter.UnitType.MASS_POUNDS_US_UK, maxValue),
						language.GetWord("Average"), unitConverter.GetConvertedUnit(osUnitConverter.UnitType.MASS_KILOGRAMS, osUnitConverter.UnitType.MASS_POUNDS_US_UK, avgValue)));
			}
		} else {
			((TextView)this.findViewById(R.id.lblWeightInfo)).setText("");
		}
	}

	/* Add */
	public void btnWeightAdd_Click(View v) {
		// Same free-build limit as btnPeriodAdd_Click, counted on the weights list.
		if(APP_FREE_FLAG && weights.size() > FREE_EVENT_SIZE) {
			String message  = language.GetWord(language.GetWord("Please buy Paid Version")) + " !!!";
			AlertDialog paidAlert = new AlertDialog.Builder(this).create();
			paidAlert.setTitle(language.GetWord("Warning"));
			paidAlert.setMessage(message);
			paidAlert.setButton(language.GetWord("Buy"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					osGUI.OpenMarketPage(MainActivity.this, "com.example.paidapp");
					dialog.dismiss();
				}
			});

			paidAlert.setButton2(language.GetWord("Cancel"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
			});
			paidAlert.show();
		} else {
			final DatePicker dp = new DatePicker(this);
			TextView    lbl     = new TextView(this);
			lbl.setText(language.GetWord("Weight"));

			final EditText txt  = new EditText(this);
			// Raw input type sets the soft keyboard only, so typed text is still parsed and may
			// fail below.
			txt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
			// Starting values match the selected unit.
			if(unitConverterType==osUnitConverter.Type.METRIC) txt.setText("60"); else txt.setText("130");

			TextView lblUnit    = new TextView(this);
			if(unitConverterType==osUnitConverter.Type.METRIC) lblUnit.setText("kg"); else lblUnit.setText("lb");

			LinearLayout layDialog = new LinearLayout(this);
			layDialog.setOrientation(LinearLayout.VERTICAL);
			layDialog.setGravity(Gravity.CENTER);
			layDialog.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));


			LinearLayout layInput = new LinearLayout(this);
			layInput.setOrientation(LinearLayout.HORIZONTAL);
			layInput.setGravity(Gravity.CENTER);
			layInput.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			layInput.addView(lbl);
			layInput.addView(txt);
			layInput.addView(lblUnit);

			layDialog.addView(dp);
			layDialog.addView(layInput);

			AlertDialog.Builder popupBuilder = new AlertDialog.Builder(this);
			popupBuilder.setTitle(language.GetWord("Weight"));
			popupBuilder.setIcon(R.drawable.weight);
			popupBuilder.setCancelable(true);
			popupBuilder.setView(layDialog);

			popupBuilder.setPositiveButton(language.GetWord("OK"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					try {
						// A comma is accepted as the decimal separator. Unparseable text throws,
						// is caught, and nothing is stored.
						double val = Double.parseDouble(txt.getText().toString().replace(",", "."));
						// Pounds are converted to kilograms before storing, keeping the list in
						// one unit whatever the setting.
						if(unitConverterType==osUnitConverter.Type.IMPERIAL) val = unitConverter.GetConvertedUnit(osUnitConverter.UnitType.MASS_POUNDS_US_UK, osUnitConverter.UnitType.MASS_KILOGRAMS, val);
						weights.add(new WeightClass(new GregorianCalendar(dp.getYear(), dp.getMonth(), dp.getDayOfMonth()), val));
						SaveWeights();
						UpdateWeight();
					} catch (Exception e) {}
					dialog.dismiss();
				}});

			popupBuilder.setNegativeButton(language.GetWord("Cancel"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}});

			popupBuilder.show();
		}
	}

	/* Delete */
	public void btnWeightDelete_Click(View v) {
		// Removes the latest weight after confirmation; as with periods, only the last element can
		// be deleted.
		if(weights.size()>0) {
			final AlertDialog.Builder builderQuestion = new AlertDialog.Builder(this);
			builderQuestion.setTitle(String.format("%s\n%02d:%02d - %02d %02d", 
					language.GetWord("Do you want to delete selected event ?"), 
					weights.get(weights.size()-1).date.get(Calendar.HOUR_OF_DAY),
					weights.get(weights.size()-1).date.get(Calendar.MINUTE),
					weights.get(weights.size()-1).date.get(Calendar.DAY_OF_MONTH),
					weights.get(weights.size()-1).date.get(Calendar.MONTH) + 1));
			builderQuestion.setItems(CreateQuestionMenuItems(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					if(item==0) {
						weights.remove(weights.size()-1);
						SaveWeights();
						UpdateWeight();
					}
				}
			});
			final AlertDialog alert = builderQuestion.create();
			alert.show();
		}
	}

	/* Clear */
	public void btnWeightClear_Click(View v) {
		// Empties the weights list and writes an empty file after confirmation.
		if(weights.size()>0) {
			final AlertDialog.Builder builderQuestion = new AlertDialog.Builder(this);
			builderQuestion.setTitle(language.GetWord("Do you want to clear all events ?"));
			builderQuestion.setItems(CreateQuestionMenuItems(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					if(item==0) {
						weights.clear();
						SaveWeights();
						UpdateWeight();
					}
				}
			});
			final AlertDialog alert = builderQuestion.create();
			alert.show();
		}
	}


	/* *********************************************************************
	 * TEMPERATURE PAGE
	 * *********************************************************************/
	void UpdateTemp() {
		// Same layout as UpdateWeight for temperatures stored in Celsius. Display values go
		// through the converter's temperature method, which handles offset scales rather than a
		// plain factor.
		UpdateStatus();
		double avgValue     = 0;
		double minValue     = Double.MAX_VALUE;
		double maxValue     = Double.MIN_VALUE;
		String tempUnit = "\u00b0C";
		if(unitConverterType==osUnitConverter.Type.IMPERIAL) tempUnit = "\u00b0F";
		osGraphics grTemp = new osGraphics(language.GetWord("Temperature") + String.format(" (#%d)", temps.size()), language.GetWord("Date"), tempUnit);
		grTemp.SetAxisFormat("%.1f", "%.0f");
		grTemp.FitAxis(true);
		grTemp.AddCurve(osGraphics.CurveType.ctLINEPOINT, "Temperature");
		grTemp.SetLegendSize(0);
		// Fixed y ranges, the Fahrenheit pair covering the same span as the Celsius pair.
		if(unitConverterType==osUnitConverter.Type.METRIC) 
			 grTemp.SetYAxis(30.0d, 42.0d);
		else grTemp.SetYAxis(86.0d, 108.0d);

		for(int i=0; i < temps.size(); i++) {
			double val = temps.get(i).weight;
			avgValue = avgValue + val;
			if(val > maxValue) maxValue = val;
			if(val < minValue) minValue = val;
			// Points are rounded to whole degrees, so 36.6 °C plots as 37.
			if(unitConverterType==osUnitConverter.Type.METRIC) 
				 grTemp.AddPointToCurve(0, new PointF(i, Math.round(val))); 
			else grTemp.AddPointToCurve(0, new PointF(i, Math.round(unitConverter.GetConvertedTemperatureUnit(osUnitConverter.UnitType.TEMPERATURE_CELSIUS, osUnitConverter.UnitType.TEMPERATURE_FAHRENHEIT, val))));

		}

		// Axis labels at positions 0, size/2 and size-1, as for weights.
		if(temps.size() > 2) {
			ArrayList<String> xAxisNames = new ArrayList<String>(); 
			int index = 0;
			xAxisNames.add(String.format("%d %s", temps.get(index).date.get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetShortMonthName(temps.get(index).date.get(Calendar.MONTH)))));
			index = temps.size()/2;
			xAxisNames.add(String.format("%d %s", temps.get(index).date.get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetShortMonthName(temps.get(index).date.get(Calendar.MONTH)))));
			index = temps.size()-1;
			xAxisNames.add(String.format("%d %s", temps.get(index).date.get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetShortMonthName(temps.get(index).date.get(Calendar.MONTH)))));
			grTemp.AddAxisNames(xAxisNames, null);
		}
		grTemp.DrawArea((ImageView)this.findViewById(R.id.imgTemp));
		((TextView)this.findViewById(R.id.lblTempDate)).setText(String.format("%s :\n%d %s, %d", language.GetWord("Date"), lastTempDate.get(Calendar.DAY_OF_MONTH), language.GetWord(osString.GetMonthName(lastTempDate.get(Calendar.MONTH))), lastTempDate.get(Calendar.YEAR)));
		if(temps.size() > 0) {
			avgValue = avgValue / (temps.size());
			if(unitConverterType==osUnitConverter.Type.METRIC) {
				((TextView)this.findViewById(R.id.lblTempInfo)).setText(String.format("%s: %.1f %s : %.1f %s : %.1f", 
						language.GetWord("Minimum"), minValue, 
						language.GetWord("Maximum"), maxValue,
						language.GetWord("Average"), avgValue));
			} else {
				((TextView)this.findViewById(R.id.lblTempInfo)).setText(String.format("%s: %.1f %s : %.1f %s : %.1f", 
						language.GetWord("Minimum"), unitConverter.GetConvertedTemperatureUnit(osUnitConverter.UnitType.TEMPERATURE_CELSIUS, osUnitConverter.UnitType.TEMPERATURE_FAHRENHEIT, minValue), 
						language.GetWord("Maximum"), unitConverter.GetConvertedTemperatureUnit(osUnitConverter.UnitType.TEMPERATURE_CELSIUS, osUnitConverter.UnitType.TEMPERATURE_FAHRENHEIT, maxValue),
						language.GetWord("Average"), unitConverter.GetConvertedTemperatureUnit(osUnitConverter.UnitType.TEMPERATURE_CELSIUS, osUnitConverter.UnitType.TEMPERATURE_FAHRENHEIT, avgValue)));
			}
		} else {
			((TextView)this.findViewById(R.id.lblTempInfo)).setText("");
		}
	}

	/* Add */
	public void btnTempAdd_Click(View v) {
		// Same free-build limit as the other add handlers, counted on temps.
		if(APP_FREE_FLAG && temps.size() > FREE_EVENT_SIZE) {
			String message  = language.GetWord(language.GetWord("Please buy Paid Version")) + " !!!";
			AlertDialog paidAlert = new AlertDialog.Builder(this).create();
			paidAlert.setTitle(language.GetWord("Warning"));
			paidAlert.setMessage(message);
			paidAlert.setButton(language.GetWord("Buy"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					osGUI.OpenMarketPage(MainActivity.this, "com.example.paidapp");
					dialog.dismiss();
				}
			});

			paidAlert.setButton2(language.GetWord("Cancel"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
			});
			paidAlert.show();
		} else {
			final DatePicker dp = new DatePicker(this);
			TextView lbl        = new TextView(this);
			lbl.setText(language.GetWord("Temperature"));

			final EditText txt  = new EditText(this);
			txt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
			// Defaults to a typical body temperature in the selected unit.
			if(unitConverterType==osUnitConverter.Type.METRIC) txt.setText("36"); else txt.setText("96");

			TextView lblUnit    = new TextView(this);
			if(unitConverterType==osUnitConverter.Type.METRIC) lblUnit.setText("\u00b0C"); else lblUnit.setText("\u00b0F");

			LinearLayout layDialog = new LinearLayout(this);
			layDialog.setOrientation(LinearLayout.VERTICAL);
			layDialog.setGravity(Gravity.CENTER);
			layDialog.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));


			LinearLayout layInput = new LinearLayout(this);
			layInput.setOrientation(LinearLayout.HORIZONTAL);
			layInput.setGravity(Gravity.CENTER);
			layInput.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			layInput.addView(lbl);
			layInput.addView(txt);
			layInput.addView(lblUnit);

			layDialog.addView(dp);
			layDialog.addView(layInput);

			AlertDialog.Builder popupBuilder = new AlertDialog.Builder(this);
			popupBuilder.setTitle(language.GetWord("Temperature"));
			popupBuilder.setIcon(R.drawable.temperature);
			popupBuilder.setCancelable(true);
			popupBuilder.setView(layDialog);

			popupBuilder.setPositiveButton(language.GetWord("OK"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					try {
						double val = Double.parseDouble(txt.getText().toString().replace(",", "."));
						// Fahrenheit input is converted to Celsius before storing, so the file
						// always holds Celsius.
						if(unitConverterType==osUnitConverter.Type.IMPERIAL) val = unitConverter.GetConvertedTemperatureUnit(osUnitConverter.UnitType.TEMPERATURE_FAHRENHEIT, osUnitConverter.UnitType.TEMPERATURE_CELSIUS, val);
						temps.add(new WeightClass(new GregorianCalendar(dp.getYear(), dp.getMonth(), dp.getDayOfMonth()), val));
						SaveTemps();
						UpdateTemp();
					} catch (Exception e) {}
					dialog.dismiss();
				}});

			popupBuilder.setNegativeButton(language.GetWord("Cancel"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}});

			popupBuilder.show();
		}
	}

	/* Delete */
	public void btnTempDelete_Click(View v) {
		// Removes the latest temperature after confirmation.
		if(temps.size()>0) {
			final AlertDialog.Builder builderQuestion = new AlertDialog.Builder(this);
			builderQuestion.setTitle(String.format("%s\n%02d:%02d - %02d %02d", 
					language.GetWord("Do you want to delete selected event ?"), 
					temps.get(temps.size()-1).date.get(Calendar.HOUR_OF_DAY),
					temps.get(temps.size()-1).date.get(Calendar.MINUTE),
					temps.get(temps.size()-1).date.get(Calendar.DAY_OF_MONTH),
					temps.get(temps.size()-1).date.get(Calendar.MONTH) + 1));
			builderQuestion.setItems(CreateQuestionMenuItems(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					if(item==0) {
						temps.remove(temps.size()-1);
						SaveTemps();
						UpdateTemp();
					}
				}
			});
			final AlertDialog alert = builderQuestion.create();
			alert.show();
		}
	}

	/* Clear */
	public void btnTempClear_Click(View v) {
		// Empties the temps list and writes an empty file after confirmation.
		if(temps.size()>0) {
			final AlertDialog.Builder builderQuestion = new AlertDialog.Builder(this);
			builderQuestion.setTitle(language.GetWord("Do you want to clear all events ?"));
			builderQuestion.setItems(CreateQuestionMenuItems(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					if(item==0) {
						temps.clear();
						SaveTemps();
						UpdateTemp();
					}
				}
			});
			final AlertDialog alert = builderQuestion.create();
			alert.show();
		}
	}


	/* *********************************************************************
	 * REMINDER PAGE
	 * *********************************************************************/
	public void SetReminderStatus(View v) {
		// Any tag containing "0" shows the off image; everything else, normally "1", shows on.
		if(v.getTag().toString().contains("0")) v.setBackgroundResource(R.drawable.off); else v.setBackgroundResource(R.drawable.on);
	}

	/**
	 * Relabels the reminder page in the current language and repaints all fifteen switches from
	 * their tags. It does not call UpdateStatus.
	 */
	public void UpdateReminder() {

		((TextView)this.findViewById(R.id.lblReminderPeriod)).setText(language.GetWord("Menstruation"));
		((TextView)this.findViewById(R.id.lblReminderOvulation)).setText(language.GetWord("Ovulation"));
		((TextView)this.findViewById(R.id.lblReminderSex)).setText(language.GetWord("Sex"));
		((TextView)this.findViewById(R.id.lblReminderTime)).setText(language.GetWord("Time"));

		// Five switches per row; the calendar maps them to cycle-day offsets PERIOD_DAY-2,
		// PERIOD_DAY-1, 0, 1 and 2.
		SetReminderStatus(this.findViewById(R.id.btnPeriod1));
		SetReminderStatus(this.findViewById(R.id.btnPeriod2));
		SetReminderStatus(this.findViewById(R.id.btnPeriod3));
		SetReminderStatus(this.findViewById(R.id.btnPeriod4));
		SetReminderStatus(this.findViewById(R.id.btnPeriod5));

		SetReminderStatus(this.findViewById(R.id.btnOvulation1));
		SetReminderStatus(this.findViewById(R.id.btnOvulation2));
		SetReminderStatus(this.findViewById(R.id.btnOvulation3));
		SetReminderStatus(this.findViewById(R.id.btnOvulation4));
		SetReminderStatus(this.findViewById(R.id.btnOvulation5));

		SetReminderStatus(this.findViewById(R.id.btnSex1));
		SetReminderStatus(this.findViewById(R.id.btnSex2));
		SetReminderStatus(this.findViewById(R.id.btnSex3));
		SetReminderStatus(this.findViewById(R.id.btnSex4));
		SetReminderStatus(this.findViewById(R.id.btnSex5));

	}
	/**
	 * Handler shared by all fifteen reminder buttons; the pressed view's own tag is the switch
	 * state.
	 */
	public void btnReminderStatus_Click(View v) {
		// While APP_FREE_FLAG is set, the switches cannot change and only the purchase dialog
		// appears.
		if(APP_FREE_FLAG) {
			String message  = language.GetWord(language.GetWord("Please buy Paid Version")) + " !!!";
			AlertDialog paidAlert = new AlertDialog.Builder(this).create();
			paidAlert.setTitle(language.GetWord("Warning"));
			paidAlert.setMessage(message);
			paidAlert.setButton(language.GetWord("Buy"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					osGUI.OpenMarketPage(MainActivity.this, "com.example.paidapp");
					dialog.dismiss();
				}
			});

			paidAlert.setButton2(language.GetWord("Cancel"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
			});
			paidAlert.show();
		} else {
			// Flips the tag and its image together and saves immediately, so the calendar icons
			// and the stored preferences follow the new state.
			if(v.getTag().toString().contains("0")) {v.setTag("1"); v.setBackgroundResource(R.drawable.on);} else {v.setTag("0"); v.setBackgroundResource(R.drawable.off);}
			SaveUserDefaults();
		}
	}
}
