/*
 * Scales every view with a rate of 0.3, then sets the toolbar height from the device.
 */
package gts.tracker.gpsec.designerscripts;

import java.util.LinkedHashMap;

public class LS_main{
	public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) { 
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
		
// Screens larger than 6.5 get 64 scaled units. Smaller screens get 56 in portrait and 48 in
// landscape. The portrait flag passes through a string before BA.ObjectToBoolean reads it.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) {
    vw.get("actoolbarlight1").vw.setHeight((int)(64d*scale));
  }
  else {
     if (anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) {
        vw.get("actoolbarlight1").vw.setHeight((int)(56d*scale));
    }
    else {
        vw.get("actoolbarlight1").vw.setHeight((int)(48d*scale));
      }
}
	}
}
