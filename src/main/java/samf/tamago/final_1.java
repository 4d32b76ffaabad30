/*
 * An activity screen that waits until its root layout has been measured, then builds its own BA
 * and raises "globals" and "activity_create". Those events reach the static underscore subs below
 * by name. _activity_create loads the "final_1" layout, fills in the texts from main and starts a
 * 3-second timer. _timer1_tick then swaps the label and shows the button, and _next_bt_click
 * starts final_2 and closes this screen. The lifecycle methods, the posted runnables and the subs
 * all share the statics mostCurrent, isFirst and processBA, so the subs work only while an
 * instance is current.
 */
package samf.tamago;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class final_1 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The subs reach the views only through
	 * it, and the posted runnables drop their work when it no longer names their instance.
	 */
	public static final_1 mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. onCreate builds processBA only
	 * while it is true, and activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	/**
	 * Null until afterFirstLayout runs, which lets onResume tell a first start from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;

public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _next_bt = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Built on the application context with no layout and kept in a static, so it outlives
			// any one instance. loadHtSubs registers the static underscore methods so that events
			// raised by name find them.
			processBA = new BA(this.getApplicationContext(), null, null, "samf.tamago", "samf.tamago.final_1");
			processBA.loadHtSubs(this.getClass());
		}
        // Android requires window features to be requested before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Right after setContentView the layout has no size, so creation goes on in WaitForLayout,
        // which polls every 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run has raised no events yet, so none is raised now.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (final_1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // This event is delivered even while paused, and its argument is true when the activity is
        // finishing. The paused flag set next makes raiseEvent ignore events until a resume clears
        // it.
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
        // On a first start activityBA is still null and afterFirstLayout raises resume itself, so
        // posting here as well would raise it twice.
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
			// The reference is weak, so a queued message does not keep a finished activity alive,
			// and the message runs only if its activity is still the current one.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (final_1) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    public static Class<?> getObject() {
		return final_1.class;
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
        // A newer instance may have become current while this one waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "samf.tamago", "samf.tamago.final_1");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Order matters here: main's process globals come first, then this module's _globals,
        // which creates the wrappers that _activity_create calls setText on right after.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (final_1) Create, isFirst = " + isFirst + " **");
        // Allowed during pause, because the paused flag is cleared only below.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume follows only if this instance is still current after the module code in
		// activity_create has run.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (final_1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("final_1",mostCurrent.activityBA);
// The content is "loaded" while the timer runs; its tick shows the button that leads on.
mostCurrent._label1.setText(main._msg_final_1_1);
mostCurrent._next_bt.setText(main._msg_final_1_bt);
// After 3000 ms each tick raises Timer1_Tick, which _timer1_tick handles.
mostCurrent._timer1.Initialize(processBA,"Timer1",(long) (3000));
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs on every creation, so each new instance gets new wrappers before its layout loads.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._next_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _next_bt_click() throws Exception{
// Finish comes after starting final_2 so that this screen is not left behind it.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(final_2.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _timer1_tick() throws Exception{
// Disabled first so that the tick runs only once.
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setText(main._msg_final_1_2);
mostCurrent._next_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
