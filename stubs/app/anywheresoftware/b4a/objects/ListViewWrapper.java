/* Stand-in for B4A's ListViewWrapper: a list of single-line items; a tap raises NAME_ItemClick(Position, Value). */
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
	@SuppressWarnings("unchecked")
	private ArrayAdapter<Object> items() {
		if (getObject().getAdapter() == null)
			getObject().setAdapter(new ArrayAdapter<Object>(getObject().getContext(), android.R.layout.simple_list_item_1));
		return (ArrayAdapter<Object>) getObject().getAdapter();
	}

	public void AddSingleLine(Object text) {
		items().add(text);
	}

	public void Clear() {
		items().clear();
	}

	public int getSize() {
		return items().getCount();
	}
}
