/*
 * The closing screen, with the same lifecycle as final_1: it waits for its layout to be measured,
 * then raises "globals" and "activity_create" to the static subs below. _activity_create loads the
 * "final_2" layout, sets the label and the three button texts from main and shows the first
 * content picture. It then opens message boxes chosen by main._email_code. Each button click
 * passes its number to _show_content, which sets the matching asset picture as the panel's
 * background.
 */
package samf.tamago;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class final_2 extends Activity implements B4AActivity{
	/**
	 * The instance in front, set in onCreate and onResume and cleared in onPause. The subs reach
	 * the views only through it.
	 */
	public static final_2 mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Process-wide first-start flag. It decides whether onCreate builds processBA and is passed to
	 * activity_create.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _content = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt3 = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "samf.tamago", "samf.tamago.final_2");
			processBA.loadHtSubs(this.getClass());
		}
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet at this point, so WaitForLayout polls every 5 ms until it has
        // one.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (final_2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // A null activityBA means creation has not finished, and in that case afterFirstLayout
        // raises resume itself.
        if (activityBA != null) {
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops a resume posted by an instance that is no longer current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (final_2) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    public static Class<?> getObject() {
		return final_2.class;
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "samf.tamago", "samf.tamago.final_2");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // main's process globals and this module's wrappers must exist before activity_create,
        // which calls setText on the wrappers.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (final_2) Create, isFirst = " + isFirst + " **");
        // Allowed during pause because the paused flag is cleared only afterwards.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (final_2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("final_2",mostCurrent.activityBA);
mostCurrent._label1.setText(main._msg_final_2_1);
mostCurrent._bt1.setText(main._msg_final_2_bt1);
mostCurrent._bt2.setText(main._msg_final_2_bt2);
mostCurrent._bt3.setText(main._msg_final_2_bt3);
// The first picture is shown before any box opens.
_show_content((int) (1));
// The code "0" means that not every tap was counted, so there is no code to send.
if ((main._email_code).equals(BA.NumberToString(0))) { 
// Opens one box with the cheat message under the first title.
anywheresoftware.b4a.keywords.Common.Msgbox(main._msg_cheat_used,main._msg_final_msg_title_1,mostCurrent.activityBA);
 }else {
// Msgbox waits for its box to close, so the box with the code opens only after this one is
// answered. With code 77 its text is _msg_final_msg_2_1 + "77" + _msg_final_msg_2_2.
anywheresoftware.b4a.keywords.Common.Msgbox(main._msg_final_msg_1,main._msg_final_msg_title_1,mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Msgbox(main._msg_final_msg_2_1+main._email_code+main._msg_final_msg_2_2,main._msg_final_msg_title_2,mostCurrent.activityBA);
 };
return "";
}
/**
 * Each button passes its own number, from 1 to 3, to _show_content.
 */
public static String  _bt1_click() throws Exception{
_show_content((int) (1));
return "";
}
public static String  _bt2_click() throws Exception{
_show_content((int) (2));
return "";
}
public static String  _bt3_click() throws Exception{
_show_content((int) (3));
return "";
}
/**
 * Runs on every creation, giving each new instance fresh wrappers before its layout loads.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._content = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bt1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt3 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _show_content(int _number) throws Exception{
// content_1.png .. content_3.png are the pictures of the egg's content.
mostCurrent._content.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"content_"+BA.NumberToString(_number)+".png").getObject()));
return "";
}
}
