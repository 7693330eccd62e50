/*
 * Divides the main page vertically without calling scaleAll. panel1 takes the bottom band,
 * mappanel1 fills the space above it, and the other views are placed relative to those two. panel1
 * is positioned first because the map height, the last-connection label and panel2 all depend on
 * it.
 */
package gts.tracker.gpsec.designerscripts;

import java.util.LinkedHashMap;

public class LS_page1{
	public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) { 
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		vw.get("panel1").vw.setTop((int)(0.84*height));
		// Spans 84% to 99% of the height, for example top 840 and height 150 on a 1000-tall
		// screen.
		vw.get("panel1").vw.setHeight((int)(0.99*height - (0.84*height)));
		vw.get("mappanel1").vw.setTop((int)(10));
		// The map runs from y = 10 down to the top of panel1, for example a height of 830.
		vw.get("mappanel1").vw.setHeight((int)(vw.get("panel1").vw.getTop()-10));
		vw.get("info_device").vw.setTop((int)(0.01*height));
		vw.get("info_device").vw.setHeight((int)(0.14*height - (0.01*height)));
		vw.get("buttonoff").vw.setLeft((int)(0.08*width));
		// The off buttons start at 8% of the width, and the on buttons end at 92%.
		vw.get("buttonon").vw.setLeft((int)(0.92*width-vw.get("buttonon").vw.getWidth()));
		vw.get("buttonoff_door").vw.setLeft((int)(0.08*width));
		vw.get("buttonon_door").vw.setLeft((int)(0.92*width-vw.get("buttonon_door").vw.getWidth()));
		vw.get("label1_last_conect").vw.setLeft((int)(0.5*width-vw.get("label1_last_conect").vw.getWidth()/2));
		// The bottom of the label touches the top of panel1.
		vw.get("label1_last_conect").vw.setTop((int)(vw.get("panel1").vw.getTop()-vw.get("label1_last_conect").vw.getHeight()));
		vw.get("buttontimer").vw.setLeft((int)(0.5*width-vw.get("buttontimer").vw.getWidth()/2));
		vw.get("buttontimer").vw.setTop((int)(vw.get("mappanel1").vw.getTop()));
		// Puts the bottom of panel2 5% of the height above the map's bottom edge, for example 840
		// - 50 - 60 = 730 for a panel 60 tall.
		vw.get("panel2").vw.setTop((int)(vw.get("mappanel1").vw.getTop()+vw.get("mappanel1").vw.getHeight()-0.05*height-vw.get("panel2").vw.getHeight()));
	}
}
