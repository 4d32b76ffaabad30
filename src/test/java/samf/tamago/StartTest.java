/*
 * With no save file, main starts a new game showing 100000, the first egg and background pictures
 * and sound off. It saves the counter together with count_up and emailcode at 0.
 */
package samf.tamago;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends Game {
	@Test
	public void firstStartShowsANewGameAndWritesTheSaveFile() throws Exception {
		main m = start();
		assertEquals("100000", m._counter.getText());
		assertEquals(asset("1.png"), shown(m._egg.getObject()));
		assertEquals(asset("bg_img_1.png"), shown(m._content_back.getObject()));
		assertEquals(asset("sound_off.png"), shown(m._sound_bt.getObject()));
		assertEquals("100000", saved().get("counter"));
		assertEquals("0", saved().get("count_up"));
		assertEquals("0", saved().get("emailcode"));
	}
}
