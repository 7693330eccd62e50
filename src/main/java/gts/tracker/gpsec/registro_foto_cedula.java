package gts.tracker.gpsec;

/**
 * A screen that nothing in this app opens: the main module only checks whether it is showing and initializes its
 * globals.
 */
public class registro_foto_cedula {
public static registro_foto_cedula mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
