package gts.tracker.gpsec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

import phone.Servers;

public class PuertoDcsTest extends AppTest {
	/** The settings screen saves this machine as the server, then opens the DCS port screen. */
	String openOnThisMachine() throws Exception {
		ready();
		phone.click("button_setting");
		phone.type("ip", "http://127.0.0.1");
		phone.click("button_setting");
		return phone.click("button1_dcs");
	}

	@Test
	public void scanListsOpenPortsAndPickShowsOnSettings() throws Exception {
		has(openOnThisMachine(), "== puerto_dcs");
		// Port 5003 is already listening, and this socket adds 5050, so the scan finds two. The
		// try block closes 5050 once the scan is done.
		try (ServerSocket other = new ServerSocket(5050, 5, InetAddress.getByName("127.0.0.1"))) {
			has(phone.click("buttoninicio"), "[5003] [5050]", "Puertos abiertos: 2");
		}
		has(phone.click("5050"), "== setting", "\"PUERTO DCS       5050\"");
		assertEquals(5050, puerto_dcs._puerto_dcs_pub);
		assertEquals("5050", stored("port_dcs"));
		assertFalse(phone.click("button_setting").contains("Selecciones Un puerto DCS"));
		assertEquals("5050", main._port_dcs);
	}

	@Test
	public void scanWithNoOpenPortSaysSo() throws Exception {
		openOnThisMachine();
		// Stopping Servers closes 5003 as well, so nothing in the 5000 to 5100 range answers.
		Servers.stop();
		has(phone.click("buttoninicio"), "Ningun puerto abierto entre 5000 y 5100");
	}
}
