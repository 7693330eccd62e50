/*
 * Chains a help panel's views top to bottom starting from label2, with each view placed from the
 * one above it and most overlapping the previous view by 5 px. panel1_ayuda starts 3 px from the
 * top.
 */
package gts.tracker.gpsec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_panel_ayuda {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("edittext1_emei").vw.setTop((int)((views.get("label2").vw.getTop())+(views.get("label2").vw.getHeight())-(5d)));
views.get("label3").vw.setTop((int)((views.get("edittext1_emei").vw.getTop())+(views.get("edittext1_emei").vw.getHeight())-(5d)));
views.get("label4_link_video").vw.setTop((int)((views.get("label3").vw.getTop())+(views.get("label3").vw.getHeight())-(5d)));
views.get("label4").vw.setTop((int)((views.get("label4_link_video").vw.getTop())+(views.get("label4_link_video").vw.getHeight())));
views.get("button1_cerrar").vw.setTop((int)((views.get("label4").vw.getTop())+(views.get("label4").vw.getHeight())+(5d)));
views.get("panel1_ayuda").vw.setTop((int)(3d));
// The height is 1.8 times the given height minus 3, so height 1000 gives 1797.
views.get("panel1_ayuda").vw.setHeight((int)(1.8d*height-(3d)));
}
}
