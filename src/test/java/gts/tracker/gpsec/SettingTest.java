/*
 * Tests the settings screen reached from login with button_setting. The screen shows ip, puerto
 * and ruta and rebuilds the url line on every edit. Saving writes to the datastore and rebuilds
 * main's URL fields. button_test1 probes the platform, the events endpoint and the web service in
 * turn, storing a 1 or 0 flag for each. The failure test changes servers and stored flags step by
 * step, so its steps must run in order.
 */
package gts.tracker.gpsec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Test;

import phone.Servers;

public class SettingTest extends AppTest {
	String open() throws Exception {
		ready();
		return phone.click("button_setting");
	}

	@Test
	public void opensWithStoredServerAndDcsPort() throws Exception {
		// The url line is the stored ip, port and route joined after one leading space.
		has(open(), "== setting title: Setting", "\"http://203.0.113.20\"", "\":8080\"", "\"/track/Track\"",
				"\" http://203.0.113.20:8080/track/Track\"", "\"PUERTO DCS       5003\"");
		assertFalse(shown("panel2_ayuda"));
		// n5 sits 15 pixels to the right of button1_dcs.
		assertEquals(phone.view("button1_dcs").getRight() + 15, phone.view("n5").getLeft());
	}

	@Test
	public void editsRewriteUrlLineAndEmptiedFieldsGetDefaults() throws Exception {
		open();
		phone.type("ip", "http://127.0.0.1");
		assertEquals(" http://127.0.0.1:8080/track/Track", text("url"));
		phone.type("puerto", "");
		phone.type("ruta", "");
		phone.type("ip", "");
		assertEquals(":8080", text("puerto"));
		assertEquals("/track/Track", text("ruta"));
		assertEquals(" http://:8080/track/Track", text("url"));
	}

	@Test
	public void saveStoresValuesAndRebuildsMainOnes() throws Exception {
		open();
		phone.type("ip", "http://127.0.0.1");
		phone.type("puerto", ":8080");
		String screen = phone.click("button_setting");
		has(screen, "toast: Grabado");
		assertFalse(screen.contains("Funcione de Apagado"));
		assertEquals("http://127.0.0.1:8080", main._url_port_ruta1);
		assertEquals("http://127.0.0.1", stored("url"));
		phone.click("button1_salir");
		has(phone.click("button_setting"), "\"http://127.0.0.1\"");
	}

	@Test
	public void saveWarnsWhileNoDcsPortIsStored() throws Exception {
		open();
		keyvaluestore kvs = new keyvaluestore();
		kvs._initialize(null, anywheresoftware.b4a.objects.streams.File.getDirInternal(), "datastore");
		// A stored port_dcs of "0" counts as no DCS port. Save warns about it but still stores the
		// values and shows Grabado.
		kvs._putsimple("port_dcs", "0");
		has(phone.click("button_setting"), "Selecciones Un puerto DCS", "toast: Grabado");
	}

	@Test
	public void serverTestTicksEachStep() throws Exception {
		open();
		String screen = phone.click("button_test1");
		// One click runs all three probes: GET on the track URL, data.jsonx with an empty a and
		// d=demo, and the XML version request.
		has(screen, "GET http://203.0.113.20:8080/track/Track", "data.jsonx?a=&d=demo", "<GTSRequest command='version'>",
				"Haga Click sobre el Boton PUERTO DCS");
		for (String c : Arrays.asList("checkbox1_ulr", "checkbox1_json", "checkbox1_ws"))
			assertTrue(c, ((android.widget.CheckBox) phone.view(c)).isChecked());
		// Each successful probe stores "1", so the three flags read "111".
		assertEquals("111", stored("plataforma_act") + stored("json_act") + stored("webservice_act"));
	}

	@Test
	public void serverTestFailuresHaveTheirMessages() throws Exception {
		open();
		// Pointing the route at the events path makes the platform probe fail and store
		// plataforma_act "0".
		phone.type("ruta", "/events/data.jsonx");
		has(phone.click("button_test1"), "Sin Conexion a Plataforma");
		assertEquals("0", stored("plataforma_act"));
		phone.answer("OK");
		phone.type("ruta", "/track/Track");
		phone.type("ip", "http://127.0.0.1");
		phone.type("puerto", ":8081");
		// A local server on 8081 answers the track path with an HTML doctype but has no events
		// path, so the platform passes and the events probe fails.
		HttpServer partial = HttpServer.create(new InetSocketAddress("127.0.0.1", 8081), 0);
		partial.createContext("/track/Track", x -> {
			x.sendResponseHeaders(200, 0);
			x.getResponseBody().write("<!DOCTYPE HTML PUBLIC>".getBytes());
			x.close();
		});
		partial.start();
		try {
			has(phone.click("button_test1"), "Sin Funcion Events activada");
			// After that run json_act reads "0" and webservice_act reads "1".
			assertEquals("01", stored("json_act") + stored("webservice_act"));
			phone.answer("OK");
			// Once the events path answers, that probe passes and its box is ticked, but the
			// "Invalid authorization" reply makes the web-service probe fail and store "0".
			partial.createContext("/events/data.jsonx", x -> {
				x.sendResponseHeaders(200, 0);
				x.getResponseBody().write("Invalid authorization".getBytes());
				x.close();
			});
			has(phone.click("button_test1"), "Sin WEB SERVICE activada");
			assertTrue(((android.widget.CheckBox) phone.view("checkbox1_json")).isChecked());
			assertEquals("0", stored("webservice_act"));
			phone.answer("OK");
		} finally {
			// Stopped in finally so port 8081 is freed even when an assertion fails.
			partial.stop(0);
		}
		Servers.stop();
		phone.type("puerto", ":8080");
		// With Servers stopped and the port back at 8080, nothing answers at all.
		has(phone.click("button_test1"), "Sin Respuesta Servidor");
	}

	@Test
	public void helpShowsAndHides() throws Exception {
		open();
		phone.click("button1_ayuda");
		assertTrue(shown("panel2_ayuda"));
		phone.click("button_cerrar_ayu");
		assertFalse(shown("panel2_ayuda"));
	}

	@Test
	public void closeReturnsToLogin() throws Exception {
		open();
		has(phone.click("button1_salir"), "== main");
	}
}
