/* Stand-in for the phone, run from the command line: starts the server stand-ins and the app under Robolectric, then
 * runs the steps of the file given as -Dsteps=FILE, one a line, printing the screen after each:
 *   start | type NAME TEXT | click NAME | answer TEXT | back | wait SECONDS | shot FILE.png
 * With no steps file: start, wait 5, shot target/screen.png. */
package phone;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void run() throws Exception {
		String file = System.getProperty("steps", "");
		List<String> steps = file.isEmpty() ? Arrays.asList("start", "wait 5", "shot target/screen.png")
				: Files.readAllLines(Paths.get(file));
		Device phone = new Device();
		for (int i = 0; i < steps.size(); i++) {
			String[] w = steps.get(i).trim().split(" ", 3);
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			System.out.println("\n> " + steps.get(i).trim());
			String next = i + 1 < steps.size() ? steps.get(i + 1).trim() : "";
			if ((w[0].equals("click") || w[0].equals("back") || w[0].equals("start")) && next.startsWith("answer ")) {
				phone.answer = next.substring(7);
				i++;
			}
			switch (w[0]) {
			case "start":
				System.out.print(phone.start());
				break;
			case "type":
				System.out.print(phone.type(w[1], w.length > 2 ? w[2] : ""));
				break;
			case "click":
				System.out.print(phone.click(w[1]));
				break;
			case "answer":
				System.out.print(phone.answer(steps.get(i).trim().substring(7)));
				break;
			case "back":
				System.out.print(phone.back());
				break;
			case "wait":
				System.out.print(phone.waitSeconds(Double.parseDouble(w[1])));
				break;
			case "shot":
				phone.shot(w[1]);
				System.out.println("(saved " + w[1] + ")");
				break;
			default:
				System.out.println("unknown step");
			}
		}
		Servers.stop();
	}
}
