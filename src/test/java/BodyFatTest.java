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
		app = Phone.start();
	}

	private Form open(int gender) throws Exception {
		app.groups[0].setSelectedIndex(gender, true);
		Phone.press(app, app.CMD_NEXT);
		return (Form) Phone.waitFor(app, gender == 0 ? app.BFMForm : app.BFFemaleForm);
	}

	// Fills the form's fields, calculates, and gives the alert's text
	private String calculate(TextField[] fields, Command calculate, String... values) throws Exception {
		Phone.waitFor(app, Form.class);
		Phone.fill(fields, values);
		Phone.press(app, calculate);
		String text = Phone.alert(app);
		Phone.dismiss(app);
		return text;
	}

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
		boolean onForm = false;
		for (int i = 0; i < form.size(); i++)
			onForm |= form.get(i) == result;
		assertTrue(onForm);
		assertEquals(value, result.getString());
	}

	@Test
	public void maleBodyFatStandsOnTheFormWithItsVerdict() throws Exception {
		Form form = open(0);
		assertEquals("Body Fat comes in Healthy Range, 15.95% For Age 20 to 40", male("30", "15", "20", "18"));
		assertResultOnForm(form, app.BF_Male_Persentage, "15.95");
	}

	@Test
	public void maleChecksAndAgeBands() throws Exception {
		open(0);
		assertEquals("Enter all the details.", male("30", "15", "", "18"));
		assertEquals("Enter the valid Fields", male("30", "15", "0", "18"));
		assertEquals("Age must be gretar than 19 for Male", male("19", "15", "20", "18"));
		assertEquals("Age must be less than 80 for Male", male("80", "15", "20", "18"));
		assertTrue(male("30", "5", "5", "5").startsWith("Body Fat is Under-weight"));
		assertTrue(male("30", "25", "30", "25").startsWith("Body Fat Exceeds Healthy range"));
		assertEquals("Body Fat shows Obesity, 32.69% For Age 20 to 40", male("30", "40", "40", "40"));
		assertTrue(male("50", "15", "20", "18").endsWith("Age 41 to 60"));
		assertTrue(male("70", "15", "20", "18").endsWith("Age 61 to 79"));
	}

	@Test
	public void femaleBodyFatStandsOnTheFormWithItsVerdict() throws Exception {
		Form form = open(1);
		assertEquals("Body Fat comes in Healthy Range, 21.80% For Age 20 to 40", female("30", "15", "20", "18"));
		assertResultOnForm(form, app.BF_Female_Persentage, "21.80");
	}

	@Test
	public void femaleChecksAndAgeBands() throws Exception {
		open(1);
		assertEquals("Enter all the details.", female("30", "15", "", "18"));
		assertEquals("Enter the valid Field..", female("30", "15", "0", "18"));
		assertEquals("Age must be gretar than 19 for Female.", female("19", "15", "20", "18"));
		assertEquals("Age must be less than 80 for Female", female("80", "15", "20", "18"));
		assertTrue(female("30", "5", "5", "5").startsWith("Body Fat is Under-Weight"));
		assertTrue(female("50", "15", "20", "18").endsWith("Age 41 to 60"));
		assertTrue(female("70", "15", "20", "18").endsWith("Age 61 to 79"));
	}

	@Test
	public void clearAllAndBackOnBothForms() throws Exception {
		Form form = open(0);
		male("30", "15", "20", "18");
		Phone.waitFor(app, form);
		Phone.press(app, app.Cmd_Male_Clear);
		assertEquals("", app.Age_Male_Text.getString() + app.ChestText.getString() + app.AbdominalText.getString()
				+ app.Male_ThighText.getString() + app.BF_Male_Persentage.getString());
		Phone.press(app, app.Cmd_Male_Back);
		Phone.waitFor(app, app.mainForm);

		form = open(1);
		female("30", "15", "20", "18");
		Phone.waitFor(app, form);
		Phone.press(app, app.Cmd_Female_Clear);
		assertEquals("", app.Age_Female_Text.getString() + app.TricepsText.getString() + app.SupraliacText.getString()
				+ app.Female_ThighText.getString() + app.BF_Female_Persentage.getString());
		Phone.press(app, app.Cmd_Female_Back);
		Phone.waitFor(app, app.mainForm);
	}
}
