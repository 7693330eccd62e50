package gts.tracker.gpsec;

import anywheresoftware.b4a.BA;

import java.net.URLEncoder;

/**
 * One HTTP request. httputils2service runs it off the UI thread; when it ends, the target module's JobDone gets
 * this job, with _success false and _errormessage set on a failure or an HTTP error status.
 */
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public String _postdata = null;
public String _response = "";
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _url) throws Exception{
_link = _url;
httputils2service._submitjob(this);
return "";
}
public String  _download2(String _url,String[] _parameters) throws Exception{
StringBuilder _sb = new StringBuilder(_url);
for (int _i = 0; _i < _parameters.length; _i += 2) {
_sb.append(_i == 0 ? "?" : "&").append(URLEncoder.encode(_parameters[_i],"UTF8")).append("=").append(URLEncoder.encode(_parameters[_i+1],"UTF8"));
}
_download(_sb.toString());
return "";
}
public String  _poststring(String _url,String _text) throws Exception{
_postdata = _text;
_download(_url);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
return "";
}
}
