/*
 * Scales the views, then places panel3_tk03 at 20% of the height, spanning 2% to 98% of the width.
 * button1_salir's right edge is aligned 5 px inside the 98% line.
 */
package gts.tracker.gpsec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_scrollview_panel {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel3_tk03").vw.setTop((int)(0.2d*height));
views.get("panel3_tk03").vw.setLeft((int)(width*0.02d));
// Width 1000 gives left 20 and width 980-20 = 960.
views.get("panel3_tk03").vw.setWidth((int)((width*0.98d)-(width*0.02d)));
views.get("button1_salir").vw.setLeft((int)((width*0.98d)-(5d)-views.get("button1_salir").vw.getWidth()));
}
}
