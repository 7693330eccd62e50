/* Stand-in for B4A's RuntimePermissions: CheckAndRequest raises Activity_PermissionResult at once when the permission
 * is granted, else asks the system (the permissions asked together go in one prompt) and the answer raises it. */
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
	public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
	public static final String PERMISSION_CAMERA = "android.permission.CAMERA";
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
	public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
	public static final String PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE";
	public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
	private final ArrayList<String> asked = new ArrayList<String>();

	public void CheckAndRequest(final BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
			return;
		}
		asked.add(permission);
		if (asked.size() == 1)
			BA.handler.post(new Runnable() {
				public void run() {
					ba.sharedProcessBA.activityBA.get().activity.requestPermissions(asked.toArray(new String[0]), 1);
					asked.clear();
				}
			});
	}
}
