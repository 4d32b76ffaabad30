// Stand-in for the B4A runtime's SeekBarWrapper: a seek bar that raises
// <name>_valuechanged(value, userChanged) when the user moves it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;
import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected SeekBar newView(Context context) {
		return new SeekBar(context);
	}

	@Override
	public void initialize(BA ba, String eventName) {
		super.initialize(ba, eventName);
		view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// This stub raises nothing for changes made from code, while B4A raises
				// ValueChanged for them with UserChanged False.
				if (fromUser)
					ba.raiseEvent(seekBar, eventName + "_valuechanged", progress, true);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	public void setMax(int max) {
		view.setMax(max);
	}

	public int getValue() {
		return view.getProgress();
	}

	public void setValue(int value) {
		view.setProgress(value);
	}
}
