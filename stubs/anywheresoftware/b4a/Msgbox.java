// Stand-in for the B4A runtime's Msgbox: shows dialogs modally. The caller waits until the
// dialog is closed, while the main looper's other messages go on running.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	static Dialog visible;
	private static Method next;

	/** Shows the dialog and returns once it is dismissed. */
	public static void showAndWait(Dialog dialog) {
		final boolean[] closed = { false };
		dialog.setOnDismissListener(d -> closed[0] = true);
		visible = dialog;
		dialog.show();
		while (!closed[0])
			runMessage(true);
		visible = null;
	}

	/** Closes the modal dialog that is showing, if any, so that its caller goes on. */
	public static void dismiss(boolean addToWaitingDialogs) {
		if (visible != null) {
			isDismissing = true;
			visible.dismiss();
		}
	}

	/**
	 * Runs the main looper's next message. Without block it runs only a message that is due and
	 * returns false when there is none; with block it waits for the next one.
	 */
	public static boolean runMessage(boolean block) {
		MessageQueue queue = Looper.myQueue();
		if (!block && queue.isIdle())
			return false;
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message message = (Message) next.invoke(queue);
			message.getTarget().dispatchMessage(message);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return true;
	}
}
