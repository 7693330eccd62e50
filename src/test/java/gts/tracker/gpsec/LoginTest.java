/*
 * Drives the login screen through the phone Device and checks the screen text that each start,
 * click, back or wait returns. Most tests begin with login, which gets past the splash and the
 * licence refusal and then fills cuenta, usuario and password, so a click on button_ok sends
 * exactly those values. State carries between steps in main's static fields and in the datastore.
 * A later phone.start therefore sees what an earlier login kept or cleared.
 */
package gts.tracker.gpsec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;

import phone.Servers;

public class LoginTest extends AppTest {
	@Test
	public void startShowsLoginThenLicenceRefusalEndsApp() throws Exception {
		// Starts without ready, so the transcript runs all the way to the licence refusal that
		// ends the app. Along the way it shows the permission answer, the IMEI log line, the
		// version label and the client SQL.
		String screen = phone.start();
		has(screen, "Allow", "log: " + main._imei, "\"Ver: 1\"", "INSERT INTO `clientes`", "INSERT INTO `cuenta_clientes`",
				"`clientes`.`id_imei`= '" + main._imei, "Motivado Cambio de Version", "the app asked to end");
		assertTrue(main._imei.length() > 8);
		assertFalse(shown("button_ok"));
		// Joins the device table's column names with the CREATE INDEX text, giving for example
		// "…,phone,licensePlate CREATE INDEX placa ON device (licensePlate)". A single endsWith
		// then checks both the last two columns and the index.
		Cursor c = SQLiteDatabase.openDatabase(File.getDirInternal() + "/Gts_Tracker/gts.sqlite", null, 0)
				.rawQuery("SELECT group_concat(name) || ' ' || (SELECT sql FROM sqlite_master WHERE type = 'index')"
						+ " FROM pragma_table_info('device')", null);
		c.moveToFirst();
		assertTrue(c.getString(0), c.getString(0).endsWith("phone,licensePlate CREATE INDEX placa ON device (licensePlate)"));
	}

	@Test
	public void splashGivesWayToLoginPanelAfterFourSeconds() throws Exception {
		phone.start();
		assertTrue(shown("imageview2"));
		assertFalse(shown("panel2_principal"));
		// The splash gives way after four seconds, and the extra half second leaves room for the
		// timer to fire.
		phone.waitSeconds(4.5);
		assertFalse(shown("imageview2"));
		assertTrue(shown("panel2_principal"));
		// panel3_acct is laid out 90 pixels below the bottom of the mensaje label.
		assertEquals(phone.view("mensaje").getBottom() + 90, phone.view("panel3_acct").getTop());
	}

	@Test
	public void deniedPermissionsStillLeadToLogin() throws Exception {
		// Set before start, so the permission requests get Deny. The transcript shows
		// WRITE_EXTERNAL_STORAGE denied while CALL_PHONE is still allowed, and the version label
		// still appears.
		phone.answer = "Deny";
		has(phone.start(), "WRITE_EXTERNAL_STORAGE: Deny", "CALL_PHONE: Allow", "\"Ver: 1\"");
	}

	@Test
	public void acceptedLoginOpensPrincipalAndKeepsCredentials() throws Exception {
		login("demo", "admin", "demo123");
		// Ticking checkbox1 keeps the credentials, which the restart at the end of the test
		// checks.
		phone.click("checkbox1");
		String screen = phone.click("button_ok");
		// The login posts the form a=account&p=password&u=user to the events data.jsonx endpoint,
		// then opens principal.
		has(screen, "POST http://203.0.113.20:8080/events/data.jsonx a=demo&p=demo123&u=admin", "clientes.activo", "== principal",
				"\"Rastreo\"");
		assertEquals(0, main._usar_comandos);
		phone.start();
		assertEquals("demo", text("cuenta"));
		assertEquals("demo123", text("password"));
		assertTrue(((android.widget.CheckBox) phone.view("checkbox1")).isChecked());
	}

	/**
	 * Leaves checkbox1 unticked, so after the restart the fields come back empty.
	 */
	@Test
	public void acceptedLoginWithoutKeepingClearsCredentials() throws Exception {
		login("flota", "chofer", "ruta66");
		has(phone.click("button_ok"), "== principal");
		phone.start();
		assertEquals("", text("cuenta"));
		assertEquals("", text("usuario"));
	}

	@Test
	public void webServiceOnlyLoginGoesThroughService() throws Exception {
		login("demo", "admin", "demo123");
		keyvaluestore kvs = new keyvaluestore();
		kvs._initialize(null, File.getDirInternal(), "datastore");
		// Stored only after login has run start, and read when button_ok is clicked. With json_act
		// set to "0" the login goes to /track/Service instead of data.jsonx.
		kvs._putsimple("json_act", "0");
		has(phone.click("button_ok"), "POST http://203.0.113.20:8080/track/Service", "account='demo'", "== principal");
	}

	@Test
	public void loginRefusalsHaveTheirMessages() throws Exception {
		// Each refusal is dismissed with OK before the next click. The order matters: empty field,
		// then wrong password, then no platform, and last a dead server, because stopping Servers
		// ends all later requests.
		login("demo", "admin", "");
		has(phone.click("button_ok"), "Campos Obligatorios");
		phone.answer("OK");
		phone.type("password", "otra");
		has(phone.click("button_ok"), "Usuario o Password No Correcto");
		phone.answer("OK");
		// Forcing _plataforma_act to 0 makes the login report that no server is configured;
		// setting it back to 1 lets the next attempt reach the network again.
		main._plataforma_act = 0;
		has(phone.click("button_ok"), "No Ha configurado La direccion del Servidor");
		phone.answer("OK");
		main._plataforma_act = 1;
		Servers.stop();
		has(phone.click("button_ok"), "Revisar URL o IP o Conexion a Internet");
	}

	@Test
	public void logoutClearsFieldsAndStoredCredentials() throws Exception {
		login("demo", "admin", "demo123");
		phone.click("checkbox1");
		phone.click("button_ok");
		// Back from principal returns to the login screen, where label4_logout lives.
		phone.back();
		phone.click("label4_logout");
		assertEquals("", text("cuenta") + text("usuario") + text("password"));
		phone.start();
		// After a restart the fields are still empty, so logout also removed the stored
		// credentials, not just the shown text.
		assertEquals("", text("cuenta") + text("password"));
	}

	@Test
	public void passwordShowsThenMasksAgainAfterTwoSeconds() throws Exception {
		login("demo", "admin", "demo123");
		has(phone.click("imageview2_ver_pass"), "\"demo123\"");
		// The mask comes back on a two-second timer. It has one asterisk per character, so the
		// seven characters of demo123 give seven asterisks.
		has(phone.waitSeconds(2.5), "\"*******\"");
	}

	@Test
	public void exitAsksAndEndsOnlyOnSi() throws Exception {
		login("demo", "admin", "demo123");
		// The answer is queued before the click that opens the exit question, so the dialog takes
		// Cancel and the app keeps running.
		phone.answer("Cancel");
		String screen = phone.click("label_salir");
		has(screen, "pressed Cancel on dialog [Salir] [Salir de La Aplicación]");
		assertFalse(screen.contains("the app asked to end") || phone.activity().isFinishing());
		phone.answer("Si");
		// Back raises the same exit question, and only the Si answer finishes main and ends the
		// app.
		has(phone.back(), "pressed Si", "== main (finished)", "the app asked to end");
	}

	@Test
	public void settingButtonOpensSettings() throws Exception {
		login("demo", "admin", "demo123");
		has(phone.click("button_setting"), "== setting title: Setting");
	}
}
