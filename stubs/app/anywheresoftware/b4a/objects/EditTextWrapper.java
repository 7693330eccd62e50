/* Stand-in for B4A's EditTextWrapper. */
package anywheresoftware.b4a.objects;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void setPasswordMode(boolean passwordMode) {
		getObject().setTransformationMethod(passwordMode ? PasswordTransformationMethod.getInstance() : null);
	}
}
