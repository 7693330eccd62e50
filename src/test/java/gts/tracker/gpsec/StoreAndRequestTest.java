/*
 * Covers the keyvaluestore and httpjob on their own. The store must return an empty string for a
 * missing key and keep values on disk across separate openings. A download that gets an HTTP error
 * must still reach the target module's job-done handling as a failure.
 */
package gts.tracker.gpsec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class StoreAndRequestTest extends AppTest {
	@Test
	public void storeGivesEmptyForMissingKeysAndKeepsValuesAcrossOpenings() throws Exception {
		String dir = org.robolectric.RuntimeEnvironment.getApplication().getFilesDir().toString();
		keyvaluestore a = new keyvaluestore();
		a._initialize(null, dir, "datastore");
		assertEquals("", a._getsimple("registrado_base_datos_clientes"));
		a._putsimple("puerto", ":8080");
		// Closed before the second store opens the same file, so the value read back comes from
		// disk.
		a._close();
		keyvaluestore b = new keyvaluestore();
		b._initialize(null, dir, "datastore");
		assertEquals(":8080", b._getsimple("puerto"));
		b._remove("puerto");
		assertEquals("", b._getsimple("puerto"));
	}

	@Test
	public void requestWithErrorStatusReachesJobDoneAsFailure() throws Exception {
		ready();
		httpjob missing = new httpjob();
		// Named ver_activo with main as its target, so main's job handling shows the connection
		// message. settle lets the download and its callback finish.
		missing._initialize(main.processBA, "ver_activo", main.getObject());
		missing._download("http://127.0.0.1:8080/nada");
		has(phone.settle(), "Error: 404", "Revisar URL o IP o Conexion a Internet");
		assertFalse(missing._success);
		has(missing._errormessage, "404", "Not found");
	}
}
