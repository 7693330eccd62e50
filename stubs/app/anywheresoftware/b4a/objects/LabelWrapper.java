/* Stand-in for B4A's LabelWrapper. */
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
