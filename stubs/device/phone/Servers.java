/* Stand-in for the servers the app talks to, one small program on this machine:
 * - the tracking server (a server that commands GPS devices; a plain stand-in): GET /track/Track (its login page),
 *   GET or POST (a form) /events/data.jsonx (an account's events, for the accounts it was started with),
 *   POST /track/Service (its XML web service), and a TCP listener on 5003 as its device-communication (DCS) port;
 * - the licence server (POST /consulta_mysql/gts_tracker.php, an SQL text): it always refuses: [] for every query.
 * It listens on http.proxyPort, the proxy that the app's HTTP goes through, so it answers for any host. Each request
 * is printed (by the device stand-in with its screen when it runs there). Accounts: -Dgts.accounts=account:user:password,... Run alone: java phone.Servers */
package phone;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Servers {
	private static HttpServer http;
	private static ServerSocket dcs;
	private static Thread acceptor;
	private static final StringBuffer heard = new StringBuffer();
	private static boolean standalone;

	public static void main(String[] args) throws IOException {
		standalone = true;
		start();
	}

	/** The requests heard since the last call (run alone, it prints each one as it comes). */
	static String heard() {
		String s = heard.toString();
		heard.setLength(0);
		return s;
	}

	public static synchronized void start() throws IOException {
		if (http != null)
			return;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort", 8080)), 0);
		http.createContext("/", Servers::answer);
		http.start();
		dcs = new ServerSocket(5003, 50, java.net.InetAddress.getByName("127.0.0.1"));
		acceptor = new Thread(() -> {
			try {
				while (true)
					dcs.accept().close();
			} catch (IOException e) {
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Stops both; once it returns, their ports refuse connections. */
	public static synchronized void stop() throws Exception {
		if (http == null)
			return;
		http.stop(0);
		dcs.close();
		acceptor.join();
		http = null;
	}

	private static boolean known(String account, String user, String password) {
		return Arrays.asList(System.getProperty("gts.accounts", "").split(",")).contains(account + ":" + user + ":" + password);
	}

	private static void answer(HttpExchange x) throws IOException {
		String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String line = "[server] " + x.getRequestMethod() + " " + x.getRequestURI() + (body.isEmpty() ? "" : " " + body);
		if (standalone)
			System.out.println(line);
		else
			heard.append(line).append('\n');
		HashMap<String, String> q = new HashMap<String, String>();
		String query = x.getRequestMethod().equals("POST") && x.getRequestURI().getPath().equals("/events/data.jsonx") ? body
				: x.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		int status = 200;
		String reply;
		switch (x.getRequestURI().getPath()) {
		case "/consulta_mysql/gts_tracker.php":
			reply = "[]";
			break;
		case "/track/Track":
			reply = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html><head><title>Login</title></head>"
					+ "<body><form action=\"Track\" method=\"post\">Account <input name=\"account\"> User <input name=\"user\">"
					+ " Password <input name=\"password\" type=\"password\"></form></body></html>";
			break;
		case "/events/data.jsonx":
			reply = known(q.get("a"), q.get("u"), q.get("p")) ? "{\"Account\":\"" + q.get("a") + "\",\"DeviceList\":[]}"
					: "Invalid authorization";
			break;
		case "/track/Service":
			Matcher m = Pattern.compile("account='([^']*)' user='([^']*)' password='([^']*)'").matcher(body);
			reply = m.find() && known(m.group(1), m.group(2), m.group(3))
					? "<GTSResponse command=\"version\" result=\"success\"><Version><![CDATA[2.6]]></Version></GTSResponse>"
					: "<GTSResponse result=\"error\"><Message code=\"AU0010\"><![CDATA[Authorization failed]]></Message></GTSResponse>";
			break;
		default:
			status = 404;
			reply = "Not found";
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		x.sendResponseHeaders(status, bytes.length);
		x.getResponseBody().write(bytes);
		x.close();
	}
}
