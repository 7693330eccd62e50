/*
 * Scales all views with a rate of 0.3 and sizes the toolbar by screen size and orientation (64, 56
 * or 48 scaled units). It then places the progress view near the middle of the screen.
 */
package gts.tracker.gpsec.designerscripts;

import java.util.LinkedHashMap;

public class LS_p27_registro_foto_muestra_fot {
	public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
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
vw.get("uberprogressview1").vw.setTop((int)(0.4*height-vw.get("uberprogressview1").vw.getHeight()/2));
// The centre sits at 43% of the width and 40% of the height. Example: width 1000 and a view 100
// wide give left 380.
vw.get("uberprogressview1").vw.setLeft((int)(0.43*width-vw.get("uberprogressview1").vw.getWidth()/2));

	}
}
