/*
 * Scales every view in the settings layout with a rate of 0.3 and applies no further positioning.
 */
package gts.tracker.gpsec.designerscripts;

import java.util.LinkedHashMap;

public class LS_configuracion {
	public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
		
	}
}
