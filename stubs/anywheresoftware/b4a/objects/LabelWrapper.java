// Stand-in for the B4A runtime's LabelWrapper: a text view whose text may be given as a number.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LabelWrapper<T extends TextView> extends ViewWrapper<T> {
	@Override
	@SuppressWarnings("unchecked")
	protected T newView(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		return (T) label;
	}

	public String getText() {
		return view.getText().toString();
	}

	public void setText(Object text) {
		view.setText(String.valueOf(text));
	}

	public void setTextSize(float size) {
		view.setTextSize(size);
	}
}
