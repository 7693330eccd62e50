/*
 * Lays out the about screen as a vertically centred two-column table, one row per entry, after
 * scaling every view in vw. A font factor derived from the screen size sets the row height. Each
 * caption view whose name ends in 0 is right-aligned against a divider at 36% of the width, and
 * its value view starts just right of the divider. Row tops are chained, each one the previous top
 * plus one row height, so the rows must be placed in order.
 */
package gts.tracker.gpsec.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_about {
	public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// The second call replaces the 0.3 rate, so scaleAll on the next line runs with 0.5.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
		// font scale relative to a 320x430 reference screen
		String fontscale=BA.NumberToString((1.0+(((width*1d+height*1d)/(320d*scale+430d*scale))-1d)*0.5));
		// row height of the table
		String h=BA.NumberToString((30d+5)*scale*Double.parseDouble(fontscale));
		// This value replaces the one computed just above, so each row is 40 * scale * fontscale
		// tall, for example 40 * 1 * 1.5 = 60.
		h=BA.NumberToString((30d+10)*scale*Double.parseDouble(fontscale));
		// Divider between the columns: caption views end here and value views start just right of
		// it.
		String table_pos=BA.NumberToString(0.36*width);
		// Value views start a gap of 5 * scale * fontscale past the divider, for example 360 + 7.5
		// on a 1000-wide screen.
		String table_pos_titulo=BA.NumberToString(Double.parseDouble(table_pos)+5d*scale*Double.parseDouble(fontscale));
		double w1=vw.get("lblaboutprogram0").vw.getWidth()*Double.parseDouble(fontscale);
		double w2=vw.get("lblaboutprogram").vw.getWidth()*Double.parseDouble(fontscale);
		// Centres a block of nine rows (top to top8) vertically, for example (860 - 9 * 60) / 2 =
		// 160. On a screen shorter than nine rows the result is negative.
		String top=BA.NumberToString((height*1d-9*Double.parseDouble(h))/2);
		double f=(((LayoutBuilder.DesignerTextSizeMethod)(vw.get("lblaboutprogram0").vw)).getTextSize());
		f=f*Double.parseDouble(fontscale);
		String fontsize=BA.NumberToString(f);
		vw.get("lblaboutprogram0").vw.setTop((int)(Double.parseDouble(top)));
		// Subtracting the caption's own width puts its right edge on the divider; the same pattern
		// repeats on every row.
		vw.get("lblaboutprogram0").vw.setLeft((int)(Double.parseDouble(table_pos)-vw.get("lblaboutprogram0").vw.getWidth()));
		vw.get("lblaboutprogram").vw.setTop((int)(Double.parseDouble(top)));
		vw.get("lblaboutprogram").vw.setLeft((int)(Double.parseDouble(table_pos_titulo)));
		// Each row top is the previous top plus h. Values pass through strings and back, and the
		// (int) casts truncate toward zero.
		String top1=BA.NumberToString(Double.parseDouble(top)+Double.parseDouble(h)*1);
		vw.get("lblaboutversion0").vw.setTop((int)(Double.parseDouble(top1)));
		vw.get("lblaboutversion0").vw.setLeft((int)(Double.parseDouble(table_pos)-vw.get("lblaboutversion0").vw.getWidth()));
		vw.get("lblaboutversion").vw.setTop((int)(Double.parseDouble(top1)));
		vw.get("lblaboutversion").vw.setLeft((int)(Double.parseDouble(table_pos_titulo)));
		String top2=BA.NumberToString(Double.parseDouble(top1)+Double.parseDouble(h)*1);
		vw.get("lblaboutauthor0").vw.setTop((int)(Double.parseDouble(top2)));
		vw.get("lblaboutauthor0").vw.setLeft((int)(Double.parseDouble(table_pos)-vw.get("lblaboutauthor0").vw.getWidth()));
		vw.get("lblaboutauthor").vw.setTop((int)(Double.parseDouble(top2)));
		vw.get("lblaboutauthor").vw.setLeft((int)(Double.parseDouble(table_pos_titulo)));
		String top3=BA.NumberToString(Double.parseDouble(top2)+Double.parseDouble(h)*1);
		vw.get("lblaboutdate0").vw.setTop((int)(Double.parseDouble(top3)));
		vw.get("lblaboutdate0").vw.setLeft((int)(Double.parseDouble(table_pos)-vw.get("lblaboutdate0").vw.getWidth()));
		vw.get("lblaboutdate").vw.setTop((int)(Double.parseDouble(top3)));
		vw.get("lblaboutdate").vw.setLeft((int)(Double.parseDouble(table_pos_titulo)));
		String top4=BA.NumberToString(Double.parseDouble(top3)+Double.parseDouble(h)*1);
		vw.get("lblaboutemail0").vw.setTop((int)(Double.parseDouble(top4)));
		vw.get("lblaboutemail0").vw.setLeft((int)(Double.parseDouble(table_pos)-vw.get("lblaboutemail0").vw.getWidth()));
		vw.get("lblaboutemail").vw.setTop((int)(Double.parseDouble(top4)));
		vw.get("lblaboutemail").vw.setLeft((int)(Double.parseDouble(table_pos_titulo)));
		String top5=BA.NumberToString(Double.parseDouble(top4)+Double.parseDouble(h)*1);
		vw.get("lblaboutcopyright0").vw.setTop((int)(Double.parseDouble(top5)));
		vw.get("lblaboutcopyright0").vw.setLeft((int)(Double.parseDouble(table_pos)-vw.get("lblaboutcopyright0").vw.getWidth()));
		vw.get("lblaboutcopyright").vw.setTop((int)(Double.parseDouble(top5)));
		vw.get("lblaboutcopyright").vw.setLeft((int)(Double.parseDouble(table_pos_titulo)));
		String top6=BA.NumberToString(Double.parseDouble(top5)+Double.parseDouble(h)*1);
		vw.get("lblaboutcountry0").vw.setTop((int)(Double.parseDouble(top6)));
		vw.get("lblaboutcountry0").vw.setLeft((int)(Double.parseDouble(table_pos)-vw.get("lblaboutcountry0").vw.getWidth()));
		vw.get("lblaboutcountry").vw.setTop((int)(Double.parseDouble(top6)));
		vw.get("lblaboutcountry").vw.setLeft((int)(Double.parseDouble(table_pos_titulo)));
		String top7=BA.NumberToString(Double.parseDouble(top6)+Double.parseDouble(h)*1);
		vw.get("lblaboutlanguage0").vw.setTop((int)(Double.parseDouble(top7)));
		vw.get("lblaboutlanguage0").vw.setLeft((int)(Double.parseDouble(table_pos)-vw.get("lblaboutlanguage0").vw.getWidth()));
		vw.get("lblaboutlanguage1").vw.setTop((int)(Double.parseDouble(top7)));
		vw.get("lblaboutlanguage1").vw.setLeft((int)(Double.parseDouble(table_pos_titulo)));
		String top8=BA.NumberToString(Double.parseDouble(top7)+Double.parseDouble(h)*1);
		// The ninth row has no caption. lblaboutlanguage sits in the value column directly under
		// lblaboutlanguage1.
		vw.get("lblaboutlanguage").vw.setTop((int)(Double.parseDouble(top8)));
		vw.get("lblaboutlanguage").vw.setLeft((int)(Double.parseDouble(table_pos_titulo)));
		
	}
}
