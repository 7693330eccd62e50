/*
 * Scales all views with a rate of 0.3 and sets the toolbar height: 64 scaled units above 6.5,
 * otherwise 56 in portrait and 48 in landscape. It then centres acbutton2 horizontally and places
 * imageview1.
 */
package gts.tracker.gpsec.designerscripts;

import java.util.LinkedHashMap;

public class LS_p24_registro_foto_cedula {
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
vw.get("acbutton2").vw.setLeft((int)(0.5*width-vw.get("acbutton2").vw.getWidth()/2));
vw.get("imageview1").vw.setTop((int)(vw.get("label1").vw.getTop()+vw.get("label1").vw.getHeight()));
// This top replaces the one set from label1 above, leaving the image centred on 35% of the height,
// for example 0.35 * 800 - 100 = 180 for a 200-tall image.
vw.get("imageview1").vw.setTop((int)(0.35*height-vw.get("imageview1").vw.getHeight()/2));

	}
}
