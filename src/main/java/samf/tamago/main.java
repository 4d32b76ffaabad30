/*
 * Runs a tap-counting egg game as an Android activity: a counter starts at 100000, each touch-down
 * on the egg lowers it by one and swaps the egg picture and a sliding message at fixed counter
 * values, and reaching 1 opens one of two follow-up activities. The Activity callbacks at the top
 * forward lifecycle, menu and key events through processBA as named events such as
 * activity_create, which reach the underscore-prefixed static handlers below. Game state lives in
 * static fields shared by all handlers and is rewritten to savetam.dat in the internal directory
 * after every change. _activity_create must load layout "1" before reading that file, because
 * loading sets the size slider. One 5 ms timer drives both the hiding of the size slider and the
 * message slide.
 */
package samf.tamago;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that lies between onCreate or onResume and onPause, and null while paused.
	 * Every static handler reaches its views through it, so handlers may run only while an
	 * instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a nonzero width, so afterFirstLayout runs once per
	 * creation; onCreate sets it back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to _activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Lets initializeProcessGlobals reset the process-level fields of all three activities at most
     * once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built in the first onCreate and reused by every later
	 * instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that is not finishing, so the next onCreate can finish
     * it and keep one main instance alive.
     */
    public static WeakReference<Activity> previousOne;

public static String _msg_final_1_1 = "";
public static String _msg_final_1_2 = "";
public static String _msg_final_1_bt = "";
public static Phone.PhoneSensors _sensor = null;
public static anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
public static int _bounceid = 0;
public static String _msg_final_msg_1 = "";
public static String _msg_final_msg_title_1 = "";
public static String _msg_final_msg_2_1 = "";
public static String _msg_final_msg_title_2 = "";
public static String _msg_final_msg_2_2 = "";
public static String _msg_final_2_1 = "";
public static String _msg_final_2_bt1 = "";
public static String _msg_final_2_bt2 = "";
public static String _msg_final_2_bt3 = "";
/**
 * "0" until a full run of counted taps ends. After that it holds, as a decimal string, the time in
 * milliseconds when the counter ran out. Saved under "emailcode".
 */
public static String _email_code = "";
/**
 * Number of counted taps, raised only by _egg_event; compared with _const_count-1 when the counter
 * runs out.
 */
public static int _count_up = 0;
public static String _msg_cheat_used = "";
/**
 * Set to 1 only when _activity_create finds no save file. It is not stored in the file, and in
 * _final it chooses final_1 over final_2.
 */
public static int _first_time = 0;
/**
 * Remaining taps shown on the counter label. It starts at _const_count and runs down to 1; then
 * _final sets it to 0.
 */
public static int _count = 0;
/**
 * 1 when an egg touch may start _egg_event. It is 0 while a tap is being handled, while the cheat
 * input is open, and after the counter ran out until activity_resume.
 */
public static int _ready_flag = 0;
public static String _msg_action = "";
/**
 * Step of the sound-button gesture: 0 idle, 1 after a long click, 3 after a following click, 2
 * after a second long click. At 2 the next egg touch opens the cheat input.
 */
public static int _cheat = 0;
/**
 * 0 shows a plain chosen color; 1 to _const_bgs show background pictures. The background button
 * cycles through these values.
 */
public static int _bg_select = 0;
/**
 * Timer ticks since the size slider was last shown; the slider hides when this reaches
 * _const_egg_size_show_time.
 */
public static int _egg_size_show_timer = 0;
/**
 * Chosen background color as an int color value held in a long; it is cast back to int wherever it
 * is applied.
 */
public static long _save_color = 0L;
/**
 * Time in milliseconds when the current message was started; the 4000 ms display time in _show_msg
 * counts from it.
 */
public static long _time_save = 0L;
public static String _language = "";
/**
 * 1 while a message is fully shown. The timer sets it when the upward slide ends and clears it
 * when the downward slide ends.
 */
public static int _msg_flag = 0;
/**
 * While 0, _egg_size_change ignores every size request. Background 1 sets it to 0 and backgrounds
 * 2 to 6 set it back to 1.
 */
public static int _egg_size_change_flag = 0;
/**
 * 0 means no tap sound; 1 to _const_sounds pick the tap sound. The value is shown as text on the
 * sound button.
 */
public static int _sound_select = 0;
public static int _sound_1 = 0;
public static int _sound_3 = 0;
public static int _sound_4 = 0;
public static int _sound_5 = 0;
public static int _sound_6 = 0;
public static int _sound_7 = 0;
public static int _sound_8 = 0;
public static int _sound_9 = 0;
public static int _sound_10 = 0;
public static int _sound_11 = 0;
public static int _sound_12 = 0;
public static int _sound_a = 0;
public static int _const_count = 0;
public static int _const_egg_1 = 0;
public static int _const_egg_2 = 0;
public static int _const_egg_3 = 0;
public static int _const_egg_4 = 0;
public static int _const_egg_5 = 0;
public static int _const_egg_6 = 0;
public static int _const_egg_7 = 0;
public static int _const_egg_8 = 0;
public static int _const_egg_9 = 0;
public static int _const_msg_h = 0;
public static int _const_msg_time = 0;
/**
 * Factor 1000 from which _activity_create builds the counter values and thresholds.
 */
public static int _const_mul = 0;
public static int _const_sounds = 0;
public static int _const_bgs = 0;
public static int _const_egg_size_start = 0;
public static int _const_egg_size_show_time = 0;
/**
 * Counter value at which _admob hides the egg and shows the ad prompt.
 */
public static int _const_show_ad = 0;
public static String _msg_1 = "";
public static String _msg_2 = "";
public static String _msg_3 = "";
public static String _msg_4 = "";
public static String _msg_5 = "";
public static String _msg_6 = "";
public static String _msg_7 = "";
public static String _msg_8 = "";
public static String _msg_9 = "";
public static String _msg_cheat = "";
public static String _msg_title_cheat = "";
public static String _msg_color = "";
public static String _msg_ad_msg = "";
public Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public Phone.PhoneIntents _p = null;
public anywheresoftware.b4a.objects.LabelWrapper _counter = null;
public anywheresoftware.b4a.objects.PanelWrapper _egg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sound_bt = null;
public anywheresoftware.b4a.objects.LabelWrapper _message = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _cheat_input = null;
public anywheresoftware.b4a.objects.PanelWrapper _content_back = null;
public anywheresoftware.b4a.objects.PanelWrapper _header_back = null;
public anywheresoftware.b4a.phone.Phone _phonedata = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bg_bt = null;
public anywheresoftware.b4a.objects.PanelWrapper _seek_bg = null;
public anywheresoftware.b4a.objects.LabelWrapper _ad_msg = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _egg_size_pr = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public anywheresoftware.b4a.objects.collections.Map _sets = null;
public anywheresoftware.b4a.objects.PanelWrapper _gtamago_pn = null;
public samf.tamago.final_1 _final_1 = null;
public samf.tamago.final_2 _final_2 = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "samf.tamago", "samf.tamago.main");
			processBA.loadHtSubs(this.getClass());
	        // The density goes to BALayout so that dip values in layouts scale to pixels on this
	        // screen.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // requestFeature must come before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the shared reference to the old activity BA; afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views have no size yet, so WaitForLayout polls every 5 ms. Only then are the activity
        // BA, the wrappers and the activity_create event made.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	@Override
	public void onNewIntent(Intent intent) {
		// Makes later getIntent calls return the newest intent when the running instance is
		// brought back.
		this.setIntent(intent);
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause before the first layout
        // raises no pause event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the userclosed argument of _activity_pause; true when the
        // activity is closing rather than going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // A finishing instance is not remembered, since nothing would need to finish it later.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here so that it runs after the current callback
        	// has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak, so a pending message does not keep a destroyed activity in memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if the activity paused again or another instance became current
			// before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results of activities started through the library go back to processBA, which routes
		// them to the waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // When no items were added through addMenuItem, returning false keeps the menu from being
        // shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Set by reflection because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the library's culture, to match the lower-case
			// event names used by the dispatcher.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * Turns a menu click into the event named eventName plus "_click", with the item title as sender.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return main.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The subExists lookup runs once and is cached; null means it has not been checked yet.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once, and its event is handled in a
			// later message.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the event synchronously, so its return value decides whether the
				// system also handles the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
	    }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the handler consumed the key. A false result for back
			// finishes the activity, and false for any other key is passed on.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	// Same lazy lookup and consume rule as onKeyDown, without the deferred back-key path.
    	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
	    }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only if a handler exists, with the focus flag as argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Polls until the layout has been measured, then runs the real activity setup once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// Width 0 means not yet measured, so the runnable posts itself again after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, so the percentage placements in
			// _activity_create work from fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the wait; setup then belongs to that
        // instance.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "samf.tamago", "samf.tamago.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id numbering before the layout creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the dispatcher is told about the new activity first, and the wrapper is
        // reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "samf.tamago.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process, and _globals runs on every creation. Both come
        // before activity_create, so the handlers see fresh view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handlers may start other activities; if another instance became current
		// meanwhile, no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // onResume ran before activityBA existed and posted nothing, so the first resume event is
        // raised here.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection because the method exists only from API 11; it makes
				// the menu rebuild with the items added during create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items, normally during create, for onCreateOptionsMenu to turn into real menu
	 * entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	 /**
	  * True when main, final_1 or final_2 has a current instance; each sets mostCurrent to null in
	  * its pause.
	  */
	 public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (final_1.mostCurrent != null);
vis = vis | (final_2.mostCurrent != null);
        return vis;}
/**
 * Resets the process-level fields of all three activities once. A checked exception is rethrown
 * unchecked, because callers do not declare one.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
final_1._process_globals();
final_2._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Builds the game screen on every creation: it sets constants and defaults, loads the saved state
 * or writes a fresh one, and places the views as percentages of the activity size. It then sets up
 * the sound pool, timer, ad view and background.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
_const_mul = (int) (1000);
// 1000*100 = 100000 taps from a fresh start to the end.
_const_count = (int) (_const_mul*100);
 // counter values at which the egg picture changes
_const_egg_1 = (int) (_const_mul*100);
// 1000*99+857 = 99857, and the later values fall through 80013, 65089, 40055, 20077, 5012 and 1003
// down to 0 for the last picture.
_const_egg_2 = (int) (_const_mul*99+857);
_const_egg_3 = (int) (_const_mul*80+13);
_const_egg_4 = (int) (_const_mul*65+89);
_const_egg_5 = (int) (_const_mul*40+55);
_const_egg_6 = (int) (_const_mul*20+77);
_const_egg_7 = (int) (_const_mul*5+12);
_const_egg_8 = (int) (_const_mul*1+3);
_const_egg_9 = (int) (_const_mul*0);
// 1000*99+783 = 99783. Since _admob checks the counter before it is lowered, the prompt comes on
// the 218th tap of a fresh game.
_const_show_ad = (int) (_const_mul*99+783);
_const_egg_size_start = (int) (80);
_const_sounds = (int) (12);
_const_bgs = (int) (6);
_const_msg_h = (int) (70);
// A shown message stays for at least 4000 ms before a tap can hide it.
_const_msg_time = (int) (4000);
// 400 ticks of the 5 ms timer.
_const_egg_size_show_time = (int) (400);
_language = "de";
_msg_flag = (int) (0);
_sound_select = (int) (0);
// These defaults hold only when there is no save file; _load_data overwrites the sound, background
// and counter values.
_bg_select = (int) (1);
_ready_flag = (int) (1);
_cheat = (int) (0);
_egg_size_change_flag = (int) (1);
// Without a file, the game starts at 100000 with _count_up 0 and code "0". It is marked as a first
// run and written out at once.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savetam.dat")) { 
_load_data();
 }else {
_count = _const_count;
_count_up = (int) (0);
_email_code = BA.NumberToString(0);
_first_time = (int) (1);
_save_data();
 };
// Silence shows the off image with no number; any other value shows the on image with the sound
// number as text.
if (_sound_select==0) { 
mostCurrent._sound_bt.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound_off.png").getObject()));
mostCurrent._sound_bt.setText("");
 }else {
mostCurrent._sound_bt.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound_on.png").getObject()));
mostCurrent._sound_bt.setText(_sound_select);
 };
// The egg size comes from the slider value, as loaded from the file or set by the layout.
_egg_size_change(mostCurrent._egg_size_pr.getValue());
// A 50 dip square in the bottom-right corner.
mostCurrent._gtamago_pn.setTop((int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._gtamago_pn.setLeft((int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._gtamago_pn.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._gtamago_pn.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Example for a 1000x1600 activity: the sound button is 160 px square at 10 px from the left and
// 16 px from the top.
mostCurrent._sound_bt.setTop((int) (mostCurrent._activity.getHeight()/(double)100*1));
mostCurrent._sound_bt.setLeft((int) (mostCurrent._activity.getWidth()/(double)100*1));
mostCurrent._sound_bt.setWidth((int) (mostCurrent._activity.getWidth()/(double)100*16));
mostCurrent._sound_bt.setHeight(mostCurrent._sound_bt.getWidth());
mostCurrent._bg_bt.setTop((int) (mostCurrent._activity.getHeight()/(double)100*1));
// With the same 1000 px width, the background button starts at 20+160 = 180 px, just right of the
// sound button.
mostCurrent._bg_bt.setLeft((int) (mostCurrent._activity.getWidth()/(double)100*2+mostCurrent._sound_bt.getWidth()));
mostCurrent._bg_bt.setWidth((int) (mostCurrent._activity.getWidth()/(double)100*16));
mostCurrent._bg_bt.setHeight(mostCurrent._sound_bt.getWidth());
mostCurrent._counter.setWidth((int) (mostCurrent._activity.getWidth()/(double)100*53));
mostCurrent._counter.setHeight((int) (mostCurrent._sound_bt.getHeight()-mostCurrent._activity.getHeight()/(double)100*3));
mostCurrent._counter.setTop((int) (mostCurrent._activity.getHeight()/(double)100*1+mostCurrent._sound_bt.getHeight()/(double)2-mostCurrent._counter.getHeight()/(double)2));
// Here the counter starts at 90+320 = 410 px and is 530 px wide, so it ends at 940 px; it is
// vertically centred on the button row.
mostCurrent._counter.setLeft((int) (mostCurrent._activity.getWidth()/(double)100*9+mostCurrent._sound_bt.getWidth()*2));
// The text size follows the label height: a 112 px high label gets 112/3+5, about 42.
mostCurrent._counter.setTextSize((float) ((mostCurrent._counter.getHeight()/(double)3)+5));
mostCurrent._cheat_input.setTop((int) (mostCurrent._activity.getHeight()/(double)2));
// Centred horizontally at half the activity height; it stays hidden until the cheat is used.
mostCurrent._cheat_input.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._cheat_input.getWidth()/(double)2));
mostCurrent._message.setWidth((int) (mostCurrent._activity.getWidth()/(double)100*80));
mostCurrent._message.setHeight((int) (mostCurrent._activity.getHeight()/(double)100*20));
// Parked at top = activity height, just below the visible area, from where the timer slides it up.
mostCurrent._message.setTop(mostCurrent._activity.getHeight());
mostCurrent._message.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._message.getWidth()/(double)2));
// The header spans the button row plus 2% of the height, and the content panel fills the rest
// below it.
mostCurrent._header_back.setHeight((int) (mostCurrent._activity.getHeight()/(double)100*2+mostCurrent._sound_bt.getHeight()));
mostCurrent._header_back.setWidth(mostCurrent._activity.getWidth());
mostCurrent._header_back.setTop((int) (0));
mostCurrent._header_back.setLeft((int) (0));
mostCurrent._content_back.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._header_back.getHeight()));
mostCurrent._content_back.setWidth(mostCurrent._activity.getWidth());
mostCurrent._content_back.setTop(mostCurrent._header_back.getHeight());
mostCurrent._content_back.setLeft((int) (0));
// The slider and its backing panel get the same size and place; the panel's left edge uses the
// slider width, which is equal.
mostCurrent._egg_size_pr.setWidth((int) (mostCurrent._activity.getWidth()/(double)100*80));
mostCurrent._egg_size_pr.setHeight((int) (mostCurrent._activity.getWidth()/(double)100*10));
mostCurrent._egg_size_pr.setTop((int) (mostCurrent._header_back.getHeight()+mostCurrent._activity.getWidth()/(double)100*1));
mostCurrent._egg_size_pr.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._egg_size_pr.getWidth()/(double)2));
mostCurrent._seek_bg.setWidth((int) (mostCurrent._activity.getWidth()/(double)100*80));
mostCurrent._seek_bg.setHeight((int) (mostCurrent._activity.getWidth()/(double)100*10));
mostCurrent._seek_bg.setTop((int) (mostCurrent._header_back.getHeight()+mostCurrent._activity.getWidth()/(double)100*1));
mostCurrent._seek_bg.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._egg_size_pr.getWidth()/(double)2));
// Startup mode picks the picture from the range the loaded counter is in.
_check_img("startup");
 // language of the device locale
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
// The "de" default set above is replaced by the device language; every language other than "de"
// gets the English texts in _set_lang.
_language = BA.ObjectToString(_r.RunMethod("getLanguage"));
_set_lang();
// The pool plays up to 8 streams. The ids that Load returns are what _play_sound plays, and no
// 2.wav is loaded.
mostCurrent._sp.Initialize((int) (8));
_sound_1 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.wav");
_sound_3 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"3.wav");
_sound_4 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4.wav");
_sound_5 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"5.wav");
_sound_6 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"6.wav");
_sound_7 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"7.wav");
_sound_8 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"8.wav");
_sound_9 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"9.wav");
_sound_10 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"10.wav");
_sound_11 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"11.wav");
_sound_12 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"12.wav");
_sound_a = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"6.wav");
// The event name "Timer1" leads to _timer1_tick at 5 ms intervals. The timer starts disabled and
// is switched on by clicks and _msg_show.
mostCurrent._timer1.Initialize(processBA,"Timer1",(long) (5));
mostCurrent._counter.setText(_count);
mostCurrent._bg_bt.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.png").getObject()));
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","ADMOB_PUBLISHER_ID",anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_BANNER);
// Added at the top-left at 320x50 dip, then moved to the bottom centre once it has a size.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._adview1.getHeight()));
mostCurrent._adview1.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._adview1.getWidth()/(double)2)));
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The saved color is applied first; _bg_change may then cover it with a picture, or for background
// 0 open the color picker.
mostCurrent._content_back.setColor((int) (_save_color));
// With background 1 selected at startup, this shrinks the egg to size 10 and locks its size.
_bg_change();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Taps stay disabled after the counter ran out; coming back to this activity, for example from
// final_1 or final_2, enables them again.
_ready_flag = (int) (1);
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorreason) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorreason);
return "";
}
public static String  _ad_msg_longclick() throws Exception{
// Long-pressing the prompt brings back the egg that _admob hid; while the egg is invisible it gets
// no touches, so the game waits for this.
mostCurrent._egg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ad_msg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
public static String  _admob() throws Exception{
// Sizes the prompt on every tap; it becomes visible only on the tap that finds the counter at
// _const_show_ad.
mostCurrent._ad_msg.setHeight((int) (mostCurrent._activity.getHeight()/(double)100*26));
mostCurrent._ad_msg.setWidth((int) (mostCurrent._activity.getWidth()/(double)100*90));
mostCurrent._ad_msg.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._ad_msg.getWidth()/(double)2));
mostCurrent._ad_msg.setTop((int) (mostCurrent._activity.getHeight()/(double)100*70));
if (_count==_const_show_ad) { 
mostCurrent._egg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ad_msg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ad_msg.setText(_msg_ad_msg);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _bg_bt_click() throws Exception{
// Each of these controls shows the size slider again and restarts its hide countdown on the timer.
_egg_size_show_timer = (int) (0);
mostCurrent._egg_size_pr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seek_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_bg_select = (int) (_bg_select+1);
// With 6 backgrounds the selection runs 1, 2, ..., 6, 0, 1; going from 6 to 7 wraps to 0.
if (_bg_select>_const_bgs) { 
_bg_select = (int) (0);
 };
_bg_change();
_save_data();
return "";
}
public static String  _bg_change() throws Exception{
// The case number is the position of the matching value in the list.
switch (BA.switchObjectToInt(_bg_select,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
 // plain color chosen by the user
mostCurrent._bg_bt.setText("");
// The color dialog opens on every switch to background 0, including at startup when 0 was saved.
_save_color = _colorpicker(_msg_color,_save_color);
mostCurrent._content_back.setColor((int) (_save_color));
 break; }
case 1: {
mostCurrent._content_back.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_img_1.png").getObject()));
mostCurrent._bg_bt.setText(_bg_select);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Size 10 is applied while the flag still has its previous value; the flag is then set to 0, which
// freezes the size until a background from 2 to 6 is chosen.
_egg_size_change((int) (10));
_egg_size_change_flag = (int) (0);
 break; }
case 2: {
mostCurrent._content_back.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_img_2.jpg").getObject()));
mostCurrent._bg_bt.setText(_bg_select);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Pictures 2 to 6 show the ad view and allow size changes again; they do not resize the egg
// themselves.
_egg_size_change_flag = (int) (1);
 break; }
case 3: {
mostCurrent._content_back.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_img_3.jpg").getObject()));
mostCurrent._bg_bt.setText(_bg_select);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_egg_size_change_flag = (int) (1);
 break; }
case 4: {
mostCurrent._content_back.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_img_4.jpg").getObject()));
mostCurrent._bg_bt.setText(_bg_select);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_egg_size_change_flag = (int) (1);
 break; }
case 5: {
mostCurrent._content_back.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_img_5.jpg").getObject()));
mostCurrent._bg_bt.setText(_bg_select);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_egg_size_change_flag = (int) (1);
 break; }
case 6: {
mostCurrent._content_back.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_img_6.jpg").getObject()));
mostCurrent._bg_bt.setText(_bg_select);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_egg_size_change_flag = (int) (1);
 break; }
}
;
return "";
}
public static String  _cheat_input_enterpressed() throws Exception{
mostCurrent._cheat_input.setVisible(anywheresoftware.b4a.keywords.Common.False);
// An empty entry sets the counter to 10.
if ((mostCurrent._cheat_input.getText()).equals("")) { 
_count = (int) (10);
 }else {
// The (int) cast truncates fractions. A negative value is kept and ends the game on the next tap,
// because _count <= 1. Text that parseDouble rejects (a lone sign or point) leaves _count as it was.
// _count_up is not touched here.
try {
_count = (int) (Double.parseDouble(mostCurrent._cheat_input.getText()));
// The parsed value is compared before the cast, so for example "250000" is clamped to 100000.
if ((double)(Double.parseDouble(mostCurrent._cheat_input.getText()))>_const_mul*100) { 
_count = (int) (_const_mul*100);
 };
 } catch (NumberFormatException e) {
 }
 };
mostCurrent._counter.setText(_count);
_save_data();
// Startup mode is needed because the counter may have jumped past several thresholds.
_check_img("startup");
// Enables taps again after _egg_cheat disabled them.
_ready_flag = (int) (1);
return "";
}
public static String  _check_img(String _mode) throws Exception{
 // "run": change the picture exactly at a threshold while counting down
if ((_mode).equals("run")) { 
// An exact match only: at a count of 99857 the egg shows 2.png, and counts between thresholds
// leave the picture as it is.
switch (BA.switchObjectToInt(_count,_const_egg_1,_const_egg_2,_const_egg_3,_const_egg_4,_const_egg_5,_const_egg_6,_const_egg_7,_const_egg_8,_const_egg_9)) {
case 0: {
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.png").getObject()));
 break; }
case 1: {
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2.png").getObject()));
 break; }
case 2: {
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"3.png").getObject()));
 break; }
case 3: {
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4.png").getObject()));
 break; }
case 4: {
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"5.png").getObject()));
 break; }
case 5: {
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"6.png").getObject()));
 break; }
case 6: {
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"7.png").getObject()));
 break; }
case 7: {
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"8.png").getObject()));
 break; }
case 8: {
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"9.png").getObject()));
 break; }
}
;
 };
 // "startup": pick the picture for the range the counter is in
if ((_mode).equals("startup")) { 
// For example a count of 50000 fails 40055 and first passes 65089, so it gets 4.png. Counts above
// 100000 match no branch and keep the picture.
if (_count<=_const_egg_9) { 
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"9.png").getObject()));
 }else if(_count<=_const_egg_8) { 
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"8.png").getObject()));
 }else if(_count<=_const_egg_7) { 
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"7.png").getObject()));
 }else if(_count<=_const_egg_6) { 
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"6.png").getObject()));
 }else if(_count<=_const_egg_5) { 
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"5.png").getObject()));
 }else if(_count<=_const_egg_4) { 
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4.png").getObject()));
 }else if(_count<=_const_egg_3) { 
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"3.png").getObject()));
 }else if(_count<=_const_egg_2) { 
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2.png").getObject()));
 }else if(_count<=_const_egg_1) { 
mostCurrent._egg.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.png").getObject()));
 };
 };
return "";
}
/**
 * Shows a color dialog preset to the saved color. Only a positive answer returns the picked color;
 * any other answer returns _savecolor unchanged.
 */
public static long  _colorpicker(String _msg,long _savecolor) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cd.setRGB((int) (_savecolor));
int _res = 0;
_res = _cd.Show(_msg,"OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
return _cd.getRGB();
 }else {
return _savecolor;
 }
}
public static String  _counter_click() throws Exception{
// A counter tap only shows the size slider for the next 400 ticks.
_egg_size_show_timer = (int) (0);
mostCurrent._egg_size_pr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seek_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _egg_cheat() throws Exception{
// Taps are disabled and the gesture is reset; the numeric field then takes the new counter value,
// and _cheat_input_enterpressed enables taps again.
_ready_flag = (int) (0);
_cheat = (int) (0);
mostCurrent._cheat_input.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Signed decimal input, matching the parseDouble in _cheat_input_enterpressed.
mostCurrent._cheat_input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
anywheresoftware.b4a.keywords.Common.Msgbox(_msg_cheat,_msg_title_cheat,mostCurrent.activityBA);
return "";
}
public static String  _egg_event() throws Exception{
// Touches handled inside the DoEvents loops of _sleep, during the sound and the shake, find this
// flag at 0 and are ignored.
_ready_flag = (int) (0);
// From 100000, 99999 counted taps bring the counter to 1 with _count_up at 99999, which is
// _const_count-1; the next tap goes to _final.
if (_count<=1) { 
 // the code is only handed out when every tap was counted
if (_count_up>=_const_count-1 && (_email_code).equals(BA.NumberToString(0))) { 
// Set only while still "0", so a later run keeps the first code. Jumps made through the cheat are
// not added to _count_up, so a cheated run reaches 1 short of the count unless that many real taps
// were made.
_email_code = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
// _ready_flag stays 0 after this branch, so further taps are ignored until activity_resume or a
// cheat entry.
_final();
 }else if(_count>1) { 
// The picture and message checks see the counter before it is lowered.
_check_img("run");
_show_msg((int) (0));
_admob();
_count = (int) (_count-1);
_count_up = (int) (_count_up+1);
mostCurrent._counter.setText(_count);
// The file is rewritten on every tap, so the counter survives the process being ended.
_save_data();
_play_sound();
_shake_egg();
// Taps are enabled again before the final 30 ms pause.
_ready_flag = (int) (1);
 };
_sleep((long) (30));
return "";
}
/**
 * Height is 1/170 of the activity height per size unit plus 20% of the height, and width is 62% of
 * the egg height. Example: height 1700 and size 80 give 800+340 = 1140 px high and 706 px wide,
 * centred with a top of 850-570+170 = 450.
 */
public static String  _egg_size_change(int _egg_size) throws Exception{
if (_egg_size_change_flag==1) { 
mostCurrent._egg.setHeight((int) (mostCurrent._activity.getHeight()/(double)170*_egg_size+mostCurrent._activity.getHeight()/(double)100*20));
mostCurrent._egg.setWidth((int) (mostCurrent._egg.getHeight()/(double)100*62));
mostCurrent._egg.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._egg.getWidth()/(double)2));
mostCurrent._egg.setTop((int) (mostCurrent._activity.getHeight()/(double)2-mostCurrent._egg.getHeight()/(double)2+mostCurrent._activity.getHeight()/(double)100*10));
 };
return "";
}
public static String  _egg_size_pr_valuechanged(int _value,boolean _userchanged) throws Exception{
// Every slider change keeps the slider visible, resizes the egg and saves the new size.
_egg_size_show_timer = (int) (0);
mostCurrent._egg_size_pr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seek_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_egg_size_change(mostCurrent._egg_size_pr.getValue());
_save_data();
return "";
}
public static String  _egg_touch(int _action,float _x,float _y) throws Exception{
// Only the touch-down is handled, so each press counts once, whatever move and up events follow.
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
// Any touch while the gesture is not complete resets it to 0, so the egg touch must directly
// follow the second long click.
if (_cheat==2) { 
_egg_cheat();}
else {
_cheat = (int) (0);
if (_ready_flag==1) { 
_egg_event();};
 };
 };
return "";
}
public static String  _final() throws Exception{
// The last message slides in instantly to its final height instead of using the timer.
mostCurrent._message.setText(_msg_9);
mostCurrent._message.setTop((int) (mostCurrent._activity.getHeight()/(double)100*_const_msg_h));
// The counter ends at 0, which is _const_egg_9, so the run-mode check below shows 9.png.
_count = (int) (0);
mostCurrent._counter.setText(_count);
_save_data();
_play_sound();
_shake_egg();
_check_img("run");
// Two calls give about two seconds, because _sleep caps each wait at 1000 ms.
_sleep((long) (1000));
_sleep((long) (1000));
mostCurrent._message.setTop(mostCurrent._activity.getHeight());
// A first run goes to final_1; a game resumed from a save file goes to final_2.
if (_first_time==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(final_1.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(final_2.getObject()));
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation and resets the per-activity fields. The new wrappers are bound to views
// only when layout "1" is loaded.
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_count = 0;
mostCurrent._p = new Phone.PhoneIntents();
mostCurrent._counter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._egg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sound_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._message = new anywheresoftware.b4a.objects.LabelWrapper();
_ready_flag = 0;
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
_msg_action = "";
_cheat = 0;
mostCurrent._cheat_input = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._content_back = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._header_back = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._phonedata = new anywheresoftware.b4a.phone.Phone();
mostCurrent._bg_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bg_select = 0;
_egg_size_show_timer = 0;
_save_color = 0L;
mostCurrent._seek_bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ad_msg = new anywheresoftware.b4a.objects.LabelWrapper();
_time_save = 0L;
_language = "";
_msg_flag = 0;
mostCurrent._egg_size_pr = new anywheresoftware.b4a.objects.SeekBarWrapper();
_egg_size_change_flag = 0;
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_sound_select = 0;
_sound_1 = 0;
_sound_3 = 0;
_sound_4 = 0;
_sound_5 = 0;
_sound_6 = 0;
_sound_7 = 0;
_sound_8 = 0;
_sound_9 = 0;
_sound_10 = 0;
_sound_11 = 0;
_sound_12 = 0;
_sound_a = 0;
mostCurrent._sets = new anywheresoftware.b4a.objects.collections.Map();
// Initialized here so that _save_data can use the map even when no file was loaded.
mostCurrent._sets.Initialize();
_const_count = 0;
_const_egg_1 = 0;
_const_egg_2 = 0;
_const_egg_3 = 0;
_const_egg_4 = 0;
_const_egg_5 = 0;
_const_egg_6 = 0;
_const_egg_7 = 0;
_const_egg_8 = 0;
_const_egg_9 = 0;
_const_msg_h = 0;
_const_msg_time = 0;
_const_mul = 0;
_const_sounds = 0;
_const_bgs = 0;
_const_egg_size_start = 0;
_const_egg_size_show_time = 0;
_const_show_ad = 0;
_msg_1 = "";
_msg_2 = "";
_msg_3 = "";
_msg_4 = "";
_msg_5 = "";
_msg_6 = "";
_msg_7 = "";
_msg_8 = "";
_msg_9 = "";
_msg_cheat = "";
_msg_title_cheat = "";
_msg_color = "";
_msg_ad_msg = "";
mostCurrent._gtamago_pn = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _gtamago_pn_click() throws Exception{
return "";
}
public static String  _load_data() throws Exception{
// Replaces the map with the file contents and reads every key written by _save_data; _first_time
// is not among them.
mostCurrent._sets = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savetam.dat");
_count = (int) (BA.ObjectToNumber(mostCurrent._sets.Get((Object)("counter"))));
_sound_select = (int) (BA.ObjectToNumber(mostCurrent._sets.Get((Object)("sound"))));
_bg_select = (int) (BA.ObjectToNumber(mostCurrent._sets.Get((Object)("bg"))));
_save_color = (long)(BA.ObjectToLongNumber(mostCurrent._sets.Get((Object)("color"))));
mostCurrent._egg_size_pr.setValue((int) (BA.ObjectToNumber(mostCurrent._sets.Get((Object)("size")))));
_count_up = (int) (BA.ObjectToNumber(mostCurrent._sets.Get((Object)("count_up"))));
_email_code = BA.ObjectToString(mostCurrent._sets.Get((Object)("emailcode")));
return "";
}
public static String  _msg_hide() throws Exception{
// Only sets the direction and starts the timer; _timer1_tick moves the label.
_msg_action = "hide";
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _msg_show() throws Exception{
// _show_msg calls this after setting the text, and the timer then slides the label up.
_msg_action = "show";
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _play_sound() throws Exception{
mostCurrent._sp.Play(_sound_a,(float) (0),(float) (0),(int) (0),(int) (-1),(float) (0));
// Values 1 to 12 become cases 0 to 11. A selection of 0 matches no case, so no chosen sound plays;
// 2 plays sound 1 twice about 10 ms apart, and 3 to 12 play the file with the same number.
switch (BA.switchObjectToInt(_sound_select,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12))) {
case 0: {
mostCurrent._sp.Play(_sound_1,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 1: {
mostCurrent._sp.Play(_sound_1,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
_sleep((long) (10));
mostCurrent._sp.Play(_sound_1,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 2: {
mostCurrent._sp.Play(_sound_3,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 3: {
mostCurrent._sp.Play(_sound_4,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 4: {
mostCurrent._sp.Play(_sound_5,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 5: {
mostCurrent._sp.Play(_sound_6,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 6: {
mostCurrent._sp.Play(_sound_7,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 7: {
mostCurrent._sp.Play(_sound_8,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 8: {
mostCurrent._sp.Play(_sound_9,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 9: {
mostCurrent._sp.Play(_sound_10,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 10: {
mostCurrent._sp.Play(_sound_11,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
case 11: {
mostCurrent._sp.Play(_sound_12,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 break; }
}
;
return "";
}
public static String  _process_globals() throws Exception{
// Process-level fields, shared with the other activities, reset only once per process by
// initializeProcessGlobals.
_msg_final_1_1 = "";
_msg_final_1_2 = "";
_msg_final_1_bt = "";
_sensor = new Phone.PhoneSensors();
_sounds = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_bounceid = 0;
_msg_final_msg_1 = "";
_msg_final_msg_title_1 = "";
_msg_final_msg_2_1 = "";
_msg_final_msg_title_2 = "";
_msg_final_msg_2_2 = "";
_msg_final_2_1 = "";
_msg_final_2_bt1 = "";
_msg_final_2_bt2 = "";
_msg_final_2_bt3 = "";
_email_code = "";
_count_up = 0;
_msg_cheat_used = "";
_first_time = 0;
return "";
}
public static String  _save_data() throws Exception{
// Clears the map and writes all seven keys again each time, under the names _load_data reads.
mostCurrent._sets.Clear();
mostCurrent._sets.Put((Object)("counter"),(Object)(_count));
mostCurrent._sets.Put((Object)("sound"),(Object)(_sound_select));
mostCurrent._sets.Put((Object)("size"),(Object)(mostCurrent._egg_size_pr.getValue()));
mostCurrent._sets.Put((Object)("bg"),(Object)(_bg_select));
mostCurrent._sets.Put((Object)("color"),(Object)(_save_color));
mostCurrent._sets.Put((Object)("count_up"),(Object)(_count_up));
mostCurrent._sets.Put((Object)("emailcode"),(Object)(_email_code));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savetam.dat",mostCurrent._sets);
return "";
}
public static String  _set_lang() throws Exception{
// Only "de" gets German texts; every other language code falls to the English default.
switch (BA.switchObjectToInt(_language,"de")) {
case 0: {
_msg_1 = "Und Los geht es, finde heraus was in dem Ei ist!";
_msg_2 = "War das gerade der erste Knacks in der Schale?";
_msg_3 = "Und weiter gehts!";
_msg_4 = "Gleich bist du über den Berg.";
_msg_5 = "WOW schon über die Hälfte, weiter so!";
_msg_6 = "Jetzt fehlt schon ein stück der Schale.";
_msg_7 = "Jetzt hast du es fast geschafft, gib jetzt bloß nicht auf!";
_msg_8 = "Endspurt, nur noch wenige Klicks zum Geheimnis.";
_msg_9 = "Und was soll jetzt in dem Ei gewesen sein? :/";
_msg_cheat = "Cheat aktiviert, in das Textfeld kannst du den neuen Zählerstand eintragen ;)";
_msg_title_cheat = "Cheat";
_msg_final_msg_1 = "Nachdem du dir nun Tagelang die Finger wund getippt hast freut es dich bestimmt zu hören das es auch einfacher gegangen wäre. Führe diese vier Schritte aus und schau was passiert "+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"1.Drücke und Halte den 'Sound Button' ca. 2 Sekunden."+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"2.Klicke 'normal' auf den Sound Button."+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"3.Drücke und halte den 'Sound Button' ca. 2 Sekunden "+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"4.Klicke 'normal' auf das Ei"+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"<das solltest du nun schon reichlich geübt haben ;)>";
_msg_final_msg_title_1 = "Info";
_msg_final_msg_2_1 = "Gehörst du zu den ersten 20 die das Ei geknackt haben? "+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"Schaue jetzt in die Appbeschreibung, wenn du keinen vermerk findest kannst du ein Bild und diesen Code"+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"'";
_msg_final_msg_2_2 = "' "+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"an contact@eggapp.example senden dieses Bild wird dann In der App durch ein Update veröffentlicht.";
_msg_final_msg_title_2 = "Info";
_msg_color = "Farbe wählen";
_msg_final_1_1 = "Inhalt des Eis wird geladen!";
_msg_final_1_2 = "Der inhalt des Eis steht jetzt für dich bereit.";
_msg_final_2_1 = "Hier ist der Inhalt deines Eis.";
_msg_final_1_bt = "Weiter";
_msg_final_2_bt1 = "1";
_msg_final_2_bt2 = "2";
_msg_final_2_bt3 = "3";
_msg_cheat_used = "Bei verwendung des Cheats gibt es keinen Code ;)";
_msg_ad_msg = "Tu mir bitte den gefallen und klicke auf die Anzeige :)."+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"Die Anzeige wird kein zweites mal erscheinen!"+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"Vielen dank für deine Unterstützung."+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"--> Drücke und halte hier für ca. 2 Sekunden um das Spiel fortzusetzen<--";
 break; }
default: {
_msg_1 = "Let's go and find out what is in the egg!";
_msg_2 = "Was that just the first crack in the shell?";
_msg_3 = "And the show goes!";
_msg_4 = "Right you are over the hump.";
_msg_5 = "WOW just over half, keep it up!";
_msg_6 = "Already missing a piece of the shell.";
_msg_7 = "Now you have it almost there, just type in not only!";
_msg_8 = "sprint, only a few clicks to the mystery.";
_msg_9 = "And what should now have been in the egg? :/";
_msg_cheat = "cheat activated, in the text box you can enter the new count ;)";
_msg_title_cheat = "Cheat";
_msg_final_msg_1 = "Now that you've typed days the finger wound it would certainly hear you went to the lead, it also easier Währe these four Schrtte and see what happens"+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"1.Press and hold the 'Sound Button' for 2 seconds. "+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+" 2.Click 'Sound Button'. "+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"3.Press and hold 'Sound Button' about 2 seconds "+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+" 4.Do a normal click on the egg (which you have now been practicing plenty ;)";
_msg_final_msg_title_1 = "Info";
_msg_final_msg_2_1 = "Are you one of the first 20 have cracked the egg?"+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"Look now in App description if you find no visa then you can send an image and this code"+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"'";
_msg_final_msg_2_2 = "'"+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"to contact@eggapp.example then this picture will be published in the app by an update.";
_msg_final_msg_title_2 = "Info";
_msg_color = "Choose Color";
_msg_final_1_1 = "content of the egg is loaded!";
_msg_final_1_2 = "The content of the egg is now ready for you.";
_msg_final_2_1 = "Here is the content of your egg.";
_msg_final_1_bt = "Next";
_msg_final_2_bt1 = "1";
_msg_final_2_bt2 = "2";
_msg_final_2_bt3 = "3";
_msg_cheat_used = "By using the cheat there is no code ;)";
_msg_ad_msg = "Do me a favor and please click on the ad :)."+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"The ad will appear no second time!"+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"Thank you for your support. "+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"-> Press and hold here about 2 seconds to continue the game <-";
 break; }
}
;
return "";
}
public static String  _shake_egg() throws Exception{
// The egg moves by +5, -10, +5 vertically and +5, -10, +10, -5 horizontally, so it ends where it
// started. The short sleeps let each position be drawn.
mostCurrent._egg.setTop(mostCurrent._egg.getTop()+5);
mostCurrent._egg.setLeft(mostCurrent._egg.getLeft()+5);
_sleep((long) (1));
mostCurrent._egg.setLeft(mostCurrent._egg.getLeft()-10);
_sleep((long) (1));
mostCurrent._egg.setTop(mostCurrent._egg.getTop()-10);
mostCurrent._egg.setLeft(mostCurrent._egg.getLeft()+10);
_sleep((long) (1));
mostCurrent._egg.setTop(mostCurrent._egg.getTop()+5);
mostCurrent._egg.setLeft(mostCurrent._egg.getLeft()-5);
return "";
}
public static String  _show_msg(int _msg_number) throws Exception{
 // 0 picks the message from the counter, 1..9 picks it directly
if (_msg_number==0) { 
// Same exact-match rule as the run mode of _check_img: a message starts only on the tap that finds
// the counter at a threshold.
switch (BA.switchObjectToInt(_count,_const_egg_1,_const_egg_2,_const_egg_3,_const_egg_4,_const_egg_5,_const_egg_6,_const_egg_7,_const_egg_8,_const_egg_9)) {
case 0: {
mostCurrent._message.setText(_msg_1);
_msg_show();
// Starts the 4000 ms display time that the check at the end of this method compares against.
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 1: {
mostCurrent._message.setText(_msg_2);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 2: {
mostCurrent._message.setText(_msg_3);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 3: {
mostCurrent._message.setText(_msg_4);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 4: {
mostCurrent._message.setText(_msg_5);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 5: {
mostCurrent._message.setText(_msg_6);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 6: {
mostCurrent._message.setText(_msg_7);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 7: {
mostCurrent._message.setText(_msg_8);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 8: {
mostCurrent._message.setText(_msg_9);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
}
;
 }else {
// Direct numbers 1 to 9 choose messages 1 to 9; any other number matches no case and shows
// nothing.
switch (BA.switchObjectToInt(_msg_number,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: {
mostCurrent._message.setText(_msg_1);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 1: {
mostCurrent._message.setText(_msg_2);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 2: {
mostCurrent._message.setText(_msg_3);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 3: {
mostCurrent._message.setText(_msg_4);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 4: {
mostCurrent._message.setText(_msg_5);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 5: {
mostCurrent._message.setText(_msg_6);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 6: {
mostCurrent._message.setText(_msg_7);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 7: {
mostCurrent._message.setText(_msg_8);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 8: {
mostCurrent._message.setText(_msg_9);
_msg_show();
_time_save = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
}
;
 };
 // hide a shown message once its display time is over
if (_msg_flag==1) { 
// This runs only when _show_msg is called, which happens on a tap, so a message stays up until the
// first tap after 4000 ms. Shown at time t, a tap at t+3000 keeps it and a tap at t+4500 hides it.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_time_save+_const_msg_time) { 
_msg_hide();
 };
 };
return "";
}
public static String  _sleep(long _time) throws Exception{
// Blocks the caller while DoEvents keeps handling pending messages, so touches and timer ticks can
// run inside this loop.
long _start = 0L;
 // busy wait of at most one second that keeps the UI responsive
long _wait = _time > 1000L ? 1000L : _time;
_start = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The loop ends at the first reading strictly later than start plus wait, so _sleep(1) lasts about
// 1 to 2 ms.
while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_start+_wait)) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
public static String  _sound_bt_click() throws Exception{
 // long click, click, long click on this button arms the cheat for the next egg touch
if (_cheat==1) { 
// A click right after the first long click moves the gesture to step 3; any other click resets it.
_cheat = (int) (3);}
else {
_cheat = (int) (0);};
_egg_size_show_timer = (int) (0);
mostCurrent._egg_size_pr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seek_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sound_select = (int) (_sound_select+1);
// With 12 sounds the selection runs 0 to 12 and then wraps: 12 becomes 13, which is above 12, so
// it goes back to 0 (silence).
if (_sound_select>_const_sounds) { 
_sound_select = (int) (0);
 };
if (_sound_select==0) { 
mostCurrent._sound_bt.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound_off.png").getObject()));
mostCurrent._sound_bt.setText("");
 }else {
mostCurrent._sound_bt.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound_on.png").getObject()));
mostCurrent._sound_bt.setText(_sound_select);
 };
_save_data();
return "";
}
public static String  _sound_bt_longclick() throws Exception{
// A long click moves from 0 to 1 or from 3 to 2. The second test cannot fire straight after the
// first, since 1 is not 3.
if (_cheat==0) { 
_cheat = (int) (1);};
if (_cheat==3) { 
_cheat = (int) (2);};
return "";
}
public static String  _timer1_tick() throws Exception{
// 400 ticks at a nominal 5 ms keep the slider visible for about two seconds after the last
// interaction.
if (_egg_size_show_timer<_const_egg_size_show_time) { 
_egg_size_show_timer = (int) (_egg_size_show_timer+1);
 }else {
mostCurrent._egg_size_pr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seek_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The timer is kept running while a message is sliding, and is stopped only when both jobs are
// idle.
if ((_msg_action).equals("show") == false && (_msg_action).equals("hide") == false) { 
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
switch (BA.switchObjectToInt(_msg_action,"show","hide")) {
case 0: {
// Slides up 5 px per tick until the top reaches 70% of the height. For a 1000 px activity that is
// 60 ticks from 1000 to 700.
if (mostCurrent._message.getTop()>mostCurrent._activity.getHeight()/(double)100*_const_msg_h) { 
mostCurrent._message.setTop((int) (mostCurrent._message.getTop()-5));
 }else {
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_msg_action = "";
_msg_flag = (int) (1);
 };
 break; }
case 1: {
// Slides down 5 px per tick until the label is below the visible area again, then marks no message
// as shown.
if (mostCurrent._message.getTop()<mostCurrent._activity.getHeight()) { 
mostCurrent._message.setTop((int) (mostCurrent._message.getTop()+5));
 }else {
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_msg_action = "";
_msg_flag = (int) (0);
 };
 break; }
}
;
return "";
}
}
