/* Stand-in for the phone (the device): runs the app under Robolectric as a phone would. It starts the app from its
 * launcher intent, plays the system's part (starts the activity an intent asks for, returns to the previous one when
 * one finishes, answers permission prompts Allow, or Deny when told so, presses the dialog button it is told to) and
 * prints the screen. */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class Device {
	/** The static values of the app's classes as a new process has them. */
	private static HashMap<Field, Object> newProcess;
	private final ArrayList<ActivityController<? extends Activity>> activities = new ArrayList<>();
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	/** The app's background work runs here, so that the device knows when it is done. */
	private final PausedExecutorService background = new PausedExecutorService();
	private ShadowActivity.PermissionsRequest answered;
	private int toasts, logs;
	private final StringBuilder notes = new StringBuilder();
	/** The button to press on the next dialog that shows, or Deny for the next permission prompt. */
	public String answer;

	/** Ends the app's process if it runs, then starts the app as the launcher does. */
	public String start() throws Exception {
		Servers.start();
		ShadowPausedAsyncTask.overrideExecutor(background);
		for (Dialog d : ShadowDialog.getShownDialogs())
			d.dismiss();
		for (int i = activities.size() - 1; i >= 0; i--)
			activities.get(i).pause().stop().destroy();
		activities.clear();
		newProcess();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		activities.add(Robolectric.buildActivity(activityClass(launch), launch).setup());
		return settle();
	}

	private static void newProcess() throws Exception {
		if (newProcess == null) {
			newProcess = new HashMap<>();
			try (Stream<Path> files = Files.walk(Paths.get("target/classes"))) {
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = Paths.get("target/classes").relativize(p).toString().replace('/', '.').replace(".class", "");
					for (Field f : Class.forName(name, true, Device.class.getClassLoader()).getDeclaredFields())
						if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
							f.setAccessible(true);
							newProcess.put(f, f.get(null));
						}
				}
			}
		}
		for (java.util.Map.Entry<Field, Object> e : newProcess.entrySet())
			e.getKey().set(null, e.getValue());
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent i) throws ClassNotFoundException {
		return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
	}

	public Activity activity() {
		return activities.get(activities.size() - 1).get();
	}

	public View view(String name) {
		int id = activity().getResources().getIdentifier(name, "id", activity().getPackageName());
		return id == 0 ? null : activity().findViewById(id);
	}

	public String type(String name, String text) {
		((TextView) view(name)).setText(text);
		return settle();
	}

	/** Taps the view of that name (a hidden one too), or the list item of that text. */
	public String click(String name) {
		beforeInput();
		View v = view(name);
		if (v != null)
			v.performClick();
		else
			for (View list : views(activity().getWindow().getDecorView()))
				for (int i = 0; list instanceof ListView && i < ((ListView) list).getCount(); i++)
					if (String.valueOf(((ListView) list).getItemAtPosition(i)).equals(name))
						((ListView) list).performItemClick(null, i, i);
		return settle();
	}

	public String back() {
		beforeInput();
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return settle();
	}

	/** Presses that button of the dialog showing, or of the next one that shows. */
	public String answer(String button) {
		answer = button;
		return settle();
	}

	public String waitSeconds(double seconds) {
		for (int i = 0; i < seconds * 10; i++) {
			settle();
			looper.idleFor(java.time.Duration.ofMillis(100));
		}
		return settle();
	}

	/** A dialog that waits for its answer runs the UI thread's messages itself: the answer goes in as one of them. */
	private void beforeInput() {
		final android.os.Handler ui = new android.os.Handler(Looper.getMainLooper());
		ui.post(new Runnable() {
			public void run() {
				if (pressAnswer())
					return;
				for (StackTraceElement e : Thread.currentThread().getStackTrace())
					if (e.getMethodName().equals("waitForDialog"))
						throw new IllegalStateException(describe(showing().get(0)) + " waits for its answer: give it with answer TEXT");
				if (!Looper.myQueue().isIdle())
					ui.post(this);
			}
		});
	}

	private boolean pressAnswer() {
		for (Dialog d : showing())
			for (View b : views(d.getWindow().getDecorView()))
				if (answer != null && b instanceof Button && b.isShown() && ((Button) b).getText().toString().equalsIgnoreCase(answer)) {
					notes.append("(pressed " + answer + " on " + describe(d) + ")\n");
					answer = null;
					b.performClick();
					return true;
				}
		return false;
	}

	/** Runs what the app does until it waits for the user: the UI thread's due work, short delays, background work. */
	public String settle() {
		for (int i = 0; i < 100000; i++) {
			looper.idle();
			long next = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
			if (answerPermission() || followActivities() || pressAnswer())
				continue;
			if (background.hasQueuedTasks())
				background.runAll();
			else if (next > 0 && next <= 100)
				looper.idleFor(java.time.Duration.ofMillis(next));
			else
				return screen();
		}
		throw new IllegalStateException("the app keeps the UI thread busy");
	}

	private boolean answerPermission() {
		ShadowActivity.PermissionsRequest r = shadowOf(activity()).getLastRequestedPermission();
		if (r == null || r == answered)
			return false;
		answered = r;
		boolean deny = "Deny".equalsIgnoreCase(answer);
		notes.append("(permission prompt " + String.join(", ", r.requestedPermissions) + (deny ? ": Deny)\n" : ": Allow)\n"));
		int[] results = new int[r.requestedPermissions.length];
		if (deny) {
			answer = null;
			java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
		} else
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
		activity().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
		return true;
	}

	private boolean followActivities() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
		try {
			if (next != null && next.getComponent() != null) {
				top.pause();
				activities.add(Robolectric.buildActivity(activityClass(next), next).setup());
				top.stop();
			}
			if (next != null)
				return true;
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		if (top.get().isFinishing() && activities.size() > 1) {
			top.pause().stop().destroy();
			activities.remove(top);
			activities.get(activities.size() - 1).restart().resume();
			return true;
		}
		return false;
	}

	private static List<Dialog> showing() {
		List<Dialog> l = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing())
				l.add(d);
		return l;
	}

	private static List<View> views(View root) {
		List<View> all = new ArrayList<>();
		all.add(root);
		for (int i = 0; i < all.size(); i++)
			if (all.get(i) instanceof ViewGroup)
				for (int c = 0; c < ((ViewGroup) all.get(i)).getChildCount(); c++)
					all.add(((ViewGroup) all.get(i)).getChildAt(c));
		return all;
	}

	private static String describe(Dialog d) {
		StringBuilder texts = new StringBuilder(), buttons = new StringBuilder();
		for (View v : views(d.getWindow().getDecorView()))
			if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0)
				(v instanceof Button ? buttons : texts).append(" [").append(((TextView) v).getText()).append("]");
		return "dialog" + texts + (buttons.length() > 0 ? " buttons" + buttons : "");
	}

	/** The screen: the activity, each view with an id (shown or hidden, its text, checked), dialogs, toasts, new log
	 * lines, and whether the app asked to end. */
	public String screen() {
		StringBuilder s = new StringBuilder(Servers.heard()).append(notes);
		notes.setLength(0);
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A").subList(logs, ShadowLog.getLogsForTag("B4A").size()))
			s.append("log: ").append(l.msg).append('\n');
		logs = ShadowLog.getLogsForTag("B4A").size();
		Activity a = activity();
		s.append("== ").append(a.getClass().getSimpleName()).append(a.isFinishing() ? " (finished)" : "")
				.append(a.getTitle() != null && a.getActionBar() != null && a.getActionBar().isShowing() ? " title: " + a.getTitle() : "").append('\n');
		for (View v : views(a.getWindow().getDecorView())) {
			if (v.getId() <= 0 || !a.getPackageName().equals(resourcePackage(v)))
				continue;
			boolean shown = true;
			for (View p = v; p != null && shown; p = p.getParent() instanceof View ? (View) p.getParent() : null)
				shown = p.getVisibility() == View.VISIBLE;
			s.append(String.format("  %-20s %-6s", a.getResources().getResourceEntryName(v.getId()), shown ? "shown" : "hidden"));
			if (v instanceof TextView) {
				TextView t = (TextView) v;
				CharSequence text = t.getTransformationMethod() == null ? t.getText() : t.getTransformationMethod().getTransformation(t.getText(), t);
				s.append(" \"").append(text.toString().replace("\u2022", "*")).append('"');
			}
			if (v instanceof Toolbar)
				s.append(" \"").append(((Toolbar) v).getTitle()).append('"');
			if (v instanceof ListView)
				for (int i = 0; i < ((ListView) v).getCount(); i++)
					s.append(" [").append(((ListView) v).getItemAtPosition(i)).append(']');
			if (v instanceof CheckBox)
				s.append(((CheckBox) v).isChecked() ? " [x]" : " [ ]");
			s.append('\n');
		}
		for (Dialog d : showing())
			s.append(describe(d)).append('\n');
		if (ShadowToast.shownToastCount() > toasts)
			s.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		toasts = ShadowToast.shownToastCount();
		if (ShadowProcess.wasKilled(Process.myPid()))
			s.append("the app asked to end\n");
		ShadowProcess.clearKilledProcesses();
		return s.toString();
	}

	private static String resourcePackage(View v) {
		try {
			return v.getResources().getResourcePackageName(v.getId());
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** Saves a picture of the activity with its dialogs on top. */
	public void shot(String file) throws Exception {
		View root = activity().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		root.draw(c);
		for (Dialog d : showing()) {
			View w = d.getWindow().getDecorView();
			c.save();
			c.translate((root.getWidth() - w.getWidth()) / 2f, (root.getHeight() - w.getHeight()) / 2f);
			w.draw(c);
			c.restore();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
