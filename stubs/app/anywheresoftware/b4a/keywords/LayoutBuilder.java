/* Stand-in for B4A's LayoutBuilder: loads res/layout/NAME.xml into a panel, binds each view to the module's field of
 * the same name, wires its events to the module's subs, then runs the layout's designer script. */
package anywheresoftware.b4a.keywords;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public interface DesignerTextSizeMethod {
		float getTextSize();

		void setTextSize(float size);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by the screen's size against the 320x430 reference screen, at the rate set. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / ((320 + 430) * Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * scale));
			w.setTop((int) (w.getTop() * scale));
			w.setWidth((int) (w.getWidth() * scale));
			w.setHeight((int) (w.getHeight() * scale));
			if (w instanceof DesignerTextSizeMethod)
				((DesignerTextSizeMethod) w).setTextSize((float) (((DesignerTextSizeMethod) w).getTextSize() * scale));
		}
	}

	public static double getScreenSize() {
		return Math.sqrt(width * width + height * height) / (160 * Common.Density);
	}

	public static boolean isPortrait() {
		return height >= width;
	}

	@SuppressWarnings("unchecked")
	public static void loadLayout(String name, final BA ba, ViewGroup parent) throws Exception {
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.packageName);
		View root = LayoutInflater.from(ba.context).inflate(id, parent, false);
		parent.addView(root);
		width = parent.getWidth();
		height = parent.getHeight();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		java.util.ArrayList<View> all = new java.util.ArrayList<View>();
		all.add(root);
		for (int i = 0; i < all.size(); i++) {
			final View v = all.get(i);
			if (v instanceof ViewGroup && !(v instanceof AdapterView))
				for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++)
					all.add(((ViewGroup) v).getChildAt(c));
			if (v.getId() == View.NO_ID)
				continue;
			final String vname = ba.context.getResources().getResourceEntryName(v.getId());
			Object field = null;
			try {
				Field f = ba.activity.getClass().getField("_" + vname);
				field = f.getType().newInstance();
				f.set(ba.activity, field);
				((AbsObjectWrapper<Object>) field).setObject(v);
			} catch (NoSuchFieldException e) {
			}
			ViewWrapper<View> wrapper = field instanceof ViewWrapper ? (ViewWrapper<View>) field : new ViewWrapper<View>();
			wrapper.setObject(v);
			views.put(vname, new ViewWrapperAndAnchor(wrapper));
			if (ba.subExists(vname + "_click"))
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEvent(view, vname + "_click");
					}
				});
			if (v instanceof AdapterView && ba.subExists(vname + "_itemclick"))
				((AdapterView<?>) v).setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> list, View row, int position, long rowId) {
						ba.raiseEvent(list, vname + "_itemclick", position, list.getItemAtPosition(position));
					}
				});
			if (v instanceof TextView && ba.subExists(vname + "_textchanged"))
				((TextView) v).addTextChangedListener(new TextWatcher() {
					String old;

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						old = s.toString();
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					public void afterTextChanged(Editable s) {
						ba.raiseEvent(v, vname + "_textchanged", old, s.toString());
					}
				});
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}
}
