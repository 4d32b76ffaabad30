// Stand-in for the B4A runtime's EditTextWrapper: a text field that raises <name>_enterpressed.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends LabelWrapper<EditText> {
	@Override
	protected EditText newView(Context context) {
		return new EditText(context);
	}

	@Override
	public void initialize(BA ba, String eventName) {
		super.initialize(ba, eventName);
		view.setOnEditorActionListener((v, actionId, event) -> {
			ba.raiseEvent(v, eventName + "_enterpressed");
			return true;
		});
	}

	public void setInputType(int inputType) {
		view.setInputType(inputType);
	}
}
