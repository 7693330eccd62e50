/* Stand-in for the outside B4A library ADR.stringdemo.stringfunctions: the one call this app makes, vvv3 (Left):
 * the first n characters of a text. */
package ADR.stringdemo;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	public String _vvv3(String text, int length) {
		return text.substring(0, Math.max(0, Math.min(length, text.length())));
	}
}
