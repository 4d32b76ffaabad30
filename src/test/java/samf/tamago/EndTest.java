/*
 * Plays through the end of the game. The last tap hands out a code and starts final_2, the cheat
 * path goes through final_1 without a code, and final_2's buttons switch pictures. The helpers
 * take the next started intent, build a screen from it and read the latest message box.
 */
package samf.tamago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EndTest extends Game {
	static Intent started(Class<?> module) {
		// Takes the intent off Robolectric's queue, so each call checks the next started activity.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(module.getName(), next.getComponent().getClassName());
		return next;
	}

	static <T extends Activity> T open(Class<T> module, Intent intent) {
		// Ten ms of looper time lets the 5 ms layout poll run, after which activity_create has
		// run.
		T screen = Robolectric.buildActivity(module, intent).setup().get();
		idle(10);
		return screen;
	}

	static String lastBox() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void theLastTapEndsTheGameHandsOutTheCodeAndOpensFinal2() throws Exception {
		// Two taps bring the counter from 2 to 0 and count_up from 99998 to 100000, so every tap
		// was counted.
		save("counter", 2, "count_up", 99998);
		main m = start();
		long before = System.currentTimeMillis();
		tap(2);
		long code = Long.parseLong(saved().getProperty("emailcode"));
		// The code is a time in milliseconds taken during the taps, at least 2000 ms before this
		// check.
		assertTrue(code >= before && System.currentTimeMillis() - code >= 2000);
		assertEquals("0", m._counter.getText());
		assertEquals("0", saved().get("counter"));
		assertEquals(asset("9.png"), shown(m._egg.getObject()));
		Intent next = started(final_2.class);
		controller.pause();
		// The answers are queued before opening, since final_2's create waits on its two boxes.
		answer(ok(), ok());
		open(final_2.class, next);
		assertEquals(main._msg_final_msg_2_1 + code + main._msg_final_msg_2_2, lastBox());
		controller.resume();
		idle(10);
		// With the counter at 0, another tap starts final_2 again.
		tap(1);
		started(final_2.class);
	}

	@Test
	public void final1LoadsTheContentAndItsButtonOpensFinal2WithoutACode() throws Exception {
		main m = start();
		openCheat(m);
		enter(m._cheat_input.getObject(), "2");
		// The cheat has set the counter to 2, so these two taps end the game without every tap
		// having been counted.
		tap(2);
		final_1 screen = open(final_1.class, started(final_1.class));
		View button = screen._next_bt.getObject();
		assertEquals("content of the egg is loaded!", screen._label1.getText());
		assertEquals(View.GONE, button.getVisibility());
		idle(3000);
		assertEquals(main._msg_final_1_2, screen._label1.getText());
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("Next", screen._next_bt.getText());
		button.performClick();
		assertTrue(screen.isFinishing());
		answer(ok());
		open(final_2.class, started(final_2.class));
		assertEquals("By using the cheat there is no code ;)", lastBox());
	}

	@Test
	public void final2ShowsThePictureOfEachButton() throws Exception {
		start();
		answer(ok());
		// A new game's email code is 0, so only the cheat box opens and one answer is enough.
		final_2 screen = open(final_2.class, null);
		assertEquals("Here is the content of your egg.", screen._label1.getText());
		assertEquals(asset("content_1.png"), shown(screen._content.getObject()));
		anywheresoftware.b4a.objects.ButtonWrapper[] buttons = { screen._bt1, screen._bt2, screen._bt3 };
		// The order 2, 3, 1 makes each click change the picture, including the click back to 1.
		for (int n : new int[] { 2, 3, 1 }) {
			assertEquals(String.valueOf(n), buttons[n - 1].getText());
			buttons[n - 1].getObject().performClick();
			assertEquals(asset("content_" + n + ".png"), shown(screen._content.getObject()));
		}
	}
}
