/* Stand-in for B4A's ServiceHelper: the Starter service of this app has no code to run before an activity. */
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean b) {
			return true;
		}
	}
}
