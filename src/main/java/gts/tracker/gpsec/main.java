/*
 * The launch activity. It asks for runtime permissions and, once enough permission answers have
 * arrived, takes the advertising ID as the device id, opens the local SQLite database, loads the
 * login layout and fills it from the key/value store. Login posts credentials to the tracking
 * server's XML service or its JSON events endpoint, and device registration and activation checks
 * post SQL text to a remote PHP script. Every HTTP reply returns through _jobdone, which branches
 * on the job name and may start the principal screen. Process-wide settings live in static fields
 * that outlive the activity, while view wrappers and the store hang off mostCurrent.
 */
package gts.tracker.gpsec;

import ADR.stringdemo.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Android creates new instances on recreation, so all state meant to survive is static;
 * mostCurrent is the instance being created or resumed and is set to null on a normal pause.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	/**
	 * Reset to false in onCreate and set to true by WaitForLayout, so afterFirstLayout runs once
	 * per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised in this process; it becomes the firsttime
	 * argument of _activity_create.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals do its work at most once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate from the application context and reused by every later
	 * instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily caches whether an activity_keypress handler exists; null means not yet checked. The
     * next field does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static RuntimePermissions _rp = null;
public static String _imei = "";
public static String _webservice_activo = "";
public static String _json_activo = "";
public static String _plataform_activa = "";
public static String _url_port_ruta = "";
public static String _url_port_ruta1 = "";
public static String _url_ip = "";
public static String _url_ruta_sola = "";
public static String _port_dcs = "";
public static String _cuenta_p = "";
public static String _usuario_p = "";
public static String _password_p = "";
public static String _usersinautorizacion = "";
public static String _servidor = "";
/**
 * When 1, _proceso_principal overwrites the stored server address, port, path and data-port
 * settings with the built-in client values and turns on all mode flags.
 */
public static int _directo = 0;
public static String _titulo = "";
/**
 * These account fields are written into the cuenta_clientes insert sent from _jobdone after the
 * device row is added.
 */
public static int _p_id_cuenta = 0;
public static String _p_nombre_cliente = "";
public static String _p_correo = "";
public static int _p_num_equipos = 0;
public static String _p_fecha_activacion = "";
public static String _p_fecha_vencimiento = "";
public static String _ip_cliente = "";
public static String _puerto_cliente = "";
public static String _ruta_cliente = "";
public static String _port_dcs_tk103 = "";
/**
 * Job names used to route replies in _jobdone.
 */
public static String _grabar_base_de_datos = "";
public static String _grabar_base_de_datos1 = "";
public static String _usar_comando = "";
public static String _ver_activo = "";
public static Timer _timer1 = null;
public static Timer _timer2 = null;
/**
 * Set from the remote clientes.activo column before the principal screen is started; left at 0
 * when the device has no row.
 */
public static int _usar_comandos = 0;
/**
 * Mode flags; _globals resets them to 0 and _proceso_principal reloads them from the stored
 * strings.
 */
public static int _plataforma_act = 0;
public static int _webservice_act = 0;
public static int _json_act = 0;
public static SQL _sql1 = null;
/**
 * Counts every permission answer, granted or not.
 */
public static int _contador_per = 0;
public static String _mypath = "";
public static String _myfolder = "";
public Common __c = null;
public keyvaluestore _kvs = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public EditTextWrapper _password = null;
public LabelWrapper _label4_logout = null;
public LabelWrapper _label_salir = null;
public ButtonWrapper _button_ok = null;
public ButtonWrapper _button_setting = null;
public EditTextWrapper _cuenta = null;
public EditTextWrapper _usuario = null;
public ImageViewWrapper _imageview2_ver_pass = null;
public PanelWrapper _panel2 = null;
public PanelWrapper _panel2_principal = null;
public ImageViewWrapper _imageview2 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label1_unidad_doc = null;
public dateutils _dateutils = null;
public principal _principal = null;
public registro_foto_muestra_foto _registro_foto_muestra_foto = null;
public imagedownloader _imagedownloader = null;
public registro_foto_cedula _registro_foto_cedula = null;
public registro_foto_conductor _registro_foto_conductor = null;
public registro_foto_vehiculo _registro_foto_vehiculo = null;
public starter _starter = null;
public setting _setting = null;
public configuracion _configuracion = null;
public puerto_dcs _puerto_dcs = null;
public about _about = null;
public ayuda _ayuda = null;
public paypal _paypal = null;
public httputils2service _httputils2service = null;

/**
 * Polls every 5 ms until the root layout has a measured width, then copies its measured size into
 * its layout params and runs afterFirstLayout.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        // A newer instance may already have completed the first layout, or none may be current, in
        // which case the poll stops.
        if (afterFirstLayout)
            return;
        if (mostCurrent == null) 
            return;
        
		// Width 0 means Android has not measured the layout yet.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
    }
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process builds processBA, loads the handler map for this
        // class and sets the device scale.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "gts.tracker.gpsec", "gts.tracker.gpsec.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to be called before setContentView, which comes a few steps later.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        // Drops the previous instance's activity BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true; otherwise wl
        // is handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the layout wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "gts.tracker.gpsec", "gts.tracker.gpsec.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for this activity's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL once per process and CREATE each time, then rebinds the
        // activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "gts.tracker.gpsec.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals and activity_create run; handlers read _rp,
        // _timer1 and mostCurrent._kvs from them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have left this instance no longer current; in that case resume is
		// not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called reflectively and only on API 11 or later, so menu items
        // added during create are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items collected from addMenuItem are turned into real menu entries in
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action-bar home button only when an activity_actionbarhomeclick handler
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}

        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased to match handler names, and a click raises
            // <eventname>_click with the item title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    @Override
	 public boolean onOptionsItemSelected(MenuItem item) { 
       int id = item.getItemId();
       
        // The home button is routed to activity_actionbarhomeclick; other items go to the default
        // handling.
        if (id == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else {
            return super.onOptionsItemSelected(item); 
        }
      }
      @Override
      public boolean onPrepareOptionsMenu(Menu menu) {
    	  super.onPrepareOptionsMenu(menu);
    	  processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    	  return true;
    	  
      }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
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
    public static Class<?> getObject() {
        return main.class;
    }
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any handler runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 or later the back key is consumed at once and its handler runs from the
            // message queue instead of inside onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as handled; false with the back key finishes the
            // activity, and any other key falls through to default handling.
            if (res == null || res.booleanValue())
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// The same rule as activity_keypress: null or true consumes the key-up.
			if (res == null || res.booleanValue())
				return true;	
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so getIntent returns it from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no activity wrapper, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open dialogs before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks processBA paused and clears mostCurrent, which isAnyActivityVisible
        // reads.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Keeps a weak reference only to an instance that is not finishing, so a relaunch can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // Resume is posted instead of raised here so it runs after onResume returns, and only for
        // the instance that is still current.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			main mc = mostCurrent;
			// Skips the resume if the activity went away or another instance became current before
			// the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // The check is repeated because mostCurrent can change between the first check and
		    // raising the event.
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		 processBA.onActivityResult(requestCode, resultCode, data);
         // Only the request and result codes reach hooks; the intent goes to processBA.
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals on the new instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are parallel arrays; each pair becomes one
        // activity_permissionresult event.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);      
            
        }
        
    }

/**
 * Returns true when any listed screen has a non-null mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (mostCurrent != null);
vis = vis | (principal.mostCurrent != null);
vis = vis | (registro_foto_muestra_foto.mostCurrent != null);
vis = vis | (registro_foto_cedula.mostCurrent != null);
vis = vis | (registro_foto_conductor.mostCurrent != null);
vis = vis | (registro_foto_vehiculo.mostCurrent != null);
vis = vis | (setting.mostCurrent != null);
vis = vis | (configuracion.mostCurrent != null);
vis = vis | (puerto_dcs.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (ayuda.mostCurrent != null);
vis = vis | (paypal.mostCurrent != null);
return vis;}

/**
 * Runs each module's _process_globals once per process, in this order; any checked exception
 * becomes an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        dateutils._process_globals();
main._process_globals();
principal._process_globals();
registro_foto_muestra_foto._process_globals();
imagedownloader._process_globals();
registro_foto_cedula._process_globals();
registro_foto_conductor._process_globals();
registro_foto_vehiculo._process_globals();
starter._process_globals();
setting._process_globals();
configuracion._process_globals();
puerto_dcs._process_globals();
about._process_globals();
ayuda._process_globals();
paypal._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * Only on the first creation in a process are three permissions requested; each answer is raised
 * to _activity_permissionresult.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_rp.CheckAndRequest(processBA,_rp.PERMISSION_ACCESS_COARSE_LOCATION);
_rp.CheckAndRequest(processBA,_rp.PERMISSION_CAMERA);
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// Msgbox2 blocks until the user answers; only Si closes the store, finishes the activity and
// exits.
if (Common.Msgbox2(BA.ObjectToCharSequence("Salir de La Aplicación"),BA.ObjectToCharSequence("Salir"),"Si","Cancel","",(Bitmap) Common.Null,mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
mostCurrent._kvs._close();
mostCurrent._activity.Finish();
Common.ExitApplication();
 };
 };
// Returns true on every path, so HandleKeyDelayed treats the key as handled and never finishes the
// activity itself, even when the user cancels.
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
Common.LogImpl("81441793","Permission: "+Common.SmartStringFormatter("",(Object)(_permission))+"\nResult: "+Common.SmartStringFormatter("",(Object)(_result)),0);
// switchObjectToInt gives the index of the first matching permission, or -1 for any other. For
// example, a storage-write answer is case 1 and requests call-phone whether or not it was granted,
// while a fine-location grant is case 2 and requests storage-read.
switch (BA.switchObjectToInt(_permission,_rp.PERMISSION_READ_PHONE_STATE,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE,_rp.PERMISSION_ACCESS_FINE_LOCATION,_rp.PERMISSION_READ_EXTERNAL_STORAGE)) {
case 0: {
if (_result) { 
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
 };
 break; }
case 1: {
_rp.CheckAndRequest(processBA,_rp.PERMISSION_CALL_PHONE);
 break; }
case 2: {
if (_result) { 
_rp.CheckAndRequest(processBA,_rp.PERMISSION_READ_EXTERNAL_STORAGE);
 };
 break; }
case 3: {
if (_result) { 
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
 };
 break; }
default: {
 break; }
}
;
// Only an exact count of 4 triggers the id lookup below, so a fifth answer does not run it again.
// If fewer than four answers arrive, _obtencion_imei is not called and the login layout is not
// loaded.
_contador_per = (int) (_contador_per+1);
Common.LogImpl("81441810",BA.NumberToString(_contador_per),0);
// the device id is read once all four permission answers have arrived
if (_contador_per==4) { 
_obtencion_imei();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Creates the folder when missing, copies the bundled gts.sqlite on first run, opens it, then
 * retries the schema changes on every start.
 */
public static String  _base_datos() throws Exception{
// An empty file name makes Exists check the folder itself.
if (!File.Exists(_mypath,"")) { 
File.MakeDir(File.getDirInternal(),_myfolder);
 };
if (!File.Exists(_mypath,"gts.sqlite")) { 
File.Copy(File.getDirAssets(),"gts.sqlite",_mypath,"gts.sqlite");
 };
_sql1.Initialize(_mypath,"gts.sqlite",true);
try {
// SQLite rejects adding a column that already exists, so after the first run this step and the
// next one fail and are only logged.
_sql1.ExecNonQuery("ALTER TABLE device ADD COLUMN phone TEXT(32)");
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("81376276",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
_sql1.ExecNonQuery("ALTER TABLE device ADD COLUMN licensePlate TEXT(32)");
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.LogImpl("81376282",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
// Without IF NOT EXISTS the index creation also fails once the index exists; that failure is only
// logged too.
_sql1.ExecNonQuery("CREATE INDEX placa ON device (licensePlate)");
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
Common.LogImpl("81376288",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Requires all three fields; the account field gets focus when any is empty.
 */
public static String  _button_ok_click() throws Exception{
if ((mostCurrent._cuenta.getText().equals("") || mostCurrent._usuario.getText().equals("")) || mostCurrent._password.getText().equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Campos Obligatorios "),BA.ObjectToCharSequence("Datos"),mostCurrent.activityBA);
mostCurrent._cuenta.RequestFocus();
if (true) return "";
 };
// _plataforma_act of 0 means no server settings have been loaded.
if (_plataforma_act==0) { 
Common.Msgbox(BA.ObjectToCharSequence("No Ha configurado La direccion del Servidor"),BA.ObjectToCharSequence("Atencion"),mostCurrent.activityBA);
 }else {
if (mostCurrent._usuario.getText().equals("")) { 
mostCurrent._usuario.setText(BA.ObjectToCharSequence("admnin"));
 };
// With the web-service flag 0 and the JSON flag 1, the JSON login runs at once. Otherwise the
// stored string flags decide. For example, with _directo 1 all three are "1", so the else branch
// runs _logear_sin_ws. Web service "1" with JSON "0" runs the XML _logear instead.
if (_webservice_act==0 && _json_act==1) { 
_url_port_ruta = mostCurrent._kvs._getsimple("url")+mostCurrent._kvs._getsimple("puerto")+mostCurrent._kvs._getsimple("ruta");
_url_port_ruta1 = mostCurrent._kvs._getsimple("url")+mostCurrent._kvs._getsimple("puerto");
_url_ruta_sola = mostCurrent._kvs._getsimple("ruta");
_cuenta_p = mostCurrent._cuenta.getText();
_usuario_p = mostCurrent._usuario.getText();
_password_p = mostCurrent._password.getText();
_logear_sin_ws();
 }else {
_url_port_ruta = mostCurrent._kvs._getsimple("url")+mostCurrent._kvs._getsimple("puerto")+mostCurrent._kvs._getsimple("ruta");
_url_port_ruta1 = mostCurrent._kvs._getsimple("url")+mostCurrent._kvs._getsimple("puerto");
_url_ruta_sola = mostCurrent._kvs._getsimple("ruta");
_cuenta_p = mostCurrent._cuenta.getText();
_usuario_p = mostCurrent._usuario.getText();
_password_p = mostCurrent._password.getText();
// The dialog is hidden at the start of _jobdone.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Consultando al servidor"));
if ((mostCurrent._cuenta.getText().equals("") || mostCurrent._usuario.getText().equals("")) || mostCurrent._password.getText().equals("")) { 
mostCurrent._cuenta.RequestFocus();
Common.ToastMessageShow(BA.ObjectToCharSequence("Campo vacio"),true);
 }else {
_webservice_activo = mostCurrent._kvs._getsimple("webservice_act");
_json_activo = mostCurrent._kvs._getsimple("json_act");
_plataform_activa = mostCurrent._kvs._getsimple("plataforma_act");
if ((_plataform_activa).equals("1")) { 
if ((_webservice_activo).equals("1") && (_json_activo).equals("1")) { 
_logear_sin_ws();
 };
if ((_webservice_activo).equals("1") && (_json_activo).equals("0")) { 
_logear();
 };
if ((_webservice_activo).equals("0") && (_json_activo).equals("0")) { 
 };
 };
 };
 };
 };
return "";
}
public static String  _button_setting_click() throws Exception{
// Opens the setting screen.
Common.StartActivity(processBA,(Object)(setting.getObject()));
return "";
}
/**
 * Posts the query text as the raw request body to the PHP script on _servidor. The tag becomes the
 * job name, which _jobdone uses to pick the reply branch.
 */
public static String  _executeremotequery(String _query,String _tag) throws Exception{
httpjob _j = null;
_j = new httpjob();
_j._initialize(processBA,_tag,main.getObject());
_j._poststring("http://"+_servidor+"/consulta_mysql/gts_tracker.php",_query);
return "";
}
/**
 * Runs the first step at once and returns a wrapper the caller can wait on; completion carries the
 * id string.
 */
public static Common.ResumableSubWrapper  _getadvertisingid() throws Exception{
ResumableSub_GetAdvertisingId rsub = new ResumableSub_GetAdvertisingId(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Two states: 0 starts the lookup and waits, and 1 takes the event's values and returns the id.
 */
public static class ResumableSub_GetAdvertisingId extends BA.ResumableSub {
public ResumableSub_GetAdvertisingId(main parent) {
this.parent = parent;
}
main parent;
JavaObject _jo = null;
boolean _success = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), main.getObject());
// calls the static GetAdvertisingId method below, which raises AdvertisingId_Ready
_jo.RunMethod("GetAdvertisingId",(Object[]) Common.Null);
// Waits for advertisingid_ready; the sub resumes in state 1 with result holding [success, id].
Common.WaitFor("advertisingid_ready", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// If the background lookup throws, the event carries the {false, ""} fallback given to runAsync,
// so _id ends up empty.
_success = (Boolean) result[0];
_id = (String) result[1];
// Only the id is returned; a caller sees failure only as an empty string.
Common.ReturnFromResumableSub(this,(Object)(_id));
return;
default:
continue;
            }
        }
    }
}
/**
 * Empty handler; the ready event's values reach ResumableSub_GetAdvertisingId through WaitFor.
 */
public static void  _advertisingid_ready(boolean _success,String _id) throws Exception{
}
public static void GetAdvertisingId() {
    BA.runAsync(processBA, mostCurrent, "advertisingid_ready", new Object[] {false, ""}, new Callable<Object[]>() {
        @Override
        public Object[] call() throws Exception {
            // getAdvertisingIdInfo blocks, so it runs inside runAsync's background callable rather
            // than on the UI thread.
            String id = AdvertisingIdClient.getAdvertisingIdInfo(mostCurrent).getId();
            return new Object[] {true, id};
        }
    });
}
/**
 * Waits for the advertising id, then proceeds only when it is non-empty: states 0, 5, 1, 3 and 4
 * run in that order, and 3 is skipped for an empty id.
 */
public static class ResumableSub_OBTENCION_IMEI extends BA.ResumableSub {
public ResumableSub_OBTENCION_IMEI(main parent) {
this.parent = parent;
}
main parent;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Resumes in state 5 when the _getadvertisingid sub completes; result[0] is its return value.
Common.WaitFor("complete", processBA, this, (Object)(_getadvertisingid()));
this.state = 5;
return;
case 5:
this.state = 1;
_id = (String) result[0];
continue;

case 1:
this.state = 4;
// An empty id leaves the state at 4, so _proceso_principal is skipped and the login layout is not
// loaded.
if ((_id).equals("") == false) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.LogImpl("81507331",_id,0);
// The advertising id is used as the device key in every remote clientes query.
_imei = _id;
_proceso_principal();
continue;

case 4:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}
/**
 * Empty handler; complete events reach their waiting subs through WaitFor.
 */
public static void  _complete(String _address) throws Exception{
}
/**
 * Order matters: LoadLayout binds the login views, so the version label and field fills have to
 * come after it, and the store has to be open before any read.
 */
public static String  _proceso_principal() throws Exception{
String _version = "";
_base_datos();
mostCurrent._activity.LoadLayout("login",mostCurrent.activityBA);
// Reads this app's own version code.
_version = BA.NumberToString(new PackageManagerWrapper().GetVersionCode("gts.tracker.gpsec"));
mostCurrent._label1.setText(BA.ObjectToCharSequence("Ver: "+Common.SmartStringFormatter("",(Object)(_version))));
try {
// Every read in _button_ok_click and _jobdone goes through this store, and "datastore" is opened
// only here.
mostCurrent._kvs._initialize(processBA,File.getDirInternal(),"datastore");
if ((_directo==1)) { 
mostCurrent._kvs._putsimple("url",_ip_cliente);
mostCurrent._kvs._putsimple("puerto",_puerto_cliente);
mostCurrent._kvs._putsimple("ruta",_ruta_cliente);
mostCurrent._kvs._putsimple("port_dcs",_port_dcs_tk103);
_usar_comandos = (int) (1);
_plataforma_act = (int) (1);
_webservice_act = (int) (1);
_json_act = (int) (1);
mostCurrent._kvs._putsimple("plataforma_act","1");
mostCurrent._kvs._putsimple("webservice_act","1");
mostCurrent._kvs._putsimple("json_act","1");
 };
// Keys never stored read as "", so an unset address gives empty URL strings.
_url_port_ruta = mostCurrent._kvs._getsimple("url")+mostCurrent._kvs._getsimple("puerto")+mostCurrent._kvs._getsimple("ruta");
_url_port_ruta1 = mostCurrent._kvs._getsimple("url")+mostCurrent._kvs._getsimple("puerto");
_url_ip = mostCurrent._kvs._getsimple("url");
_url_ruta_sola = mostCurrent._kvs._getsimple("ruta");
_port_dcs = mostCurrent._kvs._getsimple("port_dcs");
mostCurrent._cuenta.setText(BA.ObjectToCharSequence(mostCurrent._kvs._getsimple("cuenta")));
mostCurrent._usuario.setText(BA.ObjectToCharSequence(mostCurrent._kvs._getsimple("usuario")));
mostCurrent._password.setText(BA.ObjectToCharSequence(mostCurrent._kvs._getsimple("contra")));
_cuenta_p = mostCurrent._cuenta.getText();
_usuario_p = mostCurrent._usuario.getText();
_password_p = mostCurrent._password.getText();
// Parsing "" throws NumberFormatException. The catch below then skips the remaining steps, and the
// flags keep the 0 set by _globals. With _directo 1 the keys were just written as "1", so parsing
// succeeds.
_plataforma_act = (int)(Double.parseDouble(mostCurrent._kvs._getsimple("plataforma_act")));
_webservice_act = (int)(Double.parseDouble(mostCurrent._kvs._getsimple("webservice_act")));
_json_act = (int)(Double.parseDouble(mostCurrent._kvs._getsimple("json_act")));
if ((mostCurrent._kvs._getsimple("mantener_logeado")).equals("1")) { 
mostCurrent._checkbox1.setChecked(true);
 };
 } 
       catch (Exception e80) {
			processBA.setLastException(e80);
 };
// Timer1 fires once after 4 seconds to swap the splash image for the login panel. Timer2 stays off
// until the show-password icon enables it.
_timer1.Initialize(processBA,"Timer1",(long) (4000));
_timer1.setEnabled(true);
_timer2.Initialize(processBA,"Timer2",(long) (2000));
_timer2.setEnabled(false);
// A device not yet registered is registered first; the registration chain ends in
// _verificar_activo, and a registered device goes straight there.
if ((mostCurrent._kvs._getsimple("registrado_base_datos_clientes")).equals("")) { 
_registrar_usuario_basedatos();
 }else {
_verificar_activo();
 };
return "";
}
/**
 * Runs for each new activity instance and gives mostCurrent fresh, uninitialized wrappers and
 * store; the layout load and _kvs._initialize in _proceso_principal bind them.
 */
public static String  _globals() throws Exception{
_mypath = File.getDirInternal()+"/Gts_Tracker";
_myfolder = "Gts_Tracker";
mostCurrent._kvs = new keyvaluestore();
mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._password = new EditTextWrapper();
mostCurrent._label4_logout = new LabelWrapper();
mostCurrent._label_salir = new LabelWrapper();
mostCurrent._button_ok = new ButtonWrapper();
mostCurrent._button_setting = new ButtonWrapper();
mostCurrent._cuenta = new EditTextWrapper();
mostCurrent._usuario = new EditTextWrapper();
_plataforma_act = (int) (0);
_webservice_act = (int) (0);
_json_act = (int) (0);
mostCurrent._imageview2_ver_pass = new ImageViewWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._panel2_principal = new PanelWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label1_unidad_doc = new LabelWrapper();
return "";
}
/**
 * Shows the password in clear text; timer2 masks it again after 2 seconds.
 */
public static String  _imageview2_ver_pass_click() throws Exception{
mostCurrent._password.setPasswordMode(false);
_timer2.setEnabled(true);
return "";
}
/**
 * Handles every httpjob whose target is main. The four database jobs get JSON-array replies, and
 * the two login jobs get text checked by substring.
 */
public static String  _jobdone(httpjob _job) throws Exception{
stringfunctions _sf = null;
String _jobstring = "";
int _beginfrom = 0;
String _cool = "";
JSONParser _pcb = null;
List _lista1 = null;
Map _mmap = null;
String _fecha_respaldo = "";
String _hoy = "";
int _ii = 0;
int _limit = 0;
try {
// Every request path that showed a progress dialog is answered here, so hiding it first covers all
// branches.
Common.ProgressDialogHide();
Common.LogImpl("8458755","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
if (_job._success) { 
// These literals must equal the job-name fields set in _process_globals, because the else branch
// routes by those fields.
if (!(_job._jobname).equals("agrega_basedatos") && !(_job._jobname).equals("agrega_basedatos1") && !(_job._jobname).equals("usar_comand") && !(_job._jobname).equals("ver_activo")) { 
switch (BA.switchObjectToInt(_job._jobname,"logeado","log_sin_WS")) {
case 0: {
_jobstring = _job._getstring();
Common.LogImpl("8458842",_job._getstring(),0);
// An XML login counts as successful when the reply contains "success" anywhere.
if (_jobstring.indexOf("success") > -1) { 
// With the box checked, the credentials and flag "1" are saved for prefilling on the next start;
// otherwise they are removed and the flag becomes "0".
if (mostCurrent._checkbox1.getChecked()) { 
mostCurrent._kvs._remove("cuenta");
mostCurrent._kvs._remove("usuario");
mostCurrent._kvs._remove("contra");
mostCurrent._kvs._remove("mantener_logeado");
mostCurrent._kvs._putsimple("cuenta",mostCurrent._cuenta.getText());
mostCurrent._kvs._putsimple("usuario",mostCurrent._usuario.getText());
mostCurrent._kvs._putsimple("contra",mostCurrent._password.getText());
mostCurrent._kvs._putsimple("mantener_logeado","1");
 }else {
mostCurrent._kvs._remove("cuenta");
mostCurrent._kvs._remove("usuario");
mostCurrent._kvs._remove("contra");
mostCurrent._kvs._putsimple("mantener_logeado","0");
 };
if ((mostCurrent._kvs._getsimple("registrado_base_datos_clientes")).equals("")) { 
_registrar_usuario_basedatos();
 };
_verificar_usar_comandos();
 // The break sits inside the success branch, so the error dialog after it is reached only on
 // failure.
 break; }
Common.Msgbox(BA.ObjectToCharSequence("Usuario o Password No Correcto"),BA.ObjectToCharSequence("Error en Autenticacion"),mostCurrent.activityBA);
 break; }
case 1: {
_jobstring = _job._getstring();
Common.LogImpl("8458874",_job._getstring(),0);
// A JSON login counts as successful unless the reply contains "Invalid authorization".
if (_jobstring.indexOf("Invalid authorization") == -1) { 
if (mostCurrent._checkbox1.getChecked()) { 
mostCurrent._kvs._remove("cuenta");
mostCurrent._kvs._remove("usuario");
mostCurrent._kvs._remove("contra");
mostCurrent._kvs._remove("mantener_logeado");
mostCurrent._kvs._putsimple("cuenta",mostCurrent._cuenta.getText());
mostCurrent._kvs._putsimple("usuario",mostCurrent._usuario.getText());
mostCurrent._kvs._putsimple("contra",mostCurrent._password.getText());
mostCurrent._kvs._putsimple("mantener_logeado","1");
 }else {
mostCurrent._kvs._remove("cuenta");
mostCurrent._kvs._remove("usuario");
mostCurrent._kvs._remove("contra");
mostCurrent._kvs._putsimple("mantener_logeado","0");
 };
if ((mostCurrent._kvs._getsimple("registrado_base_datos_clientes")).equals("")) { 
_registrar_usuario_basedatos();
 };
_verificar_usar_comandos();
 break; }
Common.Msgbox(BA.ObjectToCharSequence("Usuario o Password No Correcto"),BA.ObjectToCharSequence("Error en Autenticacion"),mostCurrent.activityBA);
 break; }
default: {
 break; }
}
;
 }else {
_sf = new stringfunctions();
_jobstring = _job._getstring();
// The index is -1 when the reply has no "[".
_beginfrom = _jobstring.indexOf("[");
_sf._initialize(processBA);
// strip the text in front of the JSON array
_cool = _sf._vvv3(_jobstring,_beginfrom);
// String.replace removes every occurrence of the prefix text, not only the leading one.
_jobstring = _jobstring.replace(_cool,"");
Common.LogImpl("8458769","Response from server: "+_jobstring,0);
_pcb = new JSONParser();
// NextArray expects the remaining text to be a top-level JSON array.
_pcb.Initialize(_jobstring);
// Index 0 to 3 follow the order agrega_basedatos, agrega_basedatos1, usar_comand and ver_activo;
// any other name does nothing.
switch (BA.switchObjectToInt(_job._jobname,_grabar_base_de_datos,_grabar_base_de_datos1,_usar_comando,_ver_activo)) {
case 0: {
_lista1 = _pcb.NextArray();
// When the device-insert reply is an empty array, the account row is inserted next, and its reply
// arrives as case 1.
if (_lista1.getSize()==0) { 
_executeremotequery("INSERT INTO `cuenta_clientes`(`Id`, `Id_cuenta`, `nombre_cliente`, `correo`, `num_equipos`, `fecha_activacion`, `fecha_vencimiento`) VALUES (default,'"+BA.NumberToString(_p_id_cuenta)+"','"+_p_nombre_cliente.trim()+"','"+_p_correo+"','"+BA.NumberToString(_p_num_equipos)+"','"+_p_fecha_activacion+"','"+_p_fecha_vencimiento+"') "+"ON DUPLICATE KEY UPDATE correo ='"+_p_correo+"'",_grabar_base_de_datos1);
 };
 break; }
case 1: {
_lista1 = _pcb.NextArray();
if (_lista1.getSize()==0) { 
// An empty reply marks the device registered, so the next start skips registration and goes on to
// the activation check.
mostCurrent._kvs._putsimple("registrado_base_datos_clientes","1");
_verificar_activo();
 };
 break; }
case 2: {
_lista1 = _pcb.NextArray();
if (_lista1.getSize()>0) { 
_limit = _lista1.getSize()-1;
for (_ii = 0; _ii <= _limit; _ii++) {
_mmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_lista1.Get(_ii)));
_lista1 = new List();
// The activo column is read as a number into _usar_comandos before the principal screen starts.
_usar_comandos = (int)(BA.ObjectToNumber(_mmap.Get((Object)("activo"))));
Common.StartActivity(processBA,(Object)(principal.getObject()));
 }
 break; }
// With no matching row, commands are off and principal still starts.
_usar_comandos = (int) (0);
Common.StartActivity(processBA,(Object)(principal.getObject()));
 break; }
case 3: {
_lista1 = _pcb.NextArray();
if (_lista1.getSize()>0) { 
_limit = _lista1.getSize()-1;
for (_ii = 0; _ii <= _limit; _ii++) {
_mmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_lista1.Get(_ii)));
_lista1 = new List();
_fecha_respaldo = BA.ObjectToString(_mmap.Get((Object)("fecha_vencimiento")));
// setDateFormat changes DateTime's format for the whole app; both today's date and the stored
// expiry are parsed with it.
DateTime.setDateFormat("yyyy-MM-dd");
_hoy = DateTime.Date(DateTime.getNow());
// past the expiry date
if (DateTime.DateParse(_hoy)>DateTime.DateParse(_fecha_respaldo)) { 
Common.StartActivity(processBA,(Object)(principal.getObject()));
 }else {
mostCurrent._button_ok.setVisible(true);
 };
 }
 break; }
// A device with no clientes row gets this message and the app exits.
Common.Msgbox(BA.ObjectToCharSequence("Desintalar e instalar nuevamente la aplicacion"+BA.ObjectToString(Common.Chr((int) (10)))+"Motivado Cambio de Version"),BA.ObjectToCharSequence("Atencion"),mostCurrent.activityBA);
Common.ExitApplication();
 break; }
default: {
 break; }
}
;
 };
 }else {
// Network errors and HTTP error statuses both end here; the detail goes only to the log.
Common.LogImpl("8458907","Error: "+_job._errormessage,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Revisar URL o IP o Conexion a Internet"),false);
Common.Msgbox(BA.ObjectToCharSequence("Revisar URL o IP o Conexion a Internet"),BA.ObjectToCharSequence("Mensaje"),mostCurrent.activityBA);
 };
 } 
       catch (Exception e44) {
			// Any exception while handling a reply, including a JSON parse failure, is recorded as
			// the last exception and not rethrown.
			processBA.setLastException(e44);
 };
_job._release();
return "";
}
/**
 * The same exit confirmation as the back key, but the store is not closed first.
 */
public static String  _label_salir_click() throws Exception{
if (Common.Msgbox2(BA.ObjectToCharSequence("Salir de La Aplicación"),BA.ObjectToCharSequence("Salir"),"Si","Cancel","",(Bitmap) Common.Null,mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
Common.ExitApplication();
 };
return "";
}
/**
 * Clears the fields and the saved credentials locally; no request is sent to the server.
 */
public static String  _label4_logout_click() throws Exception{
mostCurrent._cuenta.setText(BA.ObjectToCharSequence(""));
mostCurrent._usuario.setText(BA.ObjectToCharSequence(""));
mostCurrent._password.setText(BA.ObjectToCharSequence(""));
mostCurrent._kvs._remove("cuenta");
mostCurrent._kvs._remove("usuario");
mostCurrent._kvs._remove("contra");
mostCurrent._kvs._remove("pasada_uno");
mostCurrent._kvs._putsimple("mantener_logeado","0");
return "";
}
public static String  _logear() throws Exception{
httpjob _j = null;
String _end_point = "";
String _account = "";
String _user = "";
String _pass = "";
_j = new httpjob();
_end_point = _url_port_ruta1;
_account = mostCurrent._cuenta.getText().trim();
_user = mostCurrent._usuario.getText().trim();
_pass = mostCurrent._password.getText().trim();
_j._initialize(processBA,"logeado",main.getObject());
// Sends the version command with trimmed account, user and password as XML attributes; the reply
// is routed as "logeado".
_j._poststring(_end_point+"/track/Service","<!-- get version --><GTSRequest command='version'>   <Authorization account='"+_account+"' user='"+_user+"' password='"+_pass+"'/> </GTSRequest>");
return "";
}
public static String  _logear_sin_ws() throws Exception{
httpjob _j = null;
_j = new httpjob();
_j._initialize(processBA,"log_sin_WS",main.getObject());
// The form fields a, p and u carry the URL-encoded account, password and user; the reply is routed
// as "log_sin_WS".
_j._poststring(_url_port_ruta1+"/events/data.jsonx","a="+java.net.URLEncoder.encode(_cuenta_p,"UTF8")+"&p="+java.net.URLEncoder.encode(_password_p,"UTF8")+"&u="+java.net.URLEncoder.encode(_usuario_p,"UTF8")+"&g=all&l=0&at=true");
return "";
}
public static void  _obtencion_imei() throws Exception{
ResumableSub_OBTENCION_IMEI rsub = new ResumableSub_OBTENCION_IMEI(null);
// Starts the id lookup chain; it runs until its first wait and then returns.
rsub.resume(processBA, null);
}
/**
 * Called once per process through initializeProcessGlobals, so these values reset only when the
 * process restarts.
 */
public static String  _process_globals() throws Exception{
_rp = new RuntimePermissions();
_imei = "";
_webservice_activo = "";
_json_activo = "";
_plataform_activa = "";
_url_port_ruta = "";
_url_port_ruta1 = "";
_url_ip = "";
_url_ruta_sola = "";
// Replaced by the stored port_dcs value in _proceso_principal.
_port_dcs = BA.NumberToString(0);
_cuenta_p = "";
_usuario_p = "";
_password_p = "";
_usersinautorizacion = "";
_servidor = "203.0.113.10";
_directo = (int) (1);
_titulo = "Rastreo";
_p_id_cuenta = (int) (49);
_p_nombre_cliente = "Rastreo Satelital";
_p_correo = "rastreo@mail.example";
_p_num_equipos = (int) (200);
_p_fecha_activacion = "2021-02-27";
_p_fecha_vencimiento = "2022-02-27";
_ip_cliente = "http://203.0.113.20";
_puerto_cliente = ":8080";
_ruta_cliente = "/track/Track";
_port_dcs_tk103 = "5003";
// These four strings must match the literal names checked at the top of _jobdone.
_grabar_base_de_datos = "agrega_basedatos";
_grabar_base_de_datos1 = "agrega_basedatos1";
_usar_comando = "usar_comand";
_ver_activo = "ver_activo";
// The timers are only created here; _proceso_principal sets their events and intervals.
_timer1 = new Timer();
_timer2 = new Timer();
_usar_comandos = (int) (0);
_plataforma_act = (int) (0);
_webservice_act = (int) (0);
_json_act = (int) (0);
_sql1 = new SQL();
_contador_per = 0;
return "";
}
/**
 * Stores the advertising id in both the imei and SIM columns with today's date. ON DUPLICATE KEY
 * only moves an existing row to this account; the reply is handled as agrega_basedatos.
 */
public static String  _registrar_usuario_basedatos() throws Exception{
String _vfecha_registro = "";
String _ide = "";
String _serialsim = "";
String _vlic_paga = "";
String _vdisposit = "";
String _vactivo = "";
DateTime.setDateFormat("yyyy-MM-dd");
_vfecha_registro = DateTime.Date(DateTime.getNow());
_ide = _imei;
_serialsim = _imei;
_vlic_paga = BA.NumberToString(0);
_vdisposit = "s/m";
_vactivo = BA.NumberToString(1);
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Consultando al servidor"));
_executeremotequery("INSERT INTO `clientes`(`id`, `id_imei`, `serial_simcard`, `fecha_inclusion`, `lic_paga`, `modelo_telepho`, `activo`,`cuenta_clientes`)  VALUES (default,'"+_ide+"','"+_serialsim+"','"+_vfecha_registro+"','"+_vlic_paga+"','"+_vdisposit+"','"+_vactivo+"','"+BA.NumberToString(_p_id_cuenta)+"') "+"ON DUPLICATE KEY UPDATE cuenta_clientes ='"+BA.NumberToString(_p_id_cuenta)+"'",_grabar_base_de_datos);
return "";
}
public static String  _timer1_tick() throws Exception{
mostCurrent._imageview2.setVisible(false);
mostCurrent._panel2_principal.setVisible(true);
// Disabling in the tick makes timer1 fire only once.
_timer1.setEnabled(false);
return "";
}
public static String  _timer2_tick() throws Exception{
mostCurrent._password.setPasswordMode(true);
_timer2.setEnabled(false);
return "";
}
public static String  _verificar_activo() throws Exception{
String _consulta = "";
// Joins the device row with its account to get the expiry date; the reply goes to the ver_activo
// branch of _jobdone.
_consulta = " Select\n"+"\t\t\t\t`clientes`.`id_imei`,\n"+"\t\t\t\t`cuenta_clientes`.`fecha_vencimiento`,\n"+"\t\t\t\t`cuenta_clientes`.`nombre_cliente`\n"+"\t\t\tFROM\n"+"\t\t\t\t`clientes`\n"+"\t\t\tLEFT JOIN `cuenta_clientes` ON `clientes`.`cuenta_clientes` = `cuenta_clientes`.`Id_cuenta`\n"+"\t\t\tWHERE\n"+"\t\t\t`clientes`.`id_imei`= '"+Common.SmartStringFormatter("",(Object)(_imei))+"' ";
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Consultando al servidor"));
_executeremotequery(_consulta,_ver_activo);
return "";
}
public static String  _verificar_usar_comandos() throws Exception{
String _consulta = "";
// Reads the device's activo flag; the reply goes to the usar_comand branch, which starts
// principal.
_consulta = "Select \tclientes.id_imei, \tclientes.activo FROM \tclientes WHERE \tclientes.id_imei ='"+_imei+"'";
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Consultando al servidor"));
_executeremotequery(_consulta,_usar_comando);
return "";
}
}
