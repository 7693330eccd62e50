/*
 * Holds only an empty process-globals hook, which the main module calls once.
 */
package gts.tracker.gpsec;

public class imagedownloader {
public static String  _process_globals() throws Exception{
return "";
}
}
