/*
 * After scaling, stacks buttoninicio under label1 and clv1_puertos under buttoninicio, each with a
 * gap of 1% of the height. label3 is set to sit directly above panel2.
 */
package gts.tracker.gpsec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_scan_ports {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Height 800 gives an 8 px gap.
views.get("buttoninicio").vw.setTop((int)(((views.get("label1").vw.getTop()))+((views.get("label1").vw.getHeight()))+((height)*(1d/100))));
views.get("clv1_puertos").vw.setTop((int)(((views.get("buttoninicio").vw.getTop()))+((views.get("buttoninicio").vw.getHeight()))+((height)*(1d/100))));
views.get("label3").vw.setTop((int)(views.get("panel2").vw.getTop()-views.get("label3").vw.getHeight()));
}
}
