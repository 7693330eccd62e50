/* Stand-in for the outside B4A library b4a.example.dateutils: this app only initializes its globals. */
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
