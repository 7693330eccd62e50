/*
 * Sizes and places the views of a settings screen as fractions of the screen's width and height,
 * plus offsets from views placed earlier. Because most statements read a view's position right
 * after an earlier statement set it, reordering them changes the result. Field rows stack under
 * panel3_acct, and each field spans from label2_ip's right edge to the panel's right edge. Every
 * key read must be in the map, since get returns null for a missing key and the following .vw then
 * throws a NullPointerException.
 */
package gts.tracker.gpsec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_setting{

/**
 * Works on the map entries in place and returns nothing; scale is not read, so only width and
 * height drive the layout.
 */
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height ,float scale) {
LayoutBuilder.setScaleRate(0.3d);
views.get("panel2_principal").vw.setTop((int)((0.02d) * height));
views.get("panel2_principal").vw.setLeft((int)((0.03d) * width));
// The width is written as right edge minus left edge, so for width 1000 the panel runs from 30 to
// 970 and is 940 wide.
views.get("panel2_principal").vw.setWidth((int)((0.97d) * width - (0.03d) * width));
views.get("panel2_principal").vw.setTop((int)((0.02d) * height));
// The bottom stops 1% of height above panel1's top, which is not set here and so comes from the
// loaded layout; with height 800 and panel1 top 700 this gives 700 - 8 - 16 = 676.
views.get("panel2_principal").vw.setHeight((int)((views.get("panel1").vw.getTop()) - (0.01d) * height - (0.02d) * height));
// Centers label3 horizontally using its current width; the integer division drops a half pixel for
// odd widths.
views.get("label3").vw.setLeft((int)((0.5d) * width - (views.get("label3").vw.getWidth()) / 2));
views.get("panel3_acct").vw.setLeft((int)((0.03d) * width));
views.get("panel3_acct").vw.setWidth((int)((0.91d) * width - (0.03d) * width));
views.get("label2_ip").vw.setLeft((views.get("panel3_acct").vw.getLeft()));
views.get("label1_port").vw.setLeft((views.get("panel3_acct").vw.getLeft()));
// Each label row starts at the bottom edge of the panel row above it, so label1_port and
// panel3_user share a top.
views.get("label1_port").vw.setTop((views.get("panel3_acct").vw.getTop()) + (views.get("panel3_acct").vw.getHeight()));
views.get("panel3_user").vw.setTop((views.get("panel3_acct").vw.getTop()) + (views.get("panel3_acct").vw.getHeight()));
views.get("panel3_user").vw.setLeft((int)((0.03d) * width));
views.get("panel3_user").vw.setWidth((int)((0.91d) * width - (0.03d) * width));
views.get("panel2_ayuda").vw.setTop((int)((0.02d) * height));
views.get("panel2_ayuda").vw.setHeight((int)((views.get("panel1").vw.getTop()) - (0.01d) * height - (0.02d) * height));
views.get("panel2_ayuda").vw.setLeft((int)((0.02d) * width));
views.get("panel2_ayuda").vw.setWidth((int)((0.97d) * width - (0.02d) * width));
views.get("label1_pass").vw.setLeft((views.get("panel3_acct").vw.getLeft()));
views.get("label1_pass").vw.setTop((views.get("panel3_user").vw.getTop()) + (views.get("panel3_user").vw.getHeight()));
views.get("panel3_pass").vw.setTop((views.get("panel3_user").vw.getTop()) + (views.get("panel3_user").vw.getHeight()));
views.get("panel3_pass").vw.setLeft((int)((0.03d) * width));
views.get("panel3_pass").vw.setWidth((int)((0.91d) * width - (0.03d) * width));
// ip fills the gap from label2_ip's right edge to panel3_acct's right edge, e.g. panel 30 to 910
// and label 30 to 230 give left 230 and width 680.
views.get("ip").vw.setLeft((views.get("label2_ip").vw.getLeft()) + (views.get("label2_ip").vw.getWidth()));
views.get("ip").vw.setWidth((views.get("panel3_acct").vw.getLeft()) + (views.get("panel3_acct").vw.getWidth()) - ((views.get("label2_ip").vw.getLeft()) + (views.get("label2_ip").vw.getWidth())));
// Centers ip vertically on the label2_ip row.
views.get("ip").vw.setTop((views.get("label2_ip").vw.getTop()) + (views.get("label2_ip").vw.getHeight()) / 2 - (views.get("ip").vw.getHeight()) / 2);
// puerto takes ip's horizontal span from label2_ip, but its vertical center from the label1_port
// row.
views.get("puerto").vw.setLeft((views.get("label2_ip").vw.getLeft()) + (views.get("label2_ip").vw.getWidth()));
views.get("puerto").vw.setWidth((views.get("panel3_acct").vw.getLeft()) + (views.get("panel3_acct").vw.getWidth()) - ((views.get("label2_ip").vw.getLeft()) + (views.get("label2_ip").vw.getWidth())));
views.get("puerto").vw.setTop((views.get("label1_port").vw.getTop()) + (views.get("label1_port").vw.getHeight()) / 2 - (views.get("puerto").vw.getHeight()) / 2);
views.get("ruta").vw.setLeft((views.get("label2_ip").vw.getLeft()) + (views.get("label2_ip").vw.getWidth()));
views.get("ruta").vw.setWidth((views.get("panel3_acct").vw.getLeft()) + (views.get("panel3_acct").vw.getWidth()) - ((views.get("label2_ip").vw.getLeft()) + (views.get("label2_ip").vw.getWidth())));
views.get("ruta").vw.setTop((views.get("label1_pass").vw.getTop()) + (views.get("label1_pass").vw.getHeight()) / 2 - (views.get("ruta").vw.getHeight()) / 2);
views.get("button_setting").vw.setTop((int)((0.01d) * height));
views.get("url").vw.setLeft((views.get("label1_pass").vw.getLeft()));
views.get("url").vw.setWidth((views.get("panel3_pass").vw.getLeft()) + (views.get("panel3_pass").vw.getWidth()) - (views.get("label1_pass").vw.getLeft()));
// Leaves a gap of 1% of height under ruta before url starts.
views.get("url").vw.setTop((int)((views.get("ruta").vw.getTop()) + (views.get("ruta").vw.getHeight()) + (0.01d) * height));
views.get("webservice").vw.setLeft((views.get("label1_pass").vw.getLeft()));
// webservice ends at 41% of width and json starts at 52%, so for width 1000 and left 30 they cover
// 30 to 410 and 520 to 910.
views.get("webservice").vw.setWidth((int)((0.41d) * width - (views.get("label1_pass").vw.getLeft())));
views.get("webservice").vw.setTop((int)((views.get("url").vw.getTop()) + (views.get("url").vw.getHeight()) + (0.01d) * height));
views.get("json").vw.setLeft((int)((0.52d) * width));
views.get("json").vw.setWidth((int)((views.get("panel3_pass").vw.getLeft()) + (views.get("panel3_pass").vw.getWidth()) - ((0.52d) * width)));
views.get("json").vw.setTop((int)((views.get("url").vw.getTop()) + (views.get("url").vw.getHeight()) + (0.01d) * height));
// Each checkbox is right-aligned to its field's right edge and vertically centered on it.
views.get("checkbox1_ulr").vw.setLeft((views.get("url").vw.getLeft()) + (views.get("url").vw.getWidth()) - (views.get("checkbox1_ulr").vw.getWidth()));
views.get("checkbox1_ulr").vw.setTop((views.get("url").vw.getTop()) + (views.get("url").vw.getHeight()) / 2 - (views.get("checkbox1_ulr").vw.getHeight()) / 2);
views.get("checkbox1_ws").vw.setLeft((views.get("webservice").vw.getLeft()) + (views.get("webservice").vw.getWidth()) - (views.get("checkbox1_ws").vw.getWidth()));
views.get("checkbox1_ws").vw.setTop((views.get("webservice").vw.getTop()) + (views.get("webservice").vw.getHeight()) / 2 - (views.get("checkbox1_ws").vw.getHeight()) / 2);
// url's right edge is used here; it and json's right edge both derive from panel3_pass's right
// edge, so they match up to int truncation.
views.get("checkbox1_json").vw.setLeft((views.get("url").vw.getLeft()) + (views.get("url").vw.getWidth()) - (views.get("checkbox1_json").vw.getWidth()));
views.get("checkbox1_json").vw.setTop((views.get("json").vw.getTop()) + (views.get("json").vw.getHeight()) / 2 - (views.get("checkbox1_json").vw.getHeight()) / 2);
views.get("button_test1").vw.setTop((int)((views.get("webservice").vw.getTop()) + (views.get("webservice").vw.getHeight()) + (0.02d) * height));
views.get("button1_ayuda").vw.setTop((int)((views.get("webservice").vw.getTop()) + (views.get("webservice").vw.getHeight()) + (0.02d) * height));
views.get("button1_ayuda").vw.setLeft((views.get("webservice").vw.getLeft()));
// Right edge minus left edge of webservice reduces to webservice's own width.
views.get("button1_ayuda").vw.setWidth((views.get("webservice").vw.getLeft()) + (views.get("webservice").vw.getWidth()) - (views.get("webservice").vw.getLeft()));
// Must follow the top set for button_test1 above, since it sits 1% of height below that button.
views.get("button1_dcs").vw.setTop((int)((views.get("button_test1").vw.getTop()) + (views.get("button_test1").vw.getHeight()) + (0.01d) * height));
views.get("button1_dcs").vw.setLeft((views.get("url").vw.getLeft()));
// n5 is placed first, so the width reads n5's new left.
views.get("n5").vw.setLeft((views.get("ruta").vw.getLeft()) + (views.get("ruta").vw.getWidth()) - (views.get("n5").vw.getWidth()));
// Ends 15 pixels left of n5, whose left was just aligned to ruta's right edge.
views.get("button1_dcs").vw.setWidth((int)((views.get("n5").vw.getLeft()) - 15d - (views.get("url").vw.getLeft())));
views.get("button_test1").vw.setLeft((views.get("json").vw.getLeft()));
// Spans from json's left to button1_dcs's right edge, so it depends on the width computed just
// above.
views.get("button_test1").vw.setWidth((views.get("button1_dcs").vw.getLeft()) + (views.get("button1_dcs").vw.getWidth()) - (views.get("json").vw.getLeft()));
// Puts the close button's bottom 3% of height above panel2_ayuda's bottom; the later panel2_ayuda
// statements give the same top and height, so this stays valid.
views.get("button_cerrar_ayu").vw.setTop((int)((views.get("panel2_ayuda").vw.getTop()) + (views.get("panel2_ayuda").vw.getHeight()) - (0.03d) * height - (views.get("button_cerrar_ayu").vw.getHeight())));
views.get("label12").vw.setTop((views.get("button_cerrar_ayu").vw.getTop()));
views.get("panel2_ayuda").vw.setLeft((int)((0.03d) * width));
views.get("panel2_ayuda").vw.setWidth((int)((0.97d) * width - (0.03d) * width));
views.get("panel2_ayuda").vw.setTop((int)((0.02d) * height));
views.get("panel2_ayuda").vw.setHeight((int)((views.get("panel1").vw.getTop()) - (0.01d) * height - (0.02d) * height));
views.get("n1").vw.setLeft((views.get("ip").vw.getLeft()) + (views.get("ip").vw.getWidth()) - (views.get("n1").vw.getWidth()));
// n1 is right-aligned inside ip and centered on it, then raised by 4 pixels.
views.get("n1").vw.setTop((int)((views.get("ip").vw.getTop()) + (views.get("ip").vw.getHeight()) / 2 - (4d) - (views.get("n1").vw.getHeight()) / 2));
views.get("n2").vw.setLeft((views.get("puerto").vw.getLeft()) + (views.get("puerto").vw.getWidth()) - (views.get("n2").vw.getWidth()));
views.get("n2").vw.setTop((int)((views.get("puerto").vw.getTop()) + (views.get("puerto").vw.getHeight()) / 2 - (4d) - (views.get("n2").vw.getHeight()) / 2));
views.get("n3").vw.setLeft((views.get("ruta").vw.getLeft()) + (views.get("ruta").vw.getWidth()) - (views.get("n3").vw.getWidth()));
views.get("n3").vw.setTop((int)((views.get("ruta").vw.getTop()) + (views.get("ruta").vw.getHeight()) / 2 - (4d) - (views.get("n3").vw.getHeight()) / 2));
// n5's top is set only now, after button1_dcs has its top and height.
views.get("n5").vw.setTop((views.get("button1_dcs").vw.getTop()) + (views.get("button1_dcs").vw.getHeight()) / 2 - (views.get("n5").vw.getHeight()) / 2);
// n4 shares n5's right edge while centering on the button_test1 row.
views.get("n4").vw.setLeft((views.get("n5").vw.getLeft()) + (views.get("n5").vw.getWidth()) - (views.get("n4").vw.getWidth()));
views.get("n4").vw.setTop((views.get("button_test1").vw.getTop()) + (views.get("button_test1").vw.getHeight()) / 2 - (views.get("n4").vw.getHeight()) / 2);
// n6 sits 5 pixels to the right of button_setting, whose left comes from the loaded layout.
views.get("n6").vw.setLeft((int)((views.get("button_setting").vw.getLeft()) + (views.get("button_setting").vw.getWidth()) + 5d));
views.get("n6").vw.setTop((views.get("button_setting").vw.getTop()) + (views.get("button_setting").vw.getHeight()) / 2 - (views.get("n6").vw.getHeight()) / 2);
// Centers n8 horizontally on n1 and leaves its top as loaded.
views.get("n8").vw.setLeft((views.get("n1").vw.getLeft()) + (views.get("n1").vw.getWidth()) / 2 - (views.get("n8").vw.getWidth()) / 2);
}
}
