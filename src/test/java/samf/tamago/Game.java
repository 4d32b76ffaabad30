/*
 * Base class for the game's tests. Before each test it resets the process statics. It starts main
 * under Robolectric and offers helpers that write and read savetam.dat, touch the egg, compare
 * pictures by their middle pixel and answer dialogs. Looper time moves only when a helper idles
 * it, so the tests call idle to let posted work and timers run.
 */
package samf.tamago;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives the game as a player does: Robolectric starts main, and the tests touch and click its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class Game {
	/**
	 * Kept so that tests can pause and resume main.
	 */
	ActivityController<main> controller;

	/** Each test starts as a new process would, with the statics that live as long as a process reset. */
	@Before
	public void newProcess() throws Exception {
		main.isFirst = final_1.isFirst = final_2.isFirst = true;
		// The flag is private, so reflection clears it and main sets up its process globals again.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	main start() {
		controller = Robolectric.buildActivity(main.class).setup();
		// Ten ms of looper time lets main's 5 ms layout poll fire and its create run. The returned
		// instance is the one that made itself current.
		idle(10);
		return main.mostCurrent;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static File saveFile() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "savetam.dat");
	}

	/** Writes savetam.dat as the game would: a new game's values, but for the given keys and values. */
	static void save(Object... keysAndValues) throws Exception {
		Properties p = new Properties();
		// These are a new game's values. The given pairs come second and overwrite them, so
		// save("counter", 2) keeps the rest. An odd number of arguments throws
		// ArrayIndexOutOfBoundsException.
		Object[] values = { "counter", 100000, "sound", 0, "size", 80, "bg", 1, "color", 0, "count_up", 0, "emailcode", 0 };
		for (Object[] kv : new Object[][] { values, keysAndValues })
			for (int i = 0; i < kv.length; i += 2)
				p.setProperty(kv[i].toString(), kv[i + 1].toString());
		try (OutputStream out = new FileOutputStream(saveFile())) {
			p.store(out, null);
		}
	}

	static Properties saved() throws Exception {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(saveFile())) {
			p.load(in);
		}
		return p;
	}

	static void touch(View view) {
		// A down and an up at (1, 1), sent straight to the view.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	static void tap(int times) {
		for (int i = 0; i < times; i++)
			touch(main.mostCurrent._egg.getObject());
	}

	/** The colour in the middle of the view's background picture. */
	static int shown(View view) {
		// Throws ClassCastException when the background is not a bitmap, for example a plain
		// colour.
		Bitmap b = ((BitmapDrawable) view.getBackground()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	static int asset(String name) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
			Bitmap b = BitmapFactory.decodeStream(in);
			return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
		}
	}

	/**
	 * Answers the next modal dialogs in turn. The answers go on the main looper first, as a player's
	 * touches would, so that the dialog's wait runs them.
	 */
	@SafeVarargs
	static void answer(Consumer<AlertDialog>... steps) {
		BA.handler.post(new Runnable() {
			int step, spins;
			Dialog answered;

			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				// A dialog that has already been answered is skipped while it closes, so each step
				// answers a new one.
				if (d != null && d != answered && d.isShowing()) {
					answered = d;
					spins = 0;
					// Steps run in order. Once all have run nothing is reposted, so any later
					// dialog stays open.
					steps[step++].accept((AlertDialog) d);
				}
				// Right after an answer the next dialog opens without the clock moving on.
				if (step < steps.length)
					BA.handler.postDelayed(this, answered != null && spins++ < 10 ? 0 : 1);
			}
		});
	}

	/** Long click, click, long click on the sound button and a touch on the egg; the box is answered. */
	static void openCheat(main m) {
		View sound = m._sound_bt.getObject();
		sound.performLongClick();
		sound.performClick();
		sound.performLongClick();
		answer(ok());
		touch(m._egg.getObject());
	}

	static void enter(android.widget.EditText field, String text) {
		field.setText(text);
		// Sends Done as the keyboard would, which runs the field's editor action.
		field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
	}

	static Consumer<AlertDialog> ok() {
		return d -> d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}
}
