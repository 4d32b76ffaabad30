// Stand-in for B4A's AdMob library AdViewWrapper. The ad service is not rebuilt: the banner is
// a plain placeholder view, and LoadAd reports that no ad can be had here.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final String SIZE_BANNER = "BANNER";
	private BA ba;
	private String eventName;

	@Override
	protected TextView newView(Context context) {
		TextView banner = new TextView(context);
		banner.setText("ad banner (stand-in)");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.LTGRAY);
		return banner;
	}

	/**
	 * publisherId and adSize are ignored in this stub, while the AdMob library uses them for the
	 * ad unit and the banner's size.
	 */
	public void Initialize2(BA ba, String eventName, String publisherId, String adSize) {
		this.ba = ba;
		this.eventName = eventName;
		initialize(ba, eventName);
	}

	/** Raises <event>_FailedToReceiveAd, as there is no ad service here. */
	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(this, eventName + "_failedtoreceivead",
				"no ad service here: the banner is a stand-in"));
	}
}
