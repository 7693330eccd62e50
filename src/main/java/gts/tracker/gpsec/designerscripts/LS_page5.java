/*
 * Stacks a document page under panel1: a label, clv1_documento at 30% of the height, a second
 * label, and clv2_documento stretched down to 99% of the height. button1_add sits inside the lower
 * edge of that list, and imageview1_cedula is centred on 45% of the width.
 */
package gts.tracker.gpsec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_page5 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("label5_documento").vw.setTop((int)((views.get("panel1").vw.getTop())+(views.get("panel1").vw.getHeight())));
views.get("clv1_documento").vw.setTop((int)((views.get("label5_documento").vw.getTop())+(views.get("label5_documento").vw.getHeight())));
views.get("clv1_documento").vw.setHeight((int)(height*0.3d));
views.get("label6_documento").vw.setTop((int)((views.get("clv1_documento").vw.getTop())+(views.get("clv1_documento").vw.getHeight())));
views.get("clv2_documento").vw.setTop((int)((views.get("label6_documento").vw.getTop())+(views.get("label6_documento").vw.getHeight())));
// With height 1000 and label6_documento ending at 520, clv2_documento gets height 990-520 = 470.
views.get("clv2_documento").vw.setHeight((int)(0.99d*height-(((views.get("label6_documento").vw.getTop())+(views.get("label6_documento").vw.getHeight())))));
// Puts the button's bottom 20 px above the bottom of clv2_documento, so this line must follow the
// one that sets that list's height.
views.get("button1_add").vw.setTop((int)((views.get("clv2_documento").vw.getTop())+(views.get("clv2_documento").vw.getHeight())-(20d)-views.get("button1_add").vw.getHeight()));
views.get("label6_documento").vw.setTop((int)((views.get("clv1_documento").vw.getTop())+(views.get("clv1_documento").vw.getHeight())));
views.get("imageview1_cedula").vw.setLeft((int)(0.45d*width-(views.get("imageview1_cedula").vw.getWidth()/2)));
}
}
