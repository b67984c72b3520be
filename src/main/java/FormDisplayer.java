import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

// Puts the given form on the given display.
public class FormDisplayer {

	/**
	 * The work is done in the constructor; the object itself keeps nothing.
	 */
	public FormDisplayer(Display display, Form form) {
		display.setCurrent(form);
	}
}
