package samf.tamago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import anywheresoftware.b4a.BA;
import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

public class PlayTest extends Game {
	static ShadowSoundPool sounds(main m) {
		return shadowOf((android.media.SoundPool) ReflectionHelpers.getField(m._sp, "pool"));
	}

	static int played(main m, String sound) {
		return sounds(m).getPathPlaybacks(new File(RuntimeEnvironment.getApplication().getCacheDir(), sound).toString()).size();
	}

	@Test
	public void aTapCountsShowsTheStageAndSlidesItsMessage() throws Exception {
		save("counter", 99858, "sound", 3);
		main m = start();
		int left = m._egg.getLeft(), top = m._egg.getTop(), height = m._activity.getHeight();
		tap(1);
		assertEquals(asset("1.png"), shown(m._egg.getObject()));
		BA.handler.post(() -> touch(m._egg.getObject()));
		tap(1);
		assertEquals("99856", m._counter.getText());
		assertEquals("99856", saved().get("counter"));
		assertEquals("2", saved().get("count_up"));
		assertEquals(asset("2.png"), shown(m._egg.getObject()));
		assertEquals(2, played(m, "3.wav"));
		assertEquals(left, m._egg.getLeft());
		assertEquals(top, m._egg.getTop());
		assertEquals("Was that just the first crack in the shell?", m._message.getText());
		idle(1000);
		assertTrue(m._message.getTop() <= height * 0.7 && m._message.getTop() > height * 0.7 - 5);
		Thread.sleep(4100);
		tap(1);
		idle(1000);
		assertEquals(height, m._message.getTop());
	}

	@Test
	public void theBackgroundButtonCyclesPicturesAndThePickedColour() throws Exception {
		main m = start();
		View back = m._content_back.getObject();
		for (int bg = 2; bg <= 6; bg++) {
			m._bg_bt.getObject().performClick();
			assertEquals(asset("bg_img_" + bg + ".jpg"), shown(back));
			assertEquals(String.valueOf(bg), saved().get("bg"));
		}
		answer(d -> {
			android.view.ViewGroup picker = (android.view.ViewGroup) ((android.view.ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
			((SeekBar) picker.getChildAt(1)).setProgress(0x12);
			((SeekBar) picker.getChildAt(2)).setProgress(0x34);
			((SeekBar) picker.getChildAt(3)).setProgress(0x56);
			ok().accept(d);
		});
		m._bg_bt.getObject().performClick();
		assertEquals(0xff123456, ((ColorDrawable) back.getBackground()).getColor());
		assertEquals(String.valueOf(0xff123456), saved().get("color"));
		assertEquals("0", saved().get("bg"));
		m._bg_bt.getObject().performClick();
		assertEquals(asset("bg_img_1.png"), shown(back));
		assertEquals((int) (470 / 170.0 * 10 + 470 / 100.0 * 20), m._egg.getHeight());
	}
}
