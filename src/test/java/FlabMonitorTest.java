/*
 * Tests the main form and the screens it leads to, using a fresh MIDlet for each test. The tests
 * check the choice groups and commands, and that Next opens the form chosen by gender and
 * function. They check that each Next adds one to the use count kept under "Cnt" in the "Stores"
 * record store, and that the trial ends after seven uses. They also test BMI in both unit systems,
 * its relabelling and validation, Clear and Back, and the help, about and exit commands.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.Before;
import org.junit.Test;

public class FlabMonitorTest {

	private Trial_Flab_Monitor_1pt0 app;

	@Before
	public void start() throws Exception {
		app = Phone.start();
	}

	@Test
	public void startShowsMainFormWithChoicesAndCommands() throws Exception {
		assertEquals("Acme Flab Monitor...", app.mainForm.getTitle());
		ChoiceGroup gender = app.groups[0], function = app.groups[1];
		assertEquals("Gender", gender.getLabel());
		// Choice strings are trimmed because they may carry padding.
		assertEquals("Male", gender.getString(0).trim());
		assertEquals("Female", gender.getString(1).trim());
		assertEquals("Function", function.getLabel());
		assertEquals("Body Fat", function.getString(0).trim());
		assertEquals("Body Mass Index", function.getString(1).trim());
		assertSame(gender, app.mainForm.get(0));
		assertSame(function, app.mainForm.get(1));
		assertEquals("Exit", Trial_Flab_Monitor_1pt0.CMD_EXIT.getLabel());
		assertEquals("Next", app.CMD_NEXT.getLabel());
		// The help command is private, so it is reached by reflection.
		assertEquals("Help", Phone.command(app, "helpCmd").getLabel());
		assertEquals("About Us", app.Cmd_AboutUs.getLabel());
	}

	@Test
	public void nextOpensTheChosenFormAndCountsAUse() throws Exception {
		// Default selections, male and Body Fat, open the male body fat form.
		Phone.press(app, app.CMD_NEXT);
		assertEquals(" Acme Body Fat for Male", Phone.waitFor(app, app.BFMForm).getTitle());
		// The count is stored as float text and read through a new map, so this checks what was
		// saved: 1.0, 2.0 and 3.0 after three opens.
		assertEquals("1.0", new RecordStoreMap("Stores").get("Cnt"));

		Phone.press(app, app.Cmd_Male_Back);
		Phone.waitFor(app, app.mainForm);
		app.groups[0].setSelectedIndex(1, true);
		Phone.press(app, app.CMD_NEXT);
		assertEquals(" Acme Body Fat for Female", Phone.waitFor(app, app.BFFemaleForm).getTitle());
		assertEquals("2.0", new RecordStoreMap("Stores").get("Cnt"));

		Phone.press(app, app.Cmd_Female_Back);
		Phone.waitFor(app, app.mainForm);
		// Gender stays female, but choosing Body Mass Index opens the BMI form whatever the
		// gender.
		app.groups[1].setSelectedIndex(1, true);
		Phone.press(app, app.CMD_NEXT);
		assertEquals(" Acme BMI Calculator", Phone.waitFor(app, app.BMIForm).getTitle());
		assertEquals("3.0", new RecordStoreMap("Stores").get("Cnt"));
	}

	@Test
	public void trialEndsAfterSevenUses() throws Exception {
		// Seven opens use up the trial, so the eighth Next shows the trial-over alert instead of a
		// form.
		for (int i = 0; i < 7; i++) {
			Phone.press(app, app.CMD_NEXT);
			Phone.waitFor(app, app.BFMForm);
			Phone.press(app, app.Cmd_Male_Back);
			Phone.waitFor(app, app.mainForm);
		}
		Phone.press(app, app.CMD_NEXT);
		assertTrue(Phone.alert(app).startsWith("Your Trial Period is Over."));
		// The count stays at 7.0, so the refused press is not counted.
		assertEquals("7.0", new RecordStoreMap("Stores").get("Cnt"));
		// The private OK command on the trial alert ends the MIDlet; ended polls for up to about
		// two seconds.
		Phone.press(app, Phone.command(app, "okCmd"));
		assertTrue(Phone.ended(app));
	}

	private void openBMI() throws Exception {
		app.groups[1].setSelectedIndex(1, true);
		Phone.press(app, app.CMD_NEXT);
		Phone.waitFor(app, app.BMIForm);
	}

	private void fillBMI(String weight, String height) {
		app.WeightText.setString(weight);
		app.HeightText.setString(height);
	}

	private void chooseUnit(int unit) {
		app.sys_grp.setSelectedIndex(unit, true);
		// Selecting an index does not itself notify listeners; notifyStateChanged makes the form
		// call its item state listener, which relabels and clears.
		app.sys_grp.notifyStateChanged();
	}

	@Test
	public void bmiInEnglishAndMetric() throws Exception {
		openBMI();
		// English units: 150 lbs and 68 inches give 22.80, the Normal verdict.
		fillBMI("150", "68");
		Phone.press(app, app.CmdBMICalculate);
		assertEquals("Your BMI is Normal 22.80%", Phone.alert(app));
		Phone.dismiss(app);
		Phone.waitFor(app, app.BMIForm);
		// a result shorter than the cut, such as 18.5, stands whole
		fillBMI("152", "76");
		Phone.press(app, app.CmdBMICalculate);
		assertEquals("Your BMI is Normal 18.5%", Phone.alert(app));
		Phone.dismiss(app);
		Phone.waitFor(app, app.BMIForm);

		chooseUnit(1);
		// Metric units: 100 kg and 175 cm give 32.6, the first stage of obesity.
		fillBMI("100", "175");
		Phone.press(app, app.CmdBMICalculate);
		assertEquals("BMI shows First stage of Obesity 32.6%", Phone.alert(app));
	}

	@Test
	public void bmiUnitChangeRelabelsAndClearsTheFields() throws Exception {
		openBMI();
		assertEquals("Weight (lbs)", app.WeightText.getLabel());
		fillBMI("150", "68");
		chooseUnit(1);
		assertEquals("Weight (kg)", app.WeightText.getLabel());
		assertEquals("Height (cm)", app.HeightText.getLabel());
		// Changing units empties both fields, so values entered in the old units are not carried
		// over.
		assertEquals("", app.WeightText.getString() + app.HeightText.getString());
		chooseUnit(0);
		assertEquals("Weight (lbs)", app.WeightText.getLabel());
		assertEquals("Height (inch)", app.HeightText.getLabel());
	}

	@Test
	public void bmiChecksItsFields() throws Exception {
		openBMI();
		fillBMI("150", "");
		Phone.press(app, app.CmdBMICalculate);
		assertEquals("Enter all the details.", Phone.alert(app));
		Phone.dismiss(app);
		Phone.waitFor(app, app.BMIForm);

		fillBMI("150", "0");
		Phone.press(app, app.CmdBMICalculate);
		// Zero height gives this message with a single period, unlike the body fat forms.
		assertEquals("Enter the valid Field.", Phone.alert(app));
	}

	@Test
	public void bmiClearAllAndBack() throws Exception {
		openBMI();
		fillBMI("150", "68");
		Phone.press(app, app.Cmd_BMI_Clear);
		assertEquals("", app.WeightText.getString() + app.HeightText.getString());
		Phone.press(app, app.CmdBMIBack);
		Phone.waitFor(app, app.mainForm);
	}

	@Test
	public void helpShowsItsAlert() throws Exception {
		Phone.press(app, Phone.command(app, "helpCmd"));
		assertTrue(Phone.alert(app).startsWith("Please refer 'Terms of use' &'Help'"));
		Phone.dismiss(app);
		Phone.waitFor(app, app.mainForm);
	}

	@Test
	public void aboutUsAndBack() throws Exception {
		Phone.press(app, app.Cmd_AboutUs);
		assertEquals("About Company...", Phone.waitFor(app, app.About_Form).getTitle());
		assertEquals("Acme Flab Monitor", app.About_Form.get(0).getLabel());
		Phone.press(app, app.Cmd_Back);
		Phone.waitFor(app, app.mainForm);
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		Phone.press(app, Trial_Flab_Monitor_1pt0.CMD_EXIT);
		assertTrue(Phone.ended(app));
	}
}
