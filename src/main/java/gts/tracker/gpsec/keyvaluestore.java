package gts.tracker.gpsec;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

/**
 * A persistent key/value store in an SQLite file. Every store opened on the same folder and name sees the same
 * values; a key never stored reads as "".
 */
public class keyvaluestore {
public BA ba;
public SQL _sql1 = null;
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
ba = _ba;
_sql1 = new SQL();
_sql1.Initialize(_dir,_filename,Common.True);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value TEXT)");
return "";
}
public String  _putsimple(String _key,Object _value) throws Exception{
_sql1.ExecNonQuery2("INSERT OR REPLACE INTO main VALUES(?, ?)",Common.ArrayToList(new Object[]{(Object)(_key),BA.ObjectToString(_value)}));
return "";
}
public String  _getsimple(String _key) throws Exception{
String _value = _sql1.ExecQuerySingleResult2("SELECT value FROM main WHERE key = ?",new String[]{_key});
if (_value==null) { 
return "";
 };
return _value;
}
public String  _remove(String _key) throws Exception{
_sql1.ExecNonQuery2("DELETE FROM main WHERE key = ?",Common.ArrayToList(new Object[]{(Object)(_key)}));
return "";
}
public String  _close() throws Exception{
_sql1.Close();
return "";
}
}
