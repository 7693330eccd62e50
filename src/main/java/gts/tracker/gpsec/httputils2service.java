/*
 * Runs each httpjob's request on a background thread and hands the filled-in job back to its
 * target as a jobdone event.
 */
package gts.tracker.gpsec;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Runs the HTTP jobs off the UI thread and raises JobDone in the module that started the job.
 */
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
// runAsync runs the callable off the UI thread, then raises jobdone on the job's BA with the
// returned array, so the handler gets the same job object.
BA.runAsync(_job.ba, _job, "jobdone", new Object[] {_job}, new Callable<Object[]>() {
    @Override
    public Object[] call() throws Exception {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(_job._link).openConnection();
            c.setConnectTimeout(30000);
            c.setReadTimeout(30000);
            // A non-null _postdata makes the request a POST with a UTF-8 body; otherwise it stays
            // a GET.
            if (_job._postdata != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(_job._postdata.getBytes("UTF8"));
            }
            // Statuses under 300 count as success; on an error status the body comes from
            // getErrorStream, which can be null, and then the read loop ends at once.
            _job._success = c.getResponseCode() < 300;
            InputStream in = _job._success ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
            _job._response = out.toString("UTF8");
            if (!_job._success)
                _job._errormessage = c.getResponseCode() + " " + c.getResponseMessage() + " " + _job._response;
        } catch (Exception e) {
            _job._success = false;
            _job._errormessage = e.toString();
        }
        return new Object[] {_job};
    }
});
return "";
}
}
