// Stand-in for the B4A runtime's PanelWrapper: a panel, itself a BALayout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected BALayout newView(Context context) {
		return new BALayout(context);
	}
}
