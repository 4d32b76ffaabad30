// Stand-in for the B4A runtime's ActivityWrapper: the activity's own BALayout, which loads a
// layout file of the stand-in's plain text format from the assets.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		view = ba.vg;
	}

	public void Finish() {
		ba.activity.finish();
	}

	/** The rapid debugger's shell is not part of this stand-in. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	/**
	 * Loads assets/<name>.bal. Each line that is not blank or a # comment is one view: the name of
	 * the module's field that gets it (its type gives the view's kind, its name the events), then
	 * left, top, width and height in dip, then any of: hidden, color=#AARRGGBB, max=N, value=N.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		// B4A's own .bal files, written by its designer, are binary, so this stub loads only files
		// written in the text form described above.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				Common.File.OpenInput(Common.File.getDirAssets(), name + ".bal"), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] words = line.trim().split("\\s+");
				if (words[0].isEmpty() || words[0].startsWith("#"))
					continue;
				Field field = ba.activity.getClass().getField("_" + words[0]);
				ViewWrapper<?> wrapper = (ViewWrapper<?>) field.getType().getDeclaredConstructor().newInstance();
				wrapper.initialize(ba, words[0]);
				AddView(wrapper.getObject(), Common.DipToCurrent(Integer.parseInt(words[1])),
						Common.DipToCurrent(Integer.parseInt(words[2])), Common.DipToCurrent(Integer.parseInt(words[3])),
						Common.DipToCurrent(Integer.parseInt(words[4])));
				for (int i = 5; i < words.length; i++) {
					String[] option = words[i].split("=");
					if (option[0].equals("hidden"))
						wrapper.setVisible(false);
					else if (option[0].equals("color"))
						wrapper.setColor(Color.parseColor(option[1]));
					else if (option[0].equals("max"))
						((SeekBarWrapper) wrapper).setMax(Integer.parseInt(option[1]));
					else if (option[0].equals("value"))
						((SeekBarWrapper) wrapper).setValue(Integer.parseInt(option[1]));
				}
				field.set(ba.activity, wrapper);
			}
		}
	}

	public void AddView(View child, int left, int top, int width, int height) {
		view.addView(child, new BALayout.LayoutParams(left, top, width, height));
	}
}
