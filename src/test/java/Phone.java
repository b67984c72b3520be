import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the MIDlet in MicroEmulator's headless runner (memory record store: a fresh trial) and works it as a user would.
public class Phone {

	public static Trial_Flab_Monitor_1pt0 start() throws Exception {
		// Loading the MIDlet with the system class loader lets the cast below and the field reads
		// see the same class as the tests.
		Headless.main(new String[] { "--usesystemclassloader", "Trial_Flab_Monitor_1pt0" });
		Trial_Flab_Monitor_1pt0 app = (Trial_Flab_Monitor_1pt0) MIDletBridge.getCurrentMIDlet();
		waitFor(app, app.mainForm);
		return app;
	}

	public static Displayable current(Trial_Flab_Monitor_1pt0 app) {
		return app.display.getCurrent();
	}

	// Display.setCurrent takes effect a moment later: wait for a screen, or a kind of screen
	public static Displayable waitFor(Trial_Flab_Monitor_1pt0 app, Object screen) throws InterruptedException {
		Displayable d = current(app);
		// 200 tries of 10 ms give a screen about two seconds to appear before the assert fails.
		for (int i = 0; i < 200 && !shows(d, screen); i++) {
			Thread.sleep(10);
			d = current(app);
		}
		assertTrue("showing " + d + ", not " + screen, shows(d, screen));
		return d;
	}

	private static boolean shows(Displayable d, Object screen) {
		// A Class matches any screen of that type, and any other value must be the very screen
		// shown.
		return screen instanceof Class ? ((Class<?>) screen).isInstance(d) : d == screen;
	}

	// Presses a command of the screen shown, through the emulator's display
	public static void press(Trial_Flab_Monitor_1pt0 app, Command c) {
		MIDletBridge.getMIDletAccess(app).getDisplayAccess().commandAction(c, current(app));
	}

	// A command the MIDlet keeps private
	public static Command command(Trial_Flab_Monitor_1pt0 app, String name) throws Exception {
		Field f = Trial_Flab_Monitor_1pt0.class.getDeclaredField(name);
		f.setAccessible(true);
		return (Command) f.get(app);
	}

	// The alert shown, its text with runs of white space made one
	public static String alert(Trial_Flab_Monitor_1pt0 app) throws InterruptedException {
		// Collapsing white space lets tests compare alert texts written over several lines as one
		// line.
		return ((Alert) waitFor(app, Alert.class)).getString().replaceAll("\\s+", " ").trim();
	}

	public static void dismiss(Trial_Flab_Monitor_1pt0 app) throws InterruptedException {
		waitFor(app, Alert.class);
		// The alert must be showing, since the press goes to the current screen.
		press(app, Alert.DISMISS_COMMAND);
	}

	public static void fill(TextField[] fields, String... values) {
		// Values must have at least as many entries as there are fields, and extra values are
		// ignored.
		for (int i = 0; i < fields.length; i++)
			fields[i].setString(values[i]);
	}

	public static boolean ended(Trial_Flab_Monitor_1pt0 app) throws InterruptedException {
		// Waits up to about two seconds for the emulator to drop this MIDlet.
		for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == app; i++)
			Thread.sleep(10);
		return MIDletBridge.getCurrentMIDlet() != app;
	}
}
