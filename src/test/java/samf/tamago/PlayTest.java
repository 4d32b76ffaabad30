/*
 * Plays main's screen through the Game helpers. It covers taps counting down with stage pictures
 * and a sliding message, the sound and background buttons cycling and saving their choice, and the
 * size bar. It also covers the cheat field, restoring a saved game, German texts, pause and
 * resume, and the ad prompt. Sounds are read from the shadow SoundPool inside main's sound
 * wrapper, and each saved() call reads savetam.dat again.
 */
package samf.tamago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

public class PlayTest extends Game {
	/** The sounds played at a volume above 0 since the last call. */
	static List<Integer> audible(main m) {
		// Reaches the private SoundPool inside main's wrapper, then the shadow's private list of
		// played sounds.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(m._sp, "pool"));
		List<Integer> ids = new ArrayList<>();
		for (ShadowSoundPool.Playback p : ReflectionHelpers.<List<ShadowSoundPool.Playback>>getField(pool, "playedSounds"))
			if (p.leftVolume > 0)
				ids.add(p.soundId);
		pool.clearPlayed();
		return ids;
	}

	static void assertEggSize(main m, int size) {
		// The expected egg has height h/170·size + h/100·20 and a width of 62 % of that height. It
		// is centred across and placed h/10 below the centre. With h = 1700 and size 10, the
		// height is 100 + 340 = 440, the width is 272 and the top is 850 − 220 + 170 = 800.
		int h = m._activity.getHeight(), w = m._activity.getWidth(), height = (int) (h / 170.0 * size + h / 100.0 * 20);
		assertEquals(height, m._egg.getHeight());
		assertEquals((int) (w / 2.0 - (int) (height / 100.0 * 62) / 2.0), m._egg.getLeft());
		assertEquals((int) (h / 2.0 - height / 2.0 + h / 10.0), m._egg.getTop());
	}

	@Test
	public void aTapCountsShowsTheStageAndSlidesItsMessage() throws Exception {
		// From 99858 the first tap gives 99857 and the first picture, and the second gives 99856
		// and the second picture.
		save("counter", 99858, "sound", 3);
		main m = start();
		int left = m._egg.getLeft(), top = m._egg.getTop(), height = m._activity.getHeight();
		tap(1);
		assertEquals(asset("1.png"), shown(m._egg.getObject()));
		// Clears the sounds of the first tap.
		audible(m);
		// Queued on the looper, this touch runs only during the idle below, and the counter still
		// reads 99856 after it.
		BA.handler.post(() -> touch(m._egg.getObject()));
		tap(1);
		assertEquals("99856", saved().get("counter"));
		assertEquals("2", saved().get("count_up"));
		assertEquals(asset("2.png"), shown(m._egg.getObject()));
		// Only the second tap's sound is heard, at sound setting 3.
		assertEquals(Arrays.asList(main._sound_3), audible(m));
		assertEquals(left, m._egg.getLeft());
		assertEquals(top, m._egg.getTop());
		assertEquals("Was that just the first crack in the shell?", m._message.getText());
		idle(1000);
		assertEquals("99856", m._counter.getText());
		// After one second of looper time, the message's top lies within 5 px above 70 % of the
		// height.
		assertTrue(m._message.getTop() <= height * 0.7 && m._message.getTop() > height * 0.7 - 5);
		// Real time passes here, not looper time. After it, a tap and one second of looper time
		// leave the message's top at the screen height.
		Thread.sleep(4100);
		tap(1);
		idle(1000);
		assertEquals(height, m._message.getTop());
	}

	@Test
	public void theSoundButtonCyclesAndPicksTheTapSound() throws Exception {
		main m = start();
		View button = m._sound_bt.getObject();
		// Each click moves to the next sound and saves it. Setting 2 plays _sound_1 twice, and
		// every other setting plays its own sound once.
		for (int sound = 1; sound <= 12; sound++) {
			button.performClick();
			assertEquals(asset("sound_on.png"), shown(button));
			assertEquals(String.valueOf(sound), m._sound_bt.getText());
			assertEquals(String.valueOf(sound), saved().get("sound"));
			audible(m);
			tap(1);
			int id = main.class.getField("_sound_" + (sound == 2 ? 1 : sound)).getInt(null);
			assertEquals(sound == 2 ? Arrays.asList(id, id) : Arrays.asList(id), audible(m));
		}
		// A thirteenth click turns sound off: the button shows the off picture and no text, 0 is
		// saved, and a tap is silent.
		button.performClick();
		assertEquals(asset("sound_off.png"), shown(button));
		assertEquals("", m._sound_bt.getText());
		assertEquals("0", saved().get("sound"));
		tap(1);
		assertEquals(Arrays.asList(), audible(m));
	}

	@Test
	public void theBackgroundButtonCyclesPicturesAndThePickedColour() throws Exception {
		main m = start();
		View back = m._content_back.getObject();
		// Starting from bg 1, these clicks step through bg_img_2 to bg_img_6.
		for (int bg = 2; bg <= 6; bg++) {
			m._bg_bt.getObject().performClick();
			assertEquals(asset("bg_img_" + bg + ".jpg"), shown(back));
			assertEquals(String.valueOf(bg), saved().get("bg"));
		}
		// The next click opens a colour picker. Its three bars set to 0x22, 0x44 and 0x66 give
		// 0xff224466, which is saved as the colour with bg 0.
		answer(d -> {
			ViewGroup picker = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
			for (int i = 1; i <= 3; i++)
				((SeekBar) picker.getChildAt(i)).setProgress(0x22 * i);
			ok().accept(d);
		});
		m._bg_bt.getObject().performClick();
		assertEquals(0xff224466, ((ColorDrawable) back.getBackground()).getColor());
		assertEquals(String.valueOf(0xff224466), saved().get("color"));
		assertEquals("0", saved().get("bg"));
		// The click after the colour goes back to the first picture.
		m._bg_bt.getObject().performClick();
		assertEquals(asset("bg_img_1.png"), shown(back));
		assertEggSize(m, 10);
		// The size bar is not showing, so dragging it leaves the egg at size 10.
		moveSizeBar(m);
		assertEggSize(m, 10);
		for (int bg = 2; bg <= 6; bg++)
			m._bg_bt.getObject().performClick();
		// Cancelling the picker keeps the colour chosen before.
		answer(AlertDialog::cancel);
		m._bg_bt.getObject().performClick();
		assertEquals(0xff224466, ((ColorDrawable) back.getBackground()).getColor());
		assertEquals(String.valueOf(0xff224466), saved().get("color"));
	}

	static void moveSizeBar(main m) {
		View bar = m._egg_size_pr.getObject();
		// A touch at a quarter of the bar's width.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, 1, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 4f, 1, 0));
	}

	@Test
	public void theSizeBarShowsOnAClickHidesLaterAndResizesTheEgg() throws Exception {
		save("bg", 2);
		main m = start();
		View bar = m._egg_size_pr.getObject(), panel = m._seek_bg.getObject();
		// Each of these clicks shows the bar and its panel. They are still visible after 1900 ms
		// and gone by 2300 ms.
		for (View clicked : new View[] { m._counter.getObject(), m._sound_bt.getObject(), m._bg_bt.getObject() }) {
			clicked.performClick();
			assertEquals(View.VISIBLE, bar.getVisibility());
			assertEquals(View.VISIBLE, panel.getVisibility());
			idle(1900);
			assertEquals(View.VISIBLE, bar.getVisibility());
			idle(400);
			assertEquals(View.GONE, bar.getVisibility());
			assertEquals(View.GONE, panel.getVisibility());
		}
		m._counter.getObject().performClick();
		idle(100);
		// Shown by the click just before, the bar now takes the drag. The new size differs from
		// the saved 80, sets the egg's size and is saved.
		moveSizeBar(m);
		int size = m._egg_size_pr.getValue();
		assertNotEquals(80, size);
		assertEggSize(m, size);
		assertEquals(String.valueOf(size), saved().get("size"));
	}

	@Test
	public void theCheatSetsTheCounterFromTheNumberField() throws Exception {
		main m = start();
		View sound = m._sound_bt.getObject(), egg = m._egg.getObject();
		EditText field = m._cheat_input.getObject();
		// This order is not the cheat gesture, so both touches count and 100000 becomes 99998.
		sound.performLongClick();
		sound.performClick();
		touch(egg);
		sound.performLongClick();
		touch(egg);
		assertEquals("99998", m._counter.getText());
		openCheat(m);
		assertEquals(main._msg_cheat, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertEquals(View.VISIBLE, field.getVisibility());
		// While the field is open, a touch does not count.
		touch(egg);
		assertEquals("99998", m._counter.getText());
		// The fraction is dropped: 50000.7 gives 50000 and the fourth picture.
		enter(field, "50000.7");
		assertEquals(View.GONE, field.getVisibility());
		assertEquals("50000", m._counter.getText());
		assertEquals("50000", saved().get("counter"));
		assertEquals(asset("4.png"), shown(egg));
		touch(egg);
		assertEquals("49999", m._counter.getText());
	}

	@Test
	public void anEmptyCheatEntryMeansTenALargeOneIsCappedAndALoneSignKeepsTheCount() throws Exception {
		main m = start();
		// Each row holds the entry, the expected counter and the expected picture. An empty entry
		// gives 10, 250000 is capped at 100000 and a lone "-" keeps 100000.
		String[][] cases = { { "", "10", "8.png" }, { "250000", "100000", "1.png" }, { "-", "100000", "1.png" } };
		for (String[] c : cases) {
			openCheat(m);
			enter(m._cheat_input.getObject(), c[0]);
			assertEquals(c[1], m._counter.getText());
			assertEquals(c[1], saved().get("counter"));
			assertEquals(asset(c[2]), shown(m._egg.getObject()));
		}
		touch(m._egg.getObject());
		assertEquals("99999", m._counter.getText());
	}

	@Test
	public void aNewLaunchBringsTheSavedGameBack() throws Exception {
		// Every saved key is restored. One tap lowers counter and raises count_up by one and
		// leaves the other keys as they were.
		save("counter", 64000, "sound", 5, "size", 30, "bg", 4, "color", 0xff00ff00, "count_up", 36000, "emailcode", 77);
		main m = start();
		assertEquals("64000", m._counter.getText());
		assertEquals(asset("4.png"), shown(m._egg.getObject()));
		assertEquals("5", m._sound_bt.getText());
		assertEquals(asset("bg_img_4.jpg"), shown(m._content_back.getObject()));
		assertEggSize(m, 30);
		tap(1);
		Properties p = saved();
		assertEquals(Arrays.asList("63999", "5", "30", "4", String.valueOf(0xff00ff00), "36001", "77"),
				Arrays.asList(p.get("counter"), p.get("sound"), p.get("size"), p.get("bg"), p.get("color"), p.get("count_up"), p.get("emailcode")));
	}

	@Test
	@Config(qualifiers = "de")
	public void germanDevicesGetGermanTexts() throws Exception {
		main m = start();
		tap(1);
		assertEquals("Und Los geht es, finde heraus was in dem Ei ist!", m._message.getText());
	}

	@Test
	public void afterPauseAndResumeTheEggTakesTaps() throws Exception {
		main m = start();
		openCheat(m);
		// The touch still counts after the pause and resume, so 100000 becomes 99999.
		controller.pause().resume();
		idle(10);
		touch(m._egg.getObject());
		assertEquals("99999", m._counter.getText());
	}

	@Test
	public void theAdPromptShowsAt99783AndALongClickOnItGoesOn() throws Exception {
		save("counter", 99784);
		main m = start();
		View egg = m._egg.getObject(), message = m._ad_msg.getObject(), banner = m._adview1.getObject();
		// Loading the ad fails in this environment and is logged under the "B4A" tag.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("failed: no ad service here")));
		// The first tap, to 99783, leaves the egg showing. The second hides it and shows the
		// prompt and the banner.
		tap(1);
		assertEquals(View.VISIBLE, egg.getVisibility());
		tap(1);
		assertEquals(View.GONE, egg.getVisibility());
		assertEquals(View.VISIBLE, message.getVisibility());
		assertTrue(m._ad_msg.getText().startsWith("Do me a favor and please click on the ad"));
		assertEquals(View.VISIBLE, banner.getVisibility());
		message.performLongClick();
		assertEquals(View.VISIBLE, egg.getVisibility());
		assertEquals(View.GONE, message.getVisibility());
		assertEquals(View.GONE, banner.getVisibility());
		tap(1);
		// All three taps counted, so 99784 minus three gives 99781.
		assertEquals("99781", m._counter.getText());
	}
}
