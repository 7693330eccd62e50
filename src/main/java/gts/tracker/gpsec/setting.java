/*
 * Runs a settings screen where the user enters a server host, port and path, saves them in a
 * key-value store, and tests the server with a chain of HTTP checks. The Android lifecycle methods
 * create one process-wide BA on first creation, wait for the layout to be measured, then raise the
 * activity_create, activity_resume, activity_pause and key events that the static underscore
 * methods below handle. Those handlers read and write the views only through mostCurrent. A test
 * starts in _button_test1_click, and each finished job comes back to _jobdone, which starts the
 * next check. The _revisando_* flags record which check is pending.
 */
package gts.tracker.gpsec;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class setting extends Activity implements B4AActivity{
	/**
	 * Shared by every instance of this activity in the process; it is created only when null, so
	 * later instances reuse it and its loaded subs.
	 */
	public static BA processBA;
	/**
	 * Stays null from onCreate until afterFirstLayout builds it; onResume uses that null to tell a
	 * fresh creation from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    public static boolean dontPause;
    /**
     * Set in onPause only when this instance is not finishing, so the next onCreate can finish a
     * stale instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Reset in each onCreate and set once WaitForLayout hands off, so repeated polls never run the
     * first-layout setup twice.
     */
    static boolean afterFirstLayout;
    /**
     * The instance that currently owns the screen. It is set in onCreate and onResume, and cleared
     * in onPause unless dontPause is set; the static event handlers reach every view through it.
     */
    public static setting mostCurrent;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Null means not looked up yet; after the first key press it caches whether an
	 * activity_keypress sub exists.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in this process: build the process BA, load its subs, and record the
		// display density once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "gts.tracker.gpsec", "gts.tracker.gpsec.setting");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes an earlier, not yet destroyed instance so that only one copy of this screen
			// stays alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        // Drops the old activity BA so no event targets it while the new one is still unbuilt.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is scheduled here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	// Polls until the layout has a size, then runs the first-layout setup.
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so polling repeats every 5 ms
			// until it is.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any views are loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was pending; only the current
        // one builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "gts.tracker.gpsec", "gts.tracker.gpsec.setting");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this creation will add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);		
		    processBA.raiseEvent2(null, true, "CREATE", true, "gts.tracker.gpsec.setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals (through the main class) come first, then _globals creates fresh view
        // wrappers; both must run before activity_create, whose LoadLayout fills those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so only the first creation in the process sees true, for
		// example when the XML parser is initialized.
		isFirst = false;
		// The activity_create handler may have moved on to another instance; resume is then
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so that onCreateOptionsMenu runs again with the menu items
				// added during activity_create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is made on the first add, so a null list means no items were added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
                // The action bar home button is enabled only when there is a handler for its
                // click.
                if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
		// A hook that returns true has built the menu itself, and the B4A items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click raises the lowercased event name plus "_click"; an item with event name
			// "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is reported through activity_actionbarhomeclick, not as a normal
    // menu item.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return setting.class;
	}
    

    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event)   {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With no activity_keypress sub, every key falls through to the default handling.
		if (onKeySubExist) {
			// On API 18 and up the back key is posted and consumed at once; the handler's answer
			// decides later whether to finish.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for BACK
		 * finishes the activity and still consumes it. Any other key with false falls through to
		 * the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event)  {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Same lazy lookup as onKeySubExist, but for activity_keyup.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key down, a null or true result from the handler consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so that later getIntent calls return this newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before the first layout finished, so there is no
        // activity_pause to raise.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but the activity stays current and
        // is not marked paused.
        if (!dontPause) {
            BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (setting) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	// Resume is posted instead of raised here, so it runs after the current lifecycle
        	// callback has returned.
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises resume only if that activity is still mostCurrent when
     * the message runs, so a stale message is ignored.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			setting current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA receives the full result including data, but the hook gets only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	

	/**
	 * True until the first activity_create of this process has been raised.
	 */
	static boolean isFirst = true;
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, 
    String permissions[], int[] grantResults) {
      // One activity_permissionresult event per permission. grantResults must be at least as long
      // as permissions.
      for (int i = 0;i < permissions.length;i++) {
    	// Each permission is paired with a boolean that is true only when its grant result equals
    	// PERMISSION_GRANTED.
    	Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};

          processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o); 
      }
          
    }


    public static void initializeProcessGlobals() {
    	
    try {
                // Calls initializeProcessGlobals on the package's main class by reflection; any
                // failure is rethrown unchecked, which aborts the creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                        throw new RuntimeException(e);
            }
    }







/**
 * Created in _process_globals and initialized only on the first activity_create of the process.
 */
public static anywheresoftware.b4a.objects.SaxParser _parserxml = null;
/**
 * The trimmed host text, updated on create and on each edit of the host field.
 */
public static String _ip_publica = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ip = null;
public anywheresoftware.b4a.objects.LabelWrapper _url = null;
public anywheresoftware.b4a.objects.LabelWrapper _webservice = null;
public anywheresoftware.b4a.objects.EditTextWrapper _puerto = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ruta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_test1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1_ulr = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1_ws = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1_json = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_cerrar_ayu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1_ayuda = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2_ayuda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1_salir = null;
/**
 * Opened in _activity_create on the file "datastore" in the internal directory; it holds the url,
 * puerto, ruta, port_dcs and the three *_act check results.
 */
public gts.tracker.gpsec.keyvaluestore _kvs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1_dcs = null;
public b4a.example.dateutils _dateutils = null;
public gts.tracker.gpsec.main _main = null;
public gts.tracker.gpsec.principal _principal = null;
public gts.tracker.gpsec.registro_foto_muestra_foto _registro_foto_muestra_foto = null;
public gts.tracker.gpsec.imagedownloader _imagedownloader = null;
public gts.tracker.gpsec.registro_foto_cedula _registro_foto_cedula = null;
public gts.tracker.gpsec.registro_foto_conductor _registro_foto_conductor = null;
public gts.tracker.gpsec.registro_foto_vehiculo _registro_foto_vehiculo = null;
public gts.tracker.gpsec.starter _starter = null;
public gts.tracker.gpsec.configuracion _configuracion = null;
public gts.tracker.gpsec.puerto_dcs _puerto_dcs = null;
public gts.tracker.gpsec.about _about = null;
public gts.tracker.gpsec.ayuda _ayuda = null;
public gts.tracker.gpsec.paypal _paypal = null;
public gts.tracker.gpsec.httputils2service _httputils2service = null;
/**
 * Exactly one of these three flags is 1 while a check is pending, which lets _jobdone pick the
 * matching failure message.
 */
public static int _revisando_url = 0;
public static int _revisando_ws = 0;
public static int _revisando_js = 0;

/**
 * Loads the layout and fills each field from the store, using a default when the stored value is
 * empty. With an empty store the URL label becomes " " + host + ":8080/track/Track". The leading
 * space is trimmed before the test uses the label.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("setting",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Setting"));
if (_firsttime) { 
_parserxml.Initialize(processBA);
 };
mostCurrent._kvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
mostCurrent._ip.setText(BA.ObjectToCharSequence(mostCurrent._kvs._getsimple("url")));
// Taken before the default host is applied, so with an empty store it stays "".
_ip_publica = mostCurrent._ip.getText().trim();
if (mostCurrent._ip.getText().equals("")) { 
mostCurrent._ip.setText(BA.ObjectToCharSequence("http://203.0.113.10"));
 };
mostCurrent._puerto.setText(BA.ObjectToCharSequence(mostCurrent._kvs._getsimple("puerto")));
if (mostCurrent._puerto.getText().equals("")) { 
mostCurrent._puerto.setText(BA.ObjectToCharSequence(":8080"));
 };
mostCurrent._ruta.setText(BA.ObjectToCharSequence(mostCurrent._kvs._getsimple("ruta")));
if (mostCurrent._ruta.getText().equals("")) { 
mostCurrent._ruta.setText(BA.ObjectToCharSequence("/track/Track"));
 };
mostCurrent._url.setText(BA.ObjectToCharSequence(" "+mostCurrent._ip.getText().trim()+mostCurrent._puerto.getText().trim()+mostCurrent._ruta.getText().trim()));
// Before any resume runs, the DCS button shows main's current port value.
mostCurrent._button1_dcs.setText(BA.ObjectToCharSequence("PUERTO DCS       "+mostCurrent._main._port_dcs));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Once the DCS screen has set a nonzero port, each resume shows it on the button, so the label is
// up to date after returning from that screen.
if (mostCurrent._puerto_dcs._puerto_dcs_pub!=0) { 
mostCurrent._button1_dcs.setText(BA.ObjectToCharSequence("PUERTO DCS       "+BA.NumberToString(mostCurrent._puerto_dcs._puerto_dcs_pub)));
 };
return "";
}
public static String  _button_cerrar_ayu_click() throws Exception{
mostCurrent._panel2_ayuda.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _button_setting_click() throws Exception{
mostCurrent._kvs._remove("url");
mostCurrent._kvs._remove("puerto");
mostCurrent._kvs._remove("ruta");
mostCurrent._kvs._putsimple("url",(Object)(mostCurrent._ip.getText()));
mostCurrent._kvs._putsimple("puerto",(Object)(mostCurrent._puerto.getText()));
mostCurrent._kvs._putsimple("ruta",(Object)(mostCurrent._ruta.getText()));
mostCurrent._main._url_port_ruta = mostCurrent._kvs._getsimple("url")+mostCurrent._kvs._getsimple("puerto")+mostCurrent._kvs._getsimple("ruta");
mostCurrent._main._url_port_ruta1 = mostCurrent._kvs._getsimple("url")+mostCurrent._kvs._getsimple("puerto");
mostCurrent._main._url_ip = mostCurrent._kvs._getsimple("url");
// The DCS port is read back from the store and not from a field; the string "0" means no port was
// chosen.
mostCurrent._main._port_dcs = mostCurrent._kvs._getsimple("port_dcs");
if (mostCurrent._main._port_dcs.equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Funcione de Apagado/encendido No estaran activa hasta que Selecciones Un puerto DCS"),BA.ObjectToCharSequence("Atencion"),mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Grabado"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the check chain. It clears all three flags and checkboxes, shows a progress dialog, and
 * downloads the trimmed URL label as job "Job1".
 */
public static String  _button_test1_click() throws Exception{
gts.tracker.gpsec.httpjob _consulta = null;
_revisando_url = (int) (0);
_revisando_js = (int) (0);
_revisando_ws = (int) (0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Consultando URL o IP"));
mostCurrent._checkbox1_json.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox1_ulr.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkbox1_ws.setChecked(anywheresoftware.b4a.keywords.Common.False);
_consulta = new gts.tracker.gpsec.httpjob();
_consulta._initialize(processBA,"Job1",setting.getObject());
_consulta._download(mostCurrent._url.getText().trim());
// Set after the download is started; _jobdone reads it if Job1 fails.
_revisando_url = (int) (1);
return "";
}
public static String  _button1_ayuda_click() throws Exception{
mostCurrent._panel2_ayuda.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button1_dcs_click() throws Exception{
// Opens the DCS port screen; when the user comes back, _activity_resume shows the chosen port on
// this button.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._puerto_dcs.getObject()));
return "";
}
public static String  _button1_salir_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on each creation before activity_create. It replaces every view wrapper with a new unbound
 * one that LoadLayout then fills, and resets the check flags.
 */
public static String  _globals() throws Exception{
mostCurrent._ip = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._url = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._webservice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._puerto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ruta = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_test1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._checkbox1_ulr = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox1_ws = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox1_json = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._button_cerrar_ayu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button1_ayuda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel2_ayuda = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button1_salir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._kvs = new gts.tracker.gpsec.keyvaluestore();
mostCurrent._button1_dcs = new anywheresoftware.b4a.objects.ButtonWrapper();
_revisando_url = (int) (0);
_revisando_ws = (int) (0);
_revisando_js = (int) (0);
return "";
}
public static String  _ip_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._ip.getText().equals("")) { 
mostCurrent._ip.setText(BA.ObjectToCharSequence("http://"));
 };
mostCurrent._url.setText(BA.ObjectToCharSequence(" "+mostCurrent._ip.getText().trim()+mostCurrent._puerto.getText().trim()+mostCurrent._ruta.getText().trim()));
_ip_publica = mostCurrent._ip.getText().trim();
return "";
}
/**
 * Handles each finished job of the check chain. Job1 succeeds if the body contains the doctype
 * marker, and then Version_json runs. Version_json succeeds if the body contains "Invalid
 * authorization", and then Version runs. When a check's marker is missing, the chain stops there.
 * The job is released even when a handler step throws.
 */
public static String  _jobdone(gts.tracker.gpsec.httpjob _job) throws Exception{
try { anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("814286851","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
// The case index follows the order of the names: Job1 gives 0, Version gives 1 and Version_json
// gives 2.
switch (BA.switchObjectToInt(_job._jobname,"Job1","Version","Version_json")) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("814286856",_job._getstring(),0);
// An HTML doctype in the body means the platform URL answered; its result is stored as
// plataforma_act "1" or "0".
if (_job._getstring().indexOf("<!DOCTYPE HTML PUBLIC")>-1) { 
mostCurrent._checkbox1_ulr.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._kvs._remove("plataforma_act");
mostCurrent._kvs._putsimple("plataforma_act",(Object)("1"));
_revisando_url = (int) (0);
_revisando_js = (int) (1);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Consultando Events"));
_version_json();
}else {
mostCurrent._kvs._remove("plataforma_act");
mostCurrent._kvs._putsimple("plataforma_act",(Object)("0"));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sin Conexion a Plataforma"),BA.ObjectToCharSequence("Chequee URL o IP"),mostCurrent.activityBA);
mostCurrent._checkbox1_ulr.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 1: {
if (_job._getstring().indexOf("<GTSResponse")>-1) { 
mostCurrent._checkbox1_ws.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._kvs._remove("webservice_act");
mostCurrent._kvs._putsimple("webservice_act",(Object)("1"));
}else {
mostCurrent._kvs._remove("webservice_act");
mostCurrent._kvs._putsimple("webservice_act",(Object)("0"));
mostCurrent._checkbox1_ws.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// Shown whether or not the web service check passed, since this is the last step of the chain.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Haga Click sobre el Boton PUERTO DCS"),BA.ObjectToCharSequence("Continuar"),mostCurrent.activityBA);
 break; }
case 2: {
// The events endpoint is called without valid credentials, so an authorization error in the body
// shows that the endpoint exists.
if (_job._getstring().indexOf("Invalid authorization")>-1) { 
mostCurrent._checkbox1_json.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._kvs._remove("json_act");
mostCurrent._kvs._putsimple("json_act",(Object)("1"));
_revisando_js = (int) (0);
_revisando_ws = (int) (1);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Consultando Web Service"));
_version_ws();
}else {
mostCurrent._checkbox1_json.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._kvs._remove("json_act");
mostCurrent._kvs._putsimple("json_act",(Object)("0"));
 };
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("814286913","Error: "+_job._errormessage,0);
// Only one flag is 1 at a time, so the first match names the check that failed. With none set, the
// failure is reported as a connection error.
if (_revisando_url==1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Revisar Direccion IP o URL del servidor.\n\nCONSULTAR TUTORIAL "),BA.ObjectToCharSequence("Sin Respuesta Servidor"),mostCurrent.activityBA);
mostCurrent._kvs._putsimple("plataforma_act",(Object)("0"));
 }else if(_revisando_js==1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Funcion EVENTS no activada en el Servidor, La Aplicacion no podra Mostrar Los Eventos.\n\nCONSULTAR TUTORIAL "),BA.ObjectToCharSequence("Sin Funcion Events activada"),mostCurrent.activityBA);
mostCurrent._kvs._putsimple("json_act",(Object)("0"));
mostCurrent._main._json_act = (int) (0);
 }else if(_revisando_ws==1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Webservice No activo en el servidor , La Aplicacion no podra Realizar los Eventos de Apagados/Encendido ni Comandos GPRS.\n\nCONSULTAR TUTORIAL "),BA.ObjectToCharSequence("Sin WEB SERVICE activada"),mostCurrent.activityBA);
mostCurrent._kvs._putsimple("webservice_act",(Object)("0"));
mostCurrent._main._webservice_act = (int) (0);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error:Conexion a Internet"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 } 
       catch (Exception e47) {
			// The exception is stored on the BA and not rethrown, so execution goes on to release
			// the job.
			processBA.setLastException(e47);};
_job._release();
return "";
}
public static String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
// Logs the text of each Field element that has a Record element among its parents.
if (_parserxml.Parents.IndexOf((Object)("Record"))>-1 && _name.equals("Field")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("814483459",_text.ToString(),0);
 };
return "";
}
public static String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
// Logs the "name" attribute of every element start.
anywheresoftware.b4a.keywords.Common.LogImpl("814417922",_attributes.GetValue2("","name"),0);
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the parser outlives the activity instances.
_parserxml = new anywheresoftware.b4a.objects.SaxParser();
_ip_publica = "";
return "";
}
public static String  _puerto_textchanged(String _old,String _new) throws Exception{
// An emptied port field goes back to ":8080", and the URL label is rebuilt.
if (mostCurrent._puerto.getText().equals("")) { 
mostCurrent._puerto.setText(BA.ObjectToCharSequence(":8080"));
 };
mostCurrent._url.setText(BA.ObjectToCharSequence(" "+mostCurrent._ip.getText().trim()+mostCurrent._puerto.getText().trim()+mostCurrent._ruta.getText().trim()));
return "";
}
public static String  _ruta_textchanged(String _old,String _new) throws Exception{
// An emptied path field goes back to "/track/Track", and the URL label is rebuilt.
if (mostCurrent._ruta.getText().equals("")) { 
mostCurrent._ruta.setText(BA.ObjectToCharSequence("/track/Track"));
 };
mostCurrent._url.setText(BA.ObjectToCharSequence(" "+mostCurrent._ip.getText().trim()+mostCurrent._puerto.getText().trim()+mostCurrent._ruta.getText().trim()));
return "";
}
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _stringtoinputstream(String _data) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inputstream = null;
byte[] _buffer = null;
_inputstream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The stream covers all the UTF-8 bytes; "ab" gives a 2-byte buffer read from offset 0.
_buffer = _data.getBytes("UTF8");
_inputstream.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
return _inputstream;
}
public static String  _version_json() throws Exception{
gts.tracker.gpsec.httpjob _job = null;
String _codehost = "";
_job = new gts.tracker.gpsec.httpjob();
_codehost = "";
_codehost = mostCurrent._ip.getText().trim()+mostCurrent._puerto.getText().trim();
_job._initialize(processBA,"Version_json",setting.getObject());
// The array lists name and value pairs in turn, giving query parameters a and d.
_job._download2(_codehost+"/events/data.jsonx",new String[]{"a","","d","demo"});
return "";
}
public static String  _version_ws() throws Exception{
gts.tracker.gpsec.httpjob _job = null;
String _codehost = "";
_job = new gts.tracker.gpsec.httpjob();
_codehost = "";
_codehost = mostCurrent._ip.getText().trim()+mostCurrent._puerto.getText().trim();
// The job name "Version" routes its result to case 1 in _jobdone.
_job._initialize(processBA,"Version",setting.getObject());
// Posts an XML version request to the service path of the same host and port.
_job._poststring(_codehost+"/track/Service","<!-- get version --><GTSRequest command='version'>   <Authorization account='account' user='user' password='password'/> </GTSRequest>");
return "";
}
}
