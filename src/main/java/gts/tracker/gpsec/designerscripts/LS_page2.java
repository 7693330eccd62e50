/*
 * Places this layout's views from the given width, height and scale, each step reading tops and
 * heights set by earlier lines. Every named view must be in the map, or get returns null and the
 * call throws.
 */
package gts.tracker.gpsec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_page2 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panel2").vw.setTop((int)((2d)+(views.get("panel1").vw.getTop())));
views.get("clv1").vw.setTop((int)(((views.get("panel2").vw.getTop()))+((views.get("panel2").vw.getHeight()))+(10d*scale)));
// With height 1000, scale 2 and panel2 at top 52 and height 100, clv1 gets top 172 and height
// 380-172 = 208.
views.get("clv1").vw.setHeight((int)((0.38d*height)-(((views.get("panel2").vw.getTop())+(views.get("panel2").vw.getHeight())+(10d*scale)))));
views.get("clv2").vw.setTop((int)(0.39d*height));
views.get("clv2").vw.setHeight((int)(0.95d*height-(0.39d*height)));
views.get("button_carga").vw.setTop((int)(0.9d*height-views.get("button_carga").vw.getHeight()));
views.get("button_carga").vw.setLeft((int)(0.9d*width-views.get("button_carga").vw.getWidth()));
}
}
