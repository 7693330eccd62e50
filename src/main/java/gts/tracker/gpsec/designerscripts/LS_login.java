/*
 * Positions the login screen's views as fractions of the screen and relative to each other.
 * scaleAll is not called, so sizes not set here stay as loaded. Rows stack top-down (mensaje,
 * account, user, password, OK button, checkbox), with each top read from the already-moved view
 * above it, so the order of statements matters. The three input fields share one column that
 * starts at the right edge of label2_acct.
 */
package gts.tracker.gpsec.designerscripts;

import java.util.LinkedHashMap;

public class LS_login{
	public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) { 
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		vw.get("panel2_principal").vw.setLeft((int)(0.05*width));
		// Spans from 5% to 97% of the width, for example left 50 and width 920 on a 1000-wide
		// screen.
		vw.get("panel2_principal").vw.setWidth((int)(0.97*width - (0.05*width)));
		vw.get("label3").vw.setLeft((int)(0.5*width-vw.get("label3").vw.getWidth()/2));

		vw.get("panel3_acct").vw.setLeft((int)(0.03*width));
		// The account, user and password panels all span 3% to 85% of the width.
		vw.get("panel3_acct").vw.setWidth((int)(0.85*width - (0.03*width)));
		vw.get("mensaje").vw.setTop((int)(vw.get("label3").vw.getTop()+vw.get("label3").vw.getHeight()+0.02*height));
		// mensaje is placed first, so the account panel follows its new bounds.
		vw.get("panel3_acct").vw.setTop((int)(vw.get("mensaje").vw.getTop()+vw.get("mensaje").vw.getHeight()+90));
		// Keeps the image 50 px inside the right edge of panel2_principal. The panel's left and
		// width were already set above.
		vw.get("imageview1").vw.setLeft((int)(vw.get("panel2_principal").vw.getLeft()+vw.get("panel2_principal").vw.getWidth()-50-vw.get("imageview1").vw.getWidth()));

		vw.get("label2_acct").vw.setLeft(vw.get("panel3_acct").vw.getLeft());
		vw.get("label2_acct").vw.setTop(vw.get("panel3_acct").vw.getTop());
		vw.get("label_salir").vw.setLeft((int)(vw.get("panel2_principal").vw.getLeft()+vw.get("panel2_principal").vw.getWidth()-20-vw.get("label_salir").vw.getWidth()));

		vw.get("label1_user").vw.setLeft(vw.get("panel3_acct").vw.getLeft());
		// Each field row starts at the bottom of the row above, so the user row reads the final
		// top and height of panel3_acct.
		vw.get("label1_user").vw.setTop(vw.get("panel3_acct").vw.getTop()+vw.get("panel3_acct").vw.getHeight());
		vw.get("panel3_user").vw.setTop(vw.get("panel3_acct").vw.getTop()+vw.get("panel3_acct").vw.getHeight());

		vw.get("panel3_user").vw.setLeft((int)(0.03*width));
		vw.get("panel3_user").vw.setWidth((int)(0.85*width - (0.03*width)));
		vw.get("label1_pass").vw.setLeft(vw.get("panel3_acct").vw.getLeft());
		vw.get("label1_pass").vw.setTop(vw.get("panel3_user").vw.getTop()+vw.get("panel3_user").vw.getHeight());
		vw.get("panel3_pass").vw.setTop(vw.get("panel3_user").vw.getTop()+vw.get("panel3_user").vw.getHeight());

		vw.get("panel3_pass").vw.setLeft((int)(0.03*width));
		vw.get("panel3_pass").vw.setWidth((int)(0.85*width - (0.03*width)));
		vw.get("button_ok").vw.setLeft((int)(0.45*width-vw.get("button_ok").vw.getWidth()/2));
		// Placed 4% of the height below the bottom of the password row. The OK button's centre
		// sits at 45% of the width.
		vw.get("button_ok").vw.setTop((int)(vw.get("panel3_pass").vw.getTop()+vw.get("panel3_pass").vw.getHeight()+0.04*height));
		vw.get("checkbox1").vw.setLeft(vw.get("button_ok").vw.getLeft());
		vw.get("checkbox1").vw.setTop((int)(vw.get("button_ok").vw.getTop()+vw.get("button_ok").vw.getHeight()+5));


		vw.get("cuenta").vw.setLeft(vw.get("label2_acct").vw.getLeft()+vw.get("label2_acct").vw.getWidth());
		// The field fills the space from the right end of label2_acct to the right edge of
		// panel3_acct. Example: panel left 30 and width 820, label left 30 and width 200, gives a
		// width of 850 - 230 = 620.
		vw.get("cuenta").vw.setWidth(vw.get("panel3_acct").vw.getLeft()+vw.get("panel3_acct").vw.getWidth()-(vw.get("label2_acct").vw.getLeft()+vw.get("label2_acct").vw.getWidth()));
		vw.get("cuenta").vw.setTop(vw.get("label2_acct").vw.getTop()+vw.get("label2_acct").vw.getHeight()/2-vw.get("cuenta").vw.getHeight()/2);

		vw.get("usuario").vw.setLeft(vw.get("label2_acct").vw.getLeft()+vw.get("label2_acct").vw.getWidth());
		vw.get("usuario").vw.setWidth(vw.get("panel3_acct").vw.getLeft()+vw.get("panel3_acct").vw.getWidth()-(vw.get("label2_acct").vw.getLeft()+vw.get("label2_acct").vw.getWidth()));
		// Vertically centred on its row label, using integer halves, so odd heights round down.
		vw.get("usuario").vw.setTop(vw.get("label1_user").vw.getTop()+vw.get("label1_user").vw.getHeight()/2-vw.get("usuario").vw.getHeight()/2);

		vw.get("password").vw.setLeft(vw.get("label2_acct").vw.getLeft()+vw.get("label2_acct").vw.getWidth());
		vw.get("password").vw.setWidth(vw.get("panel3_acct").vw.getLeft()+vw.get("panel3_acct").vw.getWidth()-(vw.get("label2_acct").vw.getLeft()+vw.get("label2_acct").vw.getWidth()));
		vw.get("password").vw.setTop(vw.get("label1_pass").vw.getTop()+vw.get("label1_pass").vw.getHeight()/2-vw.get("password").vw.getHeight()/2);
		vw.get("button_setting").vw.setTop((int)(0.01*height));

		vw.get("imageview2_lo").vw.setTop(vw.get("imageview1").vw.getTop()+vw.get("imageview1").vw.getHeight()/2-vw.get("imageview2_lo").vw.getHeight()/2);

		vw.get("imageview2_ver_pass").vw.setLeft((int)(vw.get("password").vw.getLeft()+vw.get("password").vw.getWidth()-15-vw.get("imageview2_ver_pass").vw.getWidth()));
		// The icon sits 15 px inside the password field's right edge and 5 px above its vertical
		// centre.
		vw.get("imageview2_ver_pass").vw.setTop((int)(vw.get("password").vw.getTop()+vw.get("password").vw.getHeight()/2-5-vw.get("imageview2_ver_pass").vw.getHeight()/2));

		vw.get("panel2_principal").vw.setTop((int)(0.05*height));
		// Runs from 5% of the height down to 2% of the height above panel1, which this script does
		// not move. Example: height 1000 and panel1 top 840 give 840 - 20 - 50 = 770.
		vw.get("panel2_principal").vw.setHeight((int)(vw.get("panel1").vw.getTop()-0.02*height - (0.05*height)));

		vw.get("imageview3").vw.setTop((int)(0.5*height-vw.get("imageview3").vw.getHeight()/2));
		// Centred on the screen in both directions.
		vw.get("imageview3").vw.setLeft((int)(0.5*width-vw.get("imageview3").vw.getWidth()/2));
	}
}
