// Stand-in for the B4A runtime's ButtonWrapper: a button with a text and a background image.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends LabelWrapper<Button> {
	@Override
	protected Button newView(Context context) {
		return new Button(context);
	}
}
