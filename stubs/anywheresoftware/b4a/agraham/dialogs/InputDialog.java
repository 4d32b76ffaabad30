// Stand-in for B4A's Dialogs library: the colour picker, a modal dialog with red, green and blue
// bars over a preview of the colour.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
	public static class ColorPickerDialog {
		private int rgb = Color.BLACK;

		public void setRGB(int rgb) {
			this.rgb = rgb;
		}

		/** The colour that the user picked, or the one set before. */
		public int getRGB() {
			return rgb;
		}

		/**
		 * Shows the picker and returns once it is closed: DialogResponse.POSITIVE, NEGATIVE or CANCEL.
		 * A button whose text is empty is left out.
		 */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			LinearLayout content = new LinearLayout(ba.context);
			content.setOrientation(LinearLayout.VERTICAL);
			final View preview = new View(ba.context);
			preview.setBackgroundColor(rgb);
			content.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(60));
			final SeekBar[] bars = new SeekBar[3];
			for (int i = 0; i < 3; i++) {
				bars[i] = new SeekBar(ba.context);
				bars[i].setMax(255);
				bars[i].setProgress(rgb >> (16 - 8 * i) & 0xff);
				bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						preview.setBackgroundColor(picked(bars));
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});
				content.addView(bars[i]);
			}
			final int[] result = { Common.DialogResponse.CANCEL };
			DialogInterface.OnClickListener answer = (d, which) -> result[0] = which;
			AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setView(content);
			if (icon != null)
				builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
			if (positive.length() > 0)
				builder.setPositiveButton(positive, answer);
			if (cancel.length() > 0)
				builder.setNeutralButton(cancel, answer);
			if (negative.length() > 0)
				builder.setNegativeButton(negative, answer);
			Msgbox.showAndWait(builder.create());
			if (result[0] == Common.DialogResponse.POSITIVE)
				rgb = picked(bars);
			return result[0];
		}

		private static int picked(SeekBar[] bars) {
			return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
		}
	}
}
