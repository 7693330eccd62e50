/*
 * Scales every view first, then stacks a column below panel3: clv3, then three labels spaced 7 px
 * apart with panel2 behind them. The labels and buttonok_histo are centred horizontally, and each
 * image view is centred on one label. Each placement reads tops and heights set by earlier lines,
 * so the order of the statements carries the layout.
 */
package gts.tracker.gpsec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_page4 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Runs before any placement so that the sizes read below are already scaled.
LayoutBuilder.scaleAll(views);
views.get("clv3").vw.setTop((int)(((views.get("panel3").vw.getTop()))+((views.get("panel3").vw.getHeight()))+(10d)));
// Ends clv3 at 60% of the height; with height 1000 and panel3 at top 0 with height 100, clv3 gets
// top 110 and height 490.
views.get("clv3").vw.setHeight((int)((0.6d*height)-(((views.get("panel3").vw.getTop())+(views.get("panel3").vw.getHeight())+(10d)))));
views.get("label2_fecha_histo").vw.setTop((int)(((views.get("clv3").vw.getTop()))+((views.get("clv3").vw.getHeight()))+(10d)));
views.get("label3_hora_in_histo").vw.setTop((int)(((views.get("label2_fecha_histo").vw.getTop()))+((views.get("label2_fecha_histo").vw.getHeight()))+(7d)));
views.get("label4_hora_fin_histo").vw.setTop((int)(((views.get("label3_hora_in_histo").vw.getTop()))+((views.get("label3_hora_in_histo").vw.getHeight()))+(7d)));
views.get("buttonok_histo").vw.setTop((int)(0.95d*height-views.get("buttonok_histo").vw.getHeight()));
// Centring sets left to half the width minus half the view's width, so width 720 and a 300 px
// label give 210.
views.get("label2_fecha_histo").vw.setLeft((int)((0.5d*width)-(views.get("label2_fecha_histo").vw.getWidth()/2)));
views.get("label3_hora_in_histo").vw.setLeft((int)((0.5d*width)-(views.get("label3_hora_in_histo").vw.getWidth()/2)));
views.get("label4_hora_fin_histo").vw.setLeft((int)((0.5d*width)-(views.get("label4_hora_fin_histo").vw.getWidth()/2)));
views.get("buttonok_histo").vw.setLeft((int)((0.5d*width)-(views.get("buttonok_histo").vw.getWidth()/2)));
views.get("panel2").vw.setTop((int)(((views.get("clv3").vw.getTop()))+((views.get("clv3").vw.getHeight()))+(2d)));
views.get("panel2").vw.setHeight((int)(0.97d*height-(((views.get("clv3").vw.getTop())+(views.get("clv3").vw.getHeight())+(2d)))));
// Needs the labels' final tops, which are set above; the icon's centre lands 2 px above the
// label's centre.
views.get("imageview1").vw.setTop((int)((views.get("label2_fecha_histo").vw.getTop())+(views.get("label2_fecha_histo").vw.getHeight()/2)-(2d)-views.get("imageview1").vw.getHeight()/2));
views.get("imageview2").vw.setTop((int)((views.get("label3_hora_in_histo").vw.getTop())+(views.get("label3_hora_in_histo").vw.getHeight()/2)-(2d)-views.get("imageview2").vw.getHeight()/2));
views.get("imageview3").vw.setTop((int)((views.get("label4_hora_fin_histo").vw.getTop())+(views.get("label4_hora_fin_histo").vw.getHeight()/2)-(2d)-views.get("imageview3").vw.getHeight()/2));
}
}
