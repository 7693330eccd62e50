/* Stand-in for B4A's SaxParser: its list of parent elements and the attributes that its events hand on. */
package anywheresoftware.b4a.objects;

import org.xml.sax.Attributes;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SaxParser {
	public List Parents = new List();

	public void Initialize(BA ba) {
		Parents.Initialize();
	}

	public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
		public String GetValue2(String uri, String name) {
			return getObject().getValue(uri, name);
		}
	}
}
