/*
 * Runs a mobile app that estimates body-fat percentage from three skinfold measurements and age,
 * or body mass index in English or metric units, and then shows a category alert for the result.
 * startApp builds the main form once, where the user picks a gender and a function. Each Next
 * press counts one use against a counter kept in a record-store map, refuses entry once the limit
 * is reached, and otherwise opens a freshly built calculator form. Every command from every form
 * and alert arrives at the single commandAction method. Calculate handlers share the valid flag
 * across three steps, in order: blank check, zero check, then computation.
 */
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * One instance listens to all forms and alerts, so commandAction can tell screens apart only by
 * which Command object arrives.
 */
public class Trial_Flab_Monitor_1pt0 extends MIDlet implements CommandListener, ItemStateListener {

	/**
	 * Persists the trial counter as text under counterKey. It is read once in the constructor and
	 * written back after each command.
	 */
	private RecordStoreMap store;
	public static final Command CMD_EXIT = new Command("Exit", Command.EXIT, 1);
	public Image img_1, img_2;
	public String counterKey = "Cnt";
	/**
	 * Holds the raw stored counter text as last read. It comes from Double.toString, such as
	 * "3.0", which is why the constructor parses it as a double.
	 */
	public static String MAIL_cnt;
	public Form Help_form;
	public Command CmdHelp_Back;
	/**
	 * Counts Next presses so far. It is loaded at construction and incremented just before a
	 * calculator form opens.
	 */
	public static int counter;
	private Image image;
	private ImageItem imageItem;
	private Command helpCmd;
	public Display display;
	/**
	 * firsttime is true only until startApp has built the main form, so a resume after pause does
	 * not rebuild it.
	 */
	public boolean firsttime, Count;
	/**
	 * Holds the outcome of the current Calculate press's checks. Each Calculate branch assigns it
	 * before reading it, so a value left by another form never decides the outcome.
	 */
	private boolean valid;
	public Form mainForm;
	public Command Cmd_AboutUs;
	public Form ImgForm;
	public Command CMD_NEXT;
	/**
	 * Index 0 is the gender choice (male, female) and index 1 the function choice (body fat, BMI);
	 * commandAction reads both to pick the next form.
	 */
	public ChoiceGroup[] groups;
	public Form First_Form;
	// male Mark
	public TextField Age_Male_Text, ChestText, AbdominalText, Male_ThighText,
			BF_Male_Persentage;
	/**
	 * These are recreated on every BFmale call, and commandAction matches by identity, so only the
	 * commands of the latest male form are recognised.
	 */
	public Command Cmd_Male_Calculate, Cmd_Male_Clear, Cmd_Male_Back;
	public Form BFMForm;
	private StringItem bodyFatItem = new StringItem("Body Fat: ", "");
	private StringItem titleItem, copyrightItem, contactItem;
	// Female Mark
	public TextField Age_Female_Text, TricepsText, SupraliacText,
			Female_ThighText, BF_Female_Persentage;
	public Command Cmd_Female_Back, Cmd_Female_Calculate, Cmd_Female_Clear;
	public Form BFFemaleForm;
	// BMI MARK
	public TextField HeightText, WeightText;
	/**
	 * The unit choice on the BMI form: index 0 is English (inches, pounds) and index 1 is metric
	 * (centimetres, kilograms), matching the labels set in itemStateChanged.
	 */
	public ChoiceGroup sys_grp;
	public Command CmdBMICalculate, Cmd_BMI_Clear, CmdBMIBack;
	public Form BMIForm, Form_UnderWt, About_Form;
	public Command Cmd_Back;
	/**
	 * Added only to the trial-over alert; choosing it ends the app.
	 */
	private Command okCmd = new Command("Ok", Command.OK, 1);

	/**
	 * Reads the persisted counter before any screen exists, so the trial check in commandAction
	 * starts from the saved count. A null from the map starts the count at zero.
	 */
	public Trial_Flab_Monitor_1pt0() {
		// Create and initialize our store...
		try {
			store = new RecordStoreMap("Stores");
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		MAIL_cnt = store.get(counterKey);
		// The stored text is double output such as "3.0", so it is parsed as a double and cast
		// down to the int 3.
		counter = (MAIL_cnt == null) ? 0 : (int) Double
				.parseDouble(MAIL_cnt);
		firsttime = true;
		valid = true;
	}

	/**
	 * Called at launch and again on each resume. Setup runs only while firsttime is true; later
	 * calls just show the existing main form.
	 */
	public void startApp() {
		// If the application's run state is "reset"
		// i.e. true, set up the screen...
		if (firsttime) {
			// A failed load of the watch picture is ignored here.
			try {
				image = Image.createImage("/Watch_4kb.png");
				imageItem = new ImageItem(null, image,
						Item.LAYOUT_CENTER, "");
			} catch (Exception e) {
			}

			display = Display.getDisplay(this);
			CMD_NEXT = new Command("Next", Command.OK, 1);
			helpCmd = new Command("Help", Command.OK, 2);
			Cmd_AboutUs = new Command("About Us", Command.OK, 3);
			mainForm = new Form("Acme Flab Monitor...");
			Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC,
					Font.SIZE_MEDIUM);
			bodyFatItem.setFont(font);

			// Define the choices and images we want to display. Make
			// certain the number of options matches the number of
			// images
			String[] genderNames = { " Male  ", " Female " };
			String[] functionNames = { "Body Fat ", "Body Mass Index" };
			// Both groups are EXCLUSIVE, so one option per group is selected at any time, which
			// the Next dispatch in commandAction relies on.
			try {
				Image[] gender = { Image.createImage("/Man32.png"),
						Image.createImage("/Lady32.png") };

				// Initialize our ChoiceGroups...
				groups = new ChoiceGroup[] {
						new ChoiceGroup("Gender", ChoiceGroup.EXCLUSIVE, genderNames,
								gender),
						new ChoiceGroup("Function", ChoiceGroup.EXCLUSIVE,
								functionNames, null), };
			} catch (Exception e) {
			}
			// Append the ChoiceGroups....
			for (int i = 0; i < groups.length; i++)
				mainForm.append(groups[i]);
			mainForm.append(imageItem);

			// Set a CommandListener for the display, and
			// addAll of the commands we will accept...
			mainForm.addCommand(CMD_EXIT);
			mainForm.addCommand(CMD_NEXT);
			mainForm.addCommand(helpCmd);
			mainForm.addCommand(Cmd_AboutUs);
			// The MIDlet itself is the listener, so Exit, Next, Help and About Us all route
			// through commandAction.
			mainForm.setCommandListener(this);
			// Set the flag so we don't display more than once...
			firsttime = false;
		}

		// This runs on every start or resume, whether or not the setup block ran in this call.
		new FormDisplayer(display, mainForm);

	}

	/**
	 * The checks below are independent ifs, not an else chain, so every command is tested against
	 * each one. Apart from the counter save, which runs for every command, only the branch
	 * matching the arrived Command object acts. Number parse failures inside the Calculate
	 * branches are rethrown, so they propagate out of this method.
	 */
	public void commandAction(Command c, Displayable dis) {

		if (c == CMD_EXIT) {
			destroyApp(false);
			notifyDestroyed();
		}
		if (c == helpCmd)
			HelpFuction();
		if (c == CmdHelp_Back)
			display.setCurrent(mainForm);
		// Comes only from the trial-over alert.
		if (c == okCmd) {
			notifyDestroyed();
			destroyApp(true);
		}
		// Each press counts as one use. With counter starting at 0, presses one to seven raise it
		// to 7 and open a form. The eighth press finds 7 >= 7, shows the alert and returns before
		// the save below, so the stored count stays at 7 and later launches are refused as well.
		if (c == CMD_NEXT) {
			try {
				RecordStore recstr = null;
				recstr = RecordStore.openRecordStore("stores", true);
				if (counter >= 7) {
					System.out.println("Counter = " + counter);
					Alert a = new Alert("Warning",
							"Your Trial Period is Over. "
									+ "Purchase Application to have further services.\n"
									+ " Exiting Application.", null,
							AlertType.ALARM);
					// With Alert.FOREVER the alert stays until the user picks Ok, whose branch
					// above ends the app.
					a.setTimeout(Alert.FOREVER);// Forever mean(-2)
					a.addCommand(okCmd);
					a.setCommandListener(this);
					display.setCurrent(a);
					return;
				} else {
					counter++;
				}
				recstr.closeRecordStore();
			} catch (Exception e) {
				System.out.println(e);

			}
			// Gender 0 with function 0 opens the male form and gender 1 with function 0 the female
			// form. Any case with function 1 opens the BMI form, whatever gender is selected.
			if (groups[0].isSelected(0) && groups[1].isSelected(0))
				BFmale();
			else if (groups[0].isSelected(1) && groups[1].isSelected(0))
				BFFemale();
			else
				BMI();
		}
		// Counter Value added in to the Trial Version.
		String cnt = Double.toString(counter);
		// Runs after every command, not only Next. It stores the count as double text such as
		// "7.0", the form the constructor reads back.
		store.put(counterKey, cnt);
		try {
			store.save();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		// BackCmmd....
		if (c == Cmd_Male_Back)
			display.setCurrent(mainForm);
		if (c == Cmd_Female_Back)
			display.setCurrent(mainForm);
		if (c == CmdBMIBack)
			display.setCurrent(mainForm);
		// Clear Methods are implemented here...
		if (c == Cmd_BMI_Clear) {
			WeightText.setString("");
			HeightText.setString("");
		}
		// The result field is cleared too, so an old percentage is not left beside new inputs.
		if (c == Cmd_Male_Clear) {
			Age_Male_Text.setString("");
			ChestText.setString("");
			AbdominalText.setString("");
			Male_ThighText.setString("");
			BF_Male_Persentage.setString("");
		}
		if (c == Cmd_AboutUs)
			AboutUS_Form();
		if (c == Cmd_Back)
			display.setCurrent(mainForm);
		if (c == Cmd_Female_Clear) {
			Age_Female_Text.setString("");
			TricepsText.setString("");
			SupraliacText.setString("");
			Female_ThighText.setString("");
			BF_Female_Persentage.setString("");
		}
		// Three steps share valid: all four inputs non-empty, none of them zero, then the
		// computation. Any text that does not parse throws NumberFormatException, which the catch
		// rethrows.
		if (c == Cmd_Male_Calculate) {
			try {

				if (Age_Male_Text.getString().length() != 0
						&& ChestText.getString().length() != 0
						&& AbdominalText.getString().length() != 0
						&& Male_ThighText.getString().length() != 0)
					valid = true;
				else {
					Alert en = new Alert("Error", " Enter all the   details.",
							null, AlertType.ERROR);
					en.setTimeout(3000);
					display.setCurrent(en, BFMForm);
					valid = false;
					destroyApp(true);
				}
				if (valid) {
					// Blank was checked above; here a zero in any field, including the int-parsed
					// age, also stops the calculation.
					if (Integer.parseInt(Age_Male_Text.getString()) == 0
							|| Double.parseDouble(ChestText.getString()) == 0
							|| Double.parseDouble(AbdominalText.getString()) == 0
							|| Double.parseDouble(Male_ThighText.getString()) == 0) {
						Alert en = new Alert("Error", " Enter the valid Fields",
								null, AlertType.ERROR);
						en.setTimeout(3000);
						display.setCurrent(en, BFMForm);
						destroyApp(true);
						valid = false;
					}
				}

				if (valid) {
					// skinfolds are entered in inches; the equation takes millimetres
					double skinfolds = (Double.parseDouble(ChestText.getString())
							+ Double.parseDouble(AbdominalText.getString())
							+ Double.parseDouble(Male_ThighText.getString())) * 25.4;
					double skinfoldsSquared = skinfolds * skinfolds;
					// Example: chest 0.5, abdominal 0.8 and thigh 0.6 total 1.9 in, so skinfolds
					// is 48.26 and its square is 2329.03. At age 30 the divisor is 1.10938 -
					// 0.03990 + 0.00373 - 0.00772 = 1.06549, and 495 / 1.06549 - 450 ≈ 14.576.
					double malebfp = (495.0 / (1.10938 - (0.0008267 * skinfolds) + (0.0000016 * skinfoldsSquared) - (0.0002574 * Integer
							.parseInt(Age_Male_Text.getString()))) - 450.0);
					String Body_Fat = Double.toString(malebfp);
					// Keeps the first five characters of the text, which truncates rather than
					// rounds: 14.5759... shows as "14.57", and a one-digit result such as
					// 9.1234... shows as "9.123".
					String body = Body_Fat.substring(0, 5);
					BF_Male_Persentage.setString(body);
					// The age picks the band table, while the bands compare the full-precision
					// malebfp, not the truncated text.
					int i = Integer.parseInt(Age_Male_Text.getString());
					
					  // Ages of 19 and below get only this warning. The else branch further down
					  // is still taken because i < 80, but no band matches, so no category alert
					  // follows. The percentage field has already been filled.
					  if (i <= 19) { try { Image img =
					  Image.createImage("/Man32.png"); Alert A = new Alert(
					  "Male Body Fat", " Age must be gretar than 19 for Male",
					  img, AlertType.WARNING); A.setTimeout(3000);
					  display.setCurrent(A, BFMForm); destroyApp(false); }
					  catch (Exception e) {
					  
					  } }
					  
					  // From 80 up only the warning is shown. Ages 20-40, 41-60 and 61-79 each
					  // have four contiguous bands (under, healthy, above, obese) that cover every
					  // value, so exactly one alert appears. Example: 14.576 at age 30 falls in 8
					  // <= x < 19, the healthy band.
					  if (i >= 80) { try { Image img =
					  Image.createImage("/Man32.png"); Alert A = new Alert(
					  "Male Body fat", " Age must be less than 80 for Male",
					  img, AlertType.WARNING); A.setTimeout(3000);
					  display.setCurrent(A, BFMForm); } catch (Exception e) { }
					  } else { if (i >= 20 && i <= 40) { if (malebfp < 8) {
					  // Passing BFMForm as the next screen returns the user to the male form after
					  // the alert is dismissed, with inputs and result still in place.
					  Alert A = new Alert("Male Body Fat",
					  "Body Fat is Under-weight,\n" + body +
					  "% For\n Age 20-40", null, AlertType.WARNING);
					  A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); destroyApp(false); } else
					  if (malebfp >= 8 && malebfp < 19) { Alert A = new
					  Alert("Male Body Fat",
					  "Body Fat comes in Healthy Range,\n" + body + "% For\n" + " Age 20 to 40",
					  null, AlertType.WARNING);
					  A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } else if (malebfp >= 19
					  && malebfp < 25) { Alert A = new Alert("Male Body Fat",
					  "Body Fat Exceeds Healthy range," +
					  "it must be in between 8-19% to reach  Healthy range.\n Calculated Body fat is "
					  + body + "% For\n" + " Age 20 to 40", null,
					  AlertType.WARNING); A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } else if (malebfp >=
					  25) { Alert A = new Alert("Male Body Fat",
					  "Body Fat shows Obesity,\n " + body +
					  "% For\n Age 20 to 40", null, AlertType.WARNING);
					  A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } } else if (i >= 41 && i
					  <= 60) { if (malebfp < 11) { Alert A = new
					  Alert("Male Body Fat",
					  "Body Fat is Under-Weight,\n " + body +
					  "% For\n Age 41 to 60", null, AlertType.WARNING);
					  A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } else if (malebfp >=
					  11 && malebfp < 22) { Alert A = new Alert("Male Body Fat",
					  "Body Fat comes in Healthy Range,\n  " + body +
					  "% For\n Age 41 to 60", null, AlertType.WARNING);
					  A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } else if (malebfp >=
					  22 && malebfp < 27) { Alert A = new
					  Alert("Male Body Fat",
					  "Body Fat Exceeds Healthy range, it must be in between 11-22% to reach  Healthy range.\n Calculated Body fat is  "
					  + body + "% For\n  Age 41 to 60", null,
					  AlertType.WARNING); A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } else if (malebfp >=
					  27) { Alert A = new Alert("Male Body Fat",
					  "Body Fat shows Obesity,\n" + body +
					  "% For\n Age 41 to 60", null, AlertType.WARNING);
					  A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } } else if (i >= 61 && i
					  <= 79) { if (malebfp < 13) { Alert A = new Alert("Male Body Fat",
					  "Body Fat is Under-Weight,\n" + body +
					  "% For\n Age 61 to 79", null, AlertType.WARNING);
					  A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } else if (malebfp >=
					  13 && malebfp < 25) { Alert A = new Alert("Male Body Fat",
					  "Body Fat comes Healthy Range,\n" + body +
					  "% For\n Age 61 to 79", null,
					  AlertType.CONFIRMATION); A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } else if (malebfp >=
					  25 && malebfp < 30) { Alert A = new
					  Alert("Male Body Fat",
					  "Body Fat Exceeds Healthy range it must be in between 13-25% to reach  Healthy range.\n Calculated Body fat is "
					  + body + "% For\n Age 61 to 79", null,
					  AlertType.WARNING); A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } else if (malebfp >=
					  30) { Alert A = new Alert("Male Body Fat",
					  "Body Fat shows Obesity,\n" + body +
					  "% For\n Age 61 to 79", null, AlertType.WARNING);
					  A.setTimeout(Alert.FOREVER);
					  display.setCurrent(A, BFMForm); } } }
					 
				}
			} // NumberFormatException Use for incorrect data types entered in
				// the form.
			catch (NumberFormatException a) {
				throw a;
			}
		}

		// Same three steps as the male branch, with 2500 ms error alerts and the female
		// coefficients below.
		if (c == Cmd_Female_Calculate) {
			try {
				if (Age_Female_Text.getString().length() != 0
						&& TricepsText.getString().length() != 0
						&& SupraliacText.getString().length() != 0
						&& Female_ThighText.getString().length() != 0) {
					valid = true;
				} else {
					Alert em = new Alert("Error", "Enter all the    details.",
							null, AlertType.ERROR);
					em.setTimeout(2500);
					display.setCurrent(em, BFFemaleForm);
					valid = false;
					destroyApp(true);
				}
				if (valid == true) {
					if (Integer.parseInt(Age_Female_Text.getString()) == 0
							|| Double.parseDouble(TricepsText.getString()) == 0
							|| Double.parseDouble(SupraliacText.getString()) == 0
							|| Double.parseDouble(Female_ThighText.getString()) == 0) {
						Alert em = new Alert("Error",
								"Enter the valid Field.. ", null,
								AlertType.ERROR);
						em.setTimeout(2500);
						display.setCurrent(em, BFFemaleForm);
						destroyApp(true);
						valid = false;
					}
				}

				if (valid) {
					// skinfolds are entered in inches; the equation takes millimetres
					double skinfolds = (Double.parseDouble(TricepsText.getString())
							+ Double.parseDouble(SupraliacText.getString())
							+ Double.parseDouble(Female_ThighText.getString())) * 25.4;
					double skinfoldsSquared = skinfolds * skinfolds;
					// Example: triceps 0.6, waist 0.7 and thigh 0.9 total 2.2 in, so skinfolds is
					// 55.88 and its square is 3122.57. At age 35 the divisor is 1.0994921 -
					// 0.0554833 + 0.0071819 - 0.004872 = 1.0463188, and 495 / 1.0463188 - 450 ≈
					// 23.087, shown as "23.08".
					double femalebfp = (495.0 / (1.0994921 - (0.0009929 * skinfolds) + (0.0000023 * skinfoldsSquared) - (0.0001392 * Integer
							.parseInt(Age_Female_Text.getString()))) - 450.0);
					String Female_Body_Fat = Double.toString(femalebfp);
					String Fbody = Female_Body_Fat.substring(0, 5);
					BF_Female_Persentage.setString(Fbody);
					int i = Integer.parseInt(Age_Female_Text.getString());

					// As in the male branch, ages up to 19 get only this warning, because no band
					// below matches them.
					if (i <= 19) {
						try {
							Image Fimg = Image.createImage("/Lady32.png");
							Alert f = new Alert("Female Body fat",
									" Age must be gretar than 19 for Female.",
									Fimg, AlertType.WARNING);
							f.setTimeout(3000);
							display.setCurrent(f, BFFemaleForm);

						} catch (Exception e) {
						}
					}

					if (i >= 80) {
						try {
							Image Fimg = Image.createImage("/Lady32.png");
							Alert f = new Alert("Female Body fat",
									" Age must be less than 80 for Female",
									Fimg, AlertType.WARNING);
							f.setTimeout(3000);
							display.setCurrent(f, BFFemaleForm);

						} catch (Exception e) {

						}
					} else {
						// Band edges rise with age: 21/33/39 for 20-40, 23/35/40 for 41-60 and
						// 24/36/42 for 61-79. The example 23.087 at age 35 lands in 21 <= x < 33,
						// the healthy band, which uses an INFO alert.
						if (i >= 20 && i <= 40) {
							if (femalebfp < 21) {
								Alert Fl = new Alert(
										"Female Body Fat",
										"Body Fat is Under-Weight,\n  "
												+ Fbody + "% For\n Age 20 to 40 \n",
										null, AlertType.WARNING);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);
								destroyApp(false);
							} else if (femalebfp >= 21 && femalebfp < 33) {
								Alert Fl = new Alert("Female Body Fat",
										"Body Fat comes in Healthy Range,\n  "
												+ Fbody + "% For\n Age 20 to 40",
										null, AlertType.INFO);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);
							} else if (femalebfp >= 33 && femalebfp < 39) {
								Alert Fl = new Alert("Female Body Fat",
										"Body Fat Exceeds Healthy range, " +
										"it must be in between 21-33% to reach  Healthy range.\n Calculated Body fat is  "
												+ Fbody
												+ "% For\n Age 20 to 40", null,
										AlertType.WARNING);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);

							} else if (femalebfp >= 39) {
								Alert Fl = new Alert("Female Body Fat",
										"Body Fat shows Obesity,\n " + Fbody
												+ "% For\n Age 20 to 40", null,
										AlertType.WARNING);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);
							}
						} else if (i >= 41 && i <= 60) {
							if (femalebfp < 23) {
								Alert Fl = new Alert("Female Body Fat",
										"Body Fat shows Under-Weight,\n  "
												+ Fbody + "% For\n Age 41 to 60",
										null, AlertType.WARNING);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);

							} else if (femalebfp >= 23 && femalebfp < 35) {
								Alert Fl = new Alert("Female Body Fat",
										"Body Fat comes in Healthy Range,\n  "
												+ Fbody + "% For\n Age 41 to 60",
										null, AlertType.INFO);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);
							} else if (femalebfp >= 35 && femalebfp < 40) {
								Alert Fl = new Alert(" Female Body Fat",
										"Body Fat Exceeds Healthy range, " +
										"it must be in between 23-35% to reach  Healthy range.\n Calculated Body fat is  "
												+ Fbody
												+ "% For\n Age 41 to 60", null,
										AlertType.WARNING);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);

							} else if (femalebfp >= 40) {
								Alert Fl = new Alert(" Female Body Fat",
										"Body Fat shows Obesity,\n  " + Fbody
												+ "% For\n Age 41 to 60", null,
										AlertType.WARNING);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);
							}
						} else if (i >= 61 && i <= 79) {
							if (femalebfp < 24) {
								Alert Fl = new Alert("Female Body Fat",
										"Body Fat is Under-Weight,\n  "
												+ Fbody + "% For\n Age 61 to 79",
										null, AlertType.WARNING);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);
							} else if (femalebfp >= 24 && femalebfp < 36) {
								Alert Fl = new Alert("Female Body Fat",
										"Body Fat comes in Healthy Range,\n  "
												+ Fbody + "% For\n Age 61 to 79",
										null, AlertType.INFO);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);

							} else if (femalebfp >= 36 && femalebfp < 42) {
								Alert Fl = new Alert("Female Body Fat",
										"Body Fat Exceeds Healthy range, " +
										"it must be in between 24-36% to reach  Healthy range.\n Calculated Body fat is  "
												+ Fbody
												+ "% For\n Age 61 to 79", null,
										AlertType.WARNING);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);
							} else if (femalebfp >= 42) {
								Alert Fl = new Alert("Female Body Fat",
										"Body Fat shows Obesity,\n " + Fbody
												+ "% For\n Age 61 to 79", null,
										AlertType.WARNING);
								Fl.setTimeout(Alert.FOREVER);
								display.setCurrent(Fl, BFFemaleForm);
							}
						}
					}
				}
			} catch (NumberFormatException a) {
				throw a;
			}
		}
		// Only two inputs are checked here; the unit choice decides the formula below.
		if (c == CmdBMICalculate) {
			try {
				if (HeightText.getString().length() != 0
						&& WeightText.getString().length() != 0)
					valid = true;
				else {
					Alert ia = new Alert("Error", " Enter all the   details.",
							null, AlertType.ERROR);
					ia.setTimeout(3000);
					display.setCurrent(ia, BMIForm);
					valid = false;
					destroyApp(true);

				}

				if (valid) {
					if ((Double.parseDouble(HeightText.getString()) == 0)
							|| (Double.parseDouble(WeightText.getString()) == 0)) {
						Alert ia = new Alert("Error",
								"Enter the valid Field. ", null,
								AlertType.ERROR);
						ia.setTimeout(3000);
						display.setCurrent(ia, BMIForm);
						destroyApp(true);
						valid = false;
					}
				}

				if (valid) {

					double BMI_SUM, HSquare;
					String b;
					int i, j;
					// English units: weight in pounds over height in inches squared, times 703.
					// Example: 154 lb at 70 in gives 154 / 4900 * 703 ≈ 22.094, shown as "22.09"
					// with j = 5.
					if (sys_grp.getSelectedIndex() == 0) {
						HSquare = (Double.parseDouble(HeightText.getString()) * Double
								.parseDouble(HeightText.getString()));
						BMI_SUM = ((Double.parseDouble(WeightText.getString()) / HSquare) * 703);
						b = Double.toString(BMI_SUM);
						i = 0;
						j = 5;
					} else {
						// Metric units: height in centimetres squared, divided by 10000 to give
						// square metres. Example: 70 kg at 175 cm gives 70 / 3.0625 ≈ 22.857,
						// shown as "22.8" with j = 4.
						HSquare = (Double.parseDouble(HeightText.getString()) * Double
								.parseDouble(HeightText.getString()));
						BMI_SUM = (Double.parseDouble(WeightText.getString()) / (HSquare / 10000));
						b = Double.toString(BMI_SUM);
						j = 4;
						i = 0;
					}

					// Math.min keeps the cut inside short texts such as "25.0", whose length is 4.
					String BMI_Percentage = b.substring(i, Math.min(j, b.length()));
					// The six ranges are separate ifs, but they are disjoint and cover every
					// value, so exactly one alert is shown. Both examples above, 22.094 and
					// 22.857, land in 18.5 <= x < 24.9, which is Normal.
					if (BMI_SUM < 18.5) {
						Alert b1 = new Alert("UnderWeight",
								" Your BMI is Low   " + BMI_Percentage + "%",
								null, AlertType.WARNING);
						b1.setTimeout(Alert.FOREVER);
						display.setCurrent(b1, BMIForm);
						destroyApp(false);
					}
					if ((BMI_SUM >= 18.5) && (BMI_SUM < 24.9)) {

						Alert b1 = new Alert("Normal",
								" Your BMI is Normal   " + BMI_Percentage + "%",
								null, AlertType.INFO);
						b1.setTimeout(Alert.FOREVER);

						display.setCurrent(b1, BMIForm);
						destroyApp(false);
					}

					if ((BMI_SUM >= 24.9) && (BMI_SUM < 29.9)) {
						Alert N = new Alert("High",
								"Your BMI shows Obesity   " + BMI_Percentage
										+ "%", null, AlertType.WARNING);
						N.setTimeout(Alert.FOREVER);
						display.setCurrent(N, BMIForm);
					}
					if ((BMI_SUM >= 29.9) && (BMI_SUM < 34.9)) {
						Alert V = new Alert("Very High",
								"BMI shows First stage of Obesity   "
										+ BMI_Percentage + "%", null,
								AlertType.WARNING);
						V.setTimeout(Alert.FOREVER);
						display.setCurrent(V, BMIForm);
					}
					if ((BMI_SUM >= 34.9) && (BMI_SUM < 39.9)) {
						Alert V = new Alert("Very High",
								"BMI shows High level of Obesity   "
										+ BMI_Percentage + "%", null,
								AlertType.WARNING);
						V.setTimeout(Alert.FOREVER);
						display.setCurrent(V, BMIForm);
					}
					if (BMI_SUM >= 39.9) {
						Alert V = new Alert("Very High",
								"BMI shows Severe Obesity   " + BMI_Percentage
										+ "%", null, AlertType.WARNING);
						V.setTimeout(Alert.FOREVER);
						display.setCurrent(V, BMIForm);
					}
				}
			} catch (NumberFormatException a) {
				throw a;
			}
		}
	}

	/**
	 * Builds a new male form on every entry, so earlier inputs and result are discarded and new
	 * Command objects replace the ones commandAction compares against.
	 */
	public void BFmale() {
		try {

			image = Image.createImage("/Man32.png");
			imageItem = new ImageItem(null, image, ImageItem.LAYOUT_LEFT
					| ImageItem.LAYOUT_NEWLINE_BEFORE | ImageItem.LAYOUT_NEWLINE_AFTER, "My Image");
		} catch (Exception e) {
		}
		BFMForm = new Form(" Acme Body Fat for Male");
		BFMForm.append(imageItem);
		Cmd_Male_Calculate = new Command("Calculate", Command.OK, 1);
		Cmd_Male_Back = new Command("Back", Command.BACK, 1);
		Cmd_Male_Clear = new Command("Clear All", Command.BACK, 2);
		// The age field is NUMERIC with room for two characters. The bands in commandAction treat
		// 19 and below, and 80 and above, as outside the tables.
		Age_Male_Text = new TextField("Age", "", 2, TextField.NUMERIC);
		ChestText = new TextField("Chest (inches)", "", 10, TextField.DECIMAL);
		AbdominalText = new TextField("Abdominal (inches)", "", 10,
				TextField.DECIMAL);
		Male_ThighText = new TextField("Thigh (inches)", "", 10,
				TextField.DECIMAL);
		
		// This field is read-only for the user and holds the truncated percentage written by the
		// Calculate handler.
		BF_Male_Persentage = new TextField("%Body fat   ", "", 25,
				TextField.UNEDITABLE);
		BFMForm.setCommandListener(this);
		BFMForm.addCommand(Cmd_Male_Clear);
		BFMForm.addCommand(Cmd_Male_Calculate);
		BFMForm.addCommand(Cmd_Male_Back);
		BFMForm.append(Age_Male_Text);
		BFMForm.append(ChestText);
		BFMForm.append(AbdominalText);
		BFMForm.append(Male_ThighText);
		BFMForm.append(BF_Male_Persentage);
		display.setCurrent(BFMForm);
	}
	

	/**
	 * Same layout and rebuild-on-entry behaviour as BFmale, with triceps, waist and thigh inputs
	 * feeding the female formula.
	 */
	public void BFFemale() {
		try {
			image = Image.createImage("/Lady32.png");
			imageItem = new ImageItem(null, image, ImageItem.LAYOUT_LEFT
					| ImageItem.LAYOUT_NEWLINE_BEFORE | ImageItem.LAYOUT_NEWLINE_AFTER, "");
		} catch (Exception e) {
		}
		BFFemaleForm = new Form(" Acme Body Fat for Female");
		BFFemaleForm.append(imageItem);
		Cmd_Female_Calculate = new Command("Calculate", Command.OK, 1);
		Cmd_Female_Back = new Command("Back", Command.BACK, 1);
		Cmd_Female_Clear = new Command("Clear All", Command.BACK, 2);
		Age_Female_Text = new TextField("Age", "", 2, TextField.NUMERIC);
		TricepsText = new TextField("Triceps (inches)", "", 10,
				TextField.DECIMAL);
		SupraliacText = new TextField("Waist (inches)", "", 10,
				TextField.DECIMAL);
		Female_ThighText = new TextField("Thigh (inches)", "", 10,
				TextField.DECIMAL);
		BF_Female_Persentage = new TextField("%Body fat  ", "", 25,
				TextField.UNEDITABLE);
		BFFemaleForm.addCommand(Cmd_Female_Calculate);
		BFFemaleForm.addCommand(Cmd_Female_Clear);
		BFFemaleForm.addCommand(Cmd_Female_Back);
		BFFemaleForm.append(Age_Female_Text);
		BFFemaleForm.append(TricepsText);
		BFFemaleForm.append(SupraliacText);
		BFFemaleForm.append(Female_ThighText);
		BFFemaleForm.append(BF_Female_Persentage);
		BFFemaleForm.setCommandListener(this);
		display.setCurrent(BFFemaleForm);	}

	/**
	 * Called when the unit system changes, so figures typed for one unit are never computed under
	 * the other.
	 */
	public void clear_BMI_fields() {
		WeightText.setString("");
		HeightText.setString("");
	}

	/**
	 * Registered on both the BMI and About forms, but only changes to the unit choice act.
	 * Example: switching to metric after typing 70 in inches would otherwise read it as 70 cm.
	 */
	public void itemStateChanged(Item i) {
		// Relabel the fields for the selected unit system and clear them
		if (i == sys_grp) {
			if (sys_grp.getSelectedIndex() == 0) {
				WeightText.setLabel("Weight (lbs)");
				HeightText.setLabel("Height (inch)");
			} else {
				WeightText.setLabel("Weight (kg)");
				HeightText.setLabel("Height (cm)");
			}
			clear_BMI_fields();
		}
	}

	/**
	 * Rebuilt on each visit; its Back command returns to the main form through commandAction.
	 */
	public void AboutUS_Form() {

		titleItem = new StringItem("Acme Flab Monitor", "Release 1.0 ");
		copyrightItem = new StringItem(
				"©2007 Acme Software Ltd", "All rights reserved");
		contactItem = new StringItem("Contact:",
				"info@acme.example www.acme.example");
		About_Form = new Form("About Company...");
		About_Form.append(titleItem);
		About_Form.append(copyrightItem);
		About_Form.append(contactItem);
		Cmd_Back = new Command("Back", Command.OK, 1);
		About_Form.addCommand(Cmd_Back);
		About_Form.setCommandListener(this);
		About_Form.setItemStateListener(this);
		display.setCurrent(About_Form);

	}

	/**
	 * The alert is shown without a next screen, so after dismissal the display returns to the
	 * screen that was current before it. That is the main form, the only form carrying helpCmd.
	 */
	public void HelpFuction() {
		Alert h = new Alert(
				"Help",
				"Please refer \n"
						+ "'Terms of use' &'Help' information in the product documentation provided with "
						+ "the application download; before using the application.<End>",
				null, AlertType.INFO);
		h.setTimeout(Alert.FOREVER);
		display.setCurrent(h);
		destroyApp(true);

	}

	/**
	 * Always opens in English units: the popup starts on index 0 and the height and weight labels
	 * read inches and pounds to match. The item-state listener relabels and clears the fields when
	 * the unit is switched.
	 */
	public void BMI() {
		try {
			image = Image.createImage("/MF32.png");
			imageItem = new ImageItem(null, image, ImageItem.LAYOUT_LEFT
					| ImageItem.LAYOUT_NEWLINE_BEFORE | ImageItem.LAYOUT_NEWLINE_AFTER,
					"My Image");
		} catch (Exception e) {
		}
		BMIForm = new Form(" Acme BMI Calculator");
		BMIForm.append(imageItem);
		CmdBMICalculate = new Command("Calculate", Command.OK, 1);
		Cmd_BMI_Clear = new Command("Clear All", Command.OK, 1);
		CmdBMIBack = new Command("Back", Command.BACK, 1);
		HeightText = new TextField("Height (inch)", "", 10, TextField.DECIMAL);
		WeightText = new TextField("Weight (lbs)", "", 10, TextField.DECIMAL);
		try {
			String[] sys_mu = { "  English ", "  Metric " };
			Image[] imgsyst = { Image.createImage("/A_2.png"),
					Image.createImage("/A_4.png") };
			sys_grp = new ChoiceGroup(" Select Measurement Unit",
					ChoiceGroup.POPUP, sys_mu, imgsyst);
		} catch (IOException e) {

			System.err.println("Unable to locate or read .png file");
		}
		BMIForm.addCommand(CmdBMICalculate);
		BMIForm.addCommand(Cmd_BMI_Clear);
		BMIForm.addCommand(CmdBMIBack);
		BMIForm.append(sys_grp);
		BMIForm.append(HeightText);
		BMIForm.append(WeightText);
		BMIForm.setCommandListener(this);
		BMIForm.setItemStateListener(this);
		display.setCurrent(BMIForm);
	}

	/**
	 * Nothing is released on pause. Because firsttime is already false, the resumed startApp
	 * reuses the existing main form.
	 */
	public void pauseApp() {
	}

	
	/**
	 * Releases nothing and returns at once whatever the flag; the persisted counter is saved in
	 * commandAction, not here.
	 */
	public void destroyApp(boolean unconditional) {
	}

}
