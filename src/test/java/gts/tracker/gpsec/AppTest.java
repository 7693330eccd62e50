package gts.tracker.gpsec;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Device;

/** Runs the app on the device stand-in: each test starts it as the launcher does, behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	final Device phone = new Device();

	static void has(String screen, String... texts) {
		for (String t : texts)
			assertTrue("expected \"" + t + "\" in:\n" + screen, screen.contains(t));
	}

	String text(String view) {
		return ((TextView) phone.view(view)).getText().toString();
	}

	boolean shown(String view) {
		return phone.view(view).isShown();
	}

	/** What the app keeps in its store. */
	static String stored(String key) throws Exception {
		keyvaluestore kvs = new keyvaluestore();
		kvs._initialize(null, anywheresoftware.b4a.objects.streams.File.getDirInternal(), "datastore");
		return kvs._getsimple(key);
	}

	/** Starts the app, lets the splash pass and closes the licence refusal. */
	String ready() throws Exception {
		phone.start();
		phone.waitSeconds(5);
		return phone.answer("OK");
	}

	void login(String account, String user, String password) throws Exception {
		ready();
		phone.type("cuenta", account);
		phone.type("usuario", user);
		phone.type("password", password);
	}
}
