/* Stand-in for B4A's PackageManagerWrapper: the installed package's versionCode, from its manifest. */
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
	public int GetVersionCode(String packageName) throws PackageManager.NameNotFoundException {
		return BA.applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
	}
}
