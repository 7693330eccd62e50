/*
 * Lays out a page with three parts: panel1_1 is pinned so its bottom sits at 99% of the height,
 * mappanel2 fills from 10 px down to the top of panel1_1, and three labels are centred vertically
 * on three image views.
 */
package gts.tracker.gpsec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_page3 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panel1_1").vw.setTop((int)(0.99d*height-views.get("panel1_1").vw.getHeight()));
views.get("mappanel2").vw.setTop(10);
views.get("mappanel2").vw.setHeight((int)(((views.get("panel1_1").vw.getTop()))-(10d)));
// Uses integer division, so imageview1 at top 100 with height 50 and a label of height 21 gives
// 100+25-10 = 115.
views.get("label1_info").vw.setTop((views.get("imageview1").vw.getTop())+((views.get("imageview1").vw.getHeight())/2)-(views.get("label1_info").vw.getHeight())/2);
views.get("label1_info1").vw.setTop((views.get("imageview2").vw.getTop())+((views.get("imageview2").vw.getHeight())/2)-(views.get("label1_info1").vw.getHeight())/2);
views.get("label1_info2").vw.setTop((views.get("imageview3").vw.getTop())+((views.get("imageview3").vw.getHeight())/2)-(views.get("label1_info2").vw.getHeight())/2);
}
}
