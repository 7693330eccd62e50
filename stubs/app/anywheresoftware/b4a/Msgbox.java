/* Stand-in for B4A's Msgbox: what makes a dialog modal (the sub that shows it waits until it closes) and what
 * closes dialogs when the activity pauses. */
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean closeProgressDialog) {
		isDismissing = true;
		if (closeProgressDialog)
			Common.ProgressDialogHide();
	}

	/** Runs the UI thread's messages here until the dialog closes, as B4A's modal dialogs do. */
	public static void waitForDialog(Dialog dialog) {
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (dialog.isShowing() && !isDismissing) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
