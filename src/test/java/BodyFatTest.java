/*
 * Tests the gender-specific body fat forms through the Phone helpers, starting a fresh MIDlet
 * before each test. Each test picks a gender on the main form and presses Next. It then fills four
 * text fields, presses the form's calculate command, reads the alert and dismisses it. The tests
 * check verdicts, validation messages and age bands, that the result lands on the form, and that
 * Clear and Back work.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

public class BodyFatTest {

	private Trial_Flab_Monitor_1pt0 app;

	@Before
	public void start() throws Exception {
		// Each test gets a new emulator run, so the main form is showing and the record store
		// starts empty.
		app = Phone.start();
	}

	/**
	 * Gender 0 is male and 1 is female, the index in the first choice group; the form awaited must
	 * match, or waitFor fails its assertion after about two seconds of polling.
	 */
	private Form open(int gender) throws Exception {
		app.groups[0].setSelectedIndex(gender, true);
		Phone.press(app, app.CMD_NEXT);
		return (Form) Phone.waitFor(app, gender == 0 ? app.BFMForm : app.BFFemaleForm);
	}

	// Fills the form's fields, calculates, and gives the alert's text
	private String calculate(TextField[] fields, Command calculate, String... values) throws Exception {
		// Press sends the command with whichever screen is current, so after a dismissed alert the
		// form must be back before calculating.
		Phone.waitFor(app, Form.class);
		// Values go to fields by position, so they must follow the array's order; passing fewer
		// values than fields throws an index exception.
		Phone.fill(fields, values);
		Phone.press(app, calculate);
		// Alert text comes back with white space collapsed, so the expected strings below use
		// single spaces.
		String text = Phone.alert(app);
		Phone.dismiss(app);
		return text;
	}

	// Age, then the three skinfolds in inches, as the forms label them
	private String male(String... values) throws Exception {
		return calculate(new TextField[] { app.Age_Male_Text, app.ChestText, app.AbdominalText, app.Male_ThighText },
				app.Cmd_Male_Calculate, values);
	}

	private String female(String... values) throws Exception {
		return calculate(new TextField[] { app.Age_Female_Text, app.TricepsText, app.SupraliacText, app.Female_ThighText },
				app.Cmd_Female_Calculate, values);
	}

	// Once the alert is dismissed, the result stands in the form's "%Body fat" field
	private void assertResultOnForm(Form form, TextField result, String value) throws Exception {
		Phone.waitFor(app, form);
		// Checks by identity that the result field is one of the form's items; the |= keeps the
		// flag true once a match is found.
		boolean onForm = false;
		for (int i = 0; i < form.size(); i++)
			onForm |= form.get(i) == result;
		assertTrue(onForm);
		assertEquals(value, result.getString());
	}

	@Test
	public void maleBodyFatStandsOnTheFormWithItsVerdict() throws Exception {
		Form form = open(0);
		// Age 30 with 0.6, 0.8 and 0.7 yields 16.05, which falls in the healthy verdict and the 20
		// to 40 band.
		assertEquals("Body Fat comes in Healthy Range, 16.05% For Age 20 to 40", male("30", "0.6", "0.8", "0.7"));
		assertResultOnForm(form, app.BF_Male_Persentage, "16.05");
	}

	@Test
	public void maleChecksAndAgeBands() throws Exception {
		open(0);
		// A blank field and a zero field give different messages, so emptiness is checked before
		// validity.
		assertEquals("Enter all the details.", male("30", "0.6", "", "0.7"));
		assertEquals("Enter the valid Fields", male("30", "0.6", "0", "0.7"));
		// Ages 19 and 80 are both refused, leaving 20 to 79, which the three bands of 20–40, 41–60
		// and 61–79 cover.
		assertEquals("Age must be gretar than 19 for Male", male("19", "0.6", "0.8", "0.7"));
		assertEquals("Age must be less than 80 for Male", male("80", "0.6", "0.8", "0.7"));
		// The verdict follows the size of the result: folds of 0.2 give under-weight, larger folds
		// exceed the healthy range, and 1.6 throughout gives obesity at 33.09.
		assertTrue(male("30", "0.2", "0.2", "0.2").startsWith("Body Fat is Under-weight"));
		assertTrue(male("30", "1", "1.2", "1").startsWith("Body Fat Exceeds Healthy range"));
		assertEquals("Body Fat shows Obesity, 33.09% For Age 20 to 40", male("30", "1.6", "1.6", "1.6"));
		assertTrue(male("50", "0.6", "0.8", "0.7").endsWith("Age 41 to 60"));
		assertTrue(male("70", "0.6", "0.8", "0.7").endsWith("Age 61 to 79"));
	}

	@Test
	public void femaleBodyFatStandsOnTheFormWithItsVerdict() throws Exception {
		Form form = open(1);
		// The same inputs give 21.92 on the female form, against 16.05 on the male form.
		assertEquals("Body Fat comes in Healthy Range, 21.92% For Age 20 to 40", female("30", "0.6", "0.8", "0.7"));
		assertResultOnForm(form, app.BF_Female_Persentage, "21.92");
	}

	@Test
	public void femaleChecksAndAgeBands() throws Exception {
		open(1);
		assertEquals("Enter all the details.", female("30", "0.6", "", "0.7"));
		// The female zero-field message is worded differently from the male one.
		assertEquals("Enter the valid Field..", female("30", "0.6", "0", "0.7"));
		assertEquals("Age must be gretar than 19 for Female.", female("19", "0.6", "0.8", "0.7"));
		assertEquals("Age must be less than 80 for Female", female("80", "0.6", "0.8", "0.7"));
		assertTrue(female("30", "0.2", "0.2", "0.2").startsWith("Body Fat is Under-Weight"));
		assertTrue(female("50", "0.6", "0.8", "0.7").endsWith("Age 41 to 60"));
		assertTrue(female("70", "0.6", "0.8", "0.7").endsWith("Age 61 to 79"));
	}

	@Test
	public void clearAllAndBackOnBothForms() throws Exception {
		Form form = open(0);
		male("30", "0.6", "0.8", "0.7");
		Phone.waitFor(app, form);
		Phone.press(app, app.Cmd_Male_Clear);
		// The joined string is empty only if every field, including the result, was cleared.
		assertEquals("", app.Age_Male_Text.getString() + app.ChestText.getString() + app.AbdominalText.getString()
				+ app.Male_ThighText.getString() + app.BF_Male_Persentage.getString());
		Phone.press(app, app.Cmd_Male_Back);
		Phone.waitFor(app, app.mainForm);

		// Back has returned to the main form, so the female form can be opened straight away.
		form = open(1);
		female("30", "0.6", "0.8", "0.7");
		Phone.waitFor(app, form);
		Phone.press(app, app.Cmd_Female_Clear);
		assertEquals("", app.Age_Female_Text.getString() + app.TricepsText.getString() + app.SupraliacText.getString()
				+ app.Female_ThighText.getString() + app.BF_Female_Persentage.getString());
		Phone.press(app, app.Cmd_Female_Back);
		Phone.waitFor(app, app.mainForm);
	}
}
