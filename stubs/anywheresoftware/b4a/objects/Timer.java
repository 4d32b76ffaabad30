// Stand-in for the B4A runtime's Timer: raises <name>_tick on the main looper every interval
// while it is enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String tick;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.tick = eventName + "_tick";
		this.interval = interval;
	}

	/** Enabling a running timer changes nothing: there is only ever one chain of ticks. */
	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled)
			return;
		this.enabled = enabled;
		BA.handler.removeCallbacks(this);
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}

	@Override
	public void run() {
		ba.raiseEvent(this, tick);
		if (enabled) {
			BA.handler.removeCallbacks(this);
			BA.handler.postDelayed(this, interval);
		}
	}
}
