package com.fendaren.womancalendar_free;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int active = 0x7f020000;
		public static final int add = 0x7f020001;
		public static final int airport = 0x7f020002;
		public static final int app_icon = 0x7f020003;
		public static final int app_icon_free = 0x7f020004;
		public static final int apply = 0x7f020005;
		public static final int bank = 0x7f020006;
		public static final int bg_any = 0x7f020007;
		public static final int bg_pink = 0x7f020008;
		public static final int calendar = 0x7f020009;
		public static final int cancel = 0x7f02000a;
		public static final int clear = 0x7f02000b;
		public static final int computer = 0x7f02000c;
		public static final int connect = 0x7f02000d;
		public static final int copy = 0x7f02000e;
		public static final int creadit_card = 0x7f02000f;
		public static final int cycle = 0x7f020010;
		public static final int day = 0x7f020011;
		public static final int digit = 0x7f020012;
		public static final int down_green = 0x7f020013;
		public static final int email = 0x7f020014;
		public static final int empty = 0x7f020015;
		public static final int generator = 0x7f020016;
		public static final int header_bg = 0x7f020017;
		public static final int ic_action_search = 0x7f020018;
		public static final int ic_launcher = 0x7f020019;
		public static final int insurance = 0x7f02001a;
		public static final int left = 0x7f02001b;
		public static final int line_bottom = 0x7f02001c;
		public static final int line_center = 0x7f02001d;
		public static final int logo = 0x7f02001e;
		public static final int lower = 0x7f02001f;
		public static final int memberships = 0x7f020020;
		public static final int menu_bg = 0x7f020021;
		public static final int menu_empty = 0x7f020022;
		public static final int none = 0x7f020023;
		public static final int off = 0x7f020024;
		public static final int on = 0x7f020025;
		public static final int other_day = 0x7f020026;
		public static final int ovulation_day = 0x7f020027;
		public static final int period_day = 0x7f020028;
		public static final int reminder = 0x7f020029;
		public static final int right = 0x7f02002a;
		public static final int settings = 0x7f02002b;
		public static final int sex_day = 0x7f02002c;
		public static final int shopping = 0x7f02002d;
		public static final int splash = 0x7f02002e;
		public static final int splash_bg = 0x7f02002f;
		public static final int temperature = 0x7f020030;
		public static final int textbox_bg = 0x7f020031;
		public static final int toolbar_bg = 0x7f020032;
		public static final int undo = 0x7f020033;
		public static final int up_green = 0x7f020034;
		public static final int upper = 0x7f020035;
		public static final int web = 0x7f020036;
		public static final int weight = 0x7f020037;
	}

	public static final class id {
		public static final int LinearLayout01 = 0x7f070009;
		public static final int btnCalendar = 0x7f070012;
		public static final int btnDateNext = 0x7f070003;
		public static final int btnDatePrior = 0x7f070000;
		public static final int btnOvulation1 = 0x7f070026;
		public static final int btnOvulation2 = 0x7f070027;
		public static final int btnOvulation3 = 0x7f070028;
		public static final int btnOvulation4 = 0x7f070029;
		public static final int btnOvulation5 = 0x7f07002a;
		public static final int btnPeriod = 0x7f070013;
		public static final int btnPeriod1 = 0x7f070020;
		public static final int btnPeriod2 = 0x7f070021;
		public static final int btnPeriod3 = 0x7f070022;
		public static final int btnPeriod4 = 0x7f070023;
		public static final int btnPeriod5 = 0x7f070024;
		public static final int btnPeriodAdd = 0x7f070019;
		public static final int btnPeriodClear = 0x7f07001b;
		public static final int btnPeriodDelete = 0x7f07001a;
		public static final int btnReminder = 0x7f070016;
		public static final int btnSettings = 0x7f070017;
		public static final int btnSex1 = 0x7f07002c;
		public static final int btnSex2 = 0x7f07002d;
		public static final int btnSex3 = 0x7f07002e;
		public static final int btnSex4 = 0x7f07002f;
		public static final int btnSex5 = 0x7f070030;
		public static final int btnTemp = 0x7f070015;
		public static final int btnTempAdd = 0x7f070035;
		public static final int btnTempClear = 0x7f070037;
		public static final int btnTempDelete = 0x7f070036;
		public static final int btnWeight = 0x7f070014;
		public static final int btnWeightAdd = 0x7f07003b;
		public static final int btnWeightClear = 0x7f07003d;
		public static final int btnWeightDelete = 0x7f07003c;
		public static final int button1 = 0x7f070032;
		public static final int imageView1 = 0x7f07000a;
		public static final int imgPeriod = 0x7f07001d;
		public static final int imgStatus = 0x7f07000d;
		public static final int imgTemp = 0x7f070039;
		public static final int imgWeight = 0x7f07003f;
		public static final int include = 0x7f070011;
		public static final int lay1 = 0x7f07000e;
		public static final int layCalendar = 0x7f070005;
		public static final int laySplash = 0x7f070033;
		public static final int lblApplicationHeader = 0x7f07000b;
		public static final int lblCalendarDate = 0x7f070001;
		public static final int lblCalendarPeriod = 0x7f070002;
		public static final int lblOvulationLabel = 0x7f070007;
		public static final int lblPeriodDate = 0x7f070018;
		public static final int lblPeriodInfo = 0x7f07001c;
		public static final int lblPeriodLabel = 0x7f070006;
		public static final int lblReminderOvulation = 0x7f070025;
		public static final int lblReminderPeriod = 0x7f07001f;
		public static final int lblReminderSex = 0x7f07002b;
		public static final int lblReminderTime = 0x7f070031;
		public static final int lblSexLabel = 0x7f070008;
		public static final int lblTempDate = 0x7f070034;
		public static final int lblTempInfo = 0x7f070038;
		public static final int lblToday = 0x7f07000c;
		public static final int lblWeightDate = 0x7f07003a;
		public static final int lblWeightInfo = 0x7f07003e;
		public static final int linearLayout1 = 0x7f07000f;
		public static final int menu_settings = 0x7f070040;
		public static final int scrollView1 = 0x7f07001e;
		public static final int svCalendar = 0x7f070004;
		public static final int viewFlipper = 0x7f070010;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int calendar = 0x7f030001;
		public static final int main = 0x7f030002;
		public static final int period = 0x7f030003;
		public static final int reminder = 0x7f030004;
		public static final int settings = 0x7f030005;
		public static final int splash = 0x7f030006;
		public static final int temp = 0x7f030007;
		public static final int weight = 0x7f030008;
	}

	public static final class menu {
		public static final int activity_main = 0x7f060000;
	}

	public static final class string {
		public static final int app_name = 0x7f040000;
		public static final int hello = 0x7f040004;
		public static final int hello_world = 0x7f040001;
		public static final int menu_settings = 0x7f040002;
		public static final int title_activity_main = 0x7f040003;
	}

	public static final class style {
		public static final int AppTheme = 0x7f050000;
	}
}
