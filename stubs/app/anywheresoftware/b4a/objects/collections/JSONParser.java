/* Stand-in for B4A's JSONParser, over org.json: objects come out as maps, arrays as lists. */
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject(asList(new JSONArray(text)));
		return l;
	}

	private static java.util.List<Object> asList(JSONArray a) throws JSONException {
		ArrayList<Object> l = new ArrayList<Object>();
		for (int i = 0; i < a.length(); i++)
			l.add(convert(a.get(i)));
		return l;
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONArray)
			return asList((JSONArray) o);
		if (o instanceof JSONObject) {
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> k = ((JSONObject) o).keys(); k.hasNext();) {
				String key = k.next();
				m.put(key, convert(((JSONObject) o).get(key)));
			}
			return m;
		}
		return o;
	}
}
