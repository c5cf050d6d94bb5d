/*
 * Drives the MIDlet through Phone, pressing its commands and reading the screen, and checks the
 * funcs helpers against values put in place with writeinfo. The MIDlet starts once for the class
 * and @Before returns to the main form, so stored values outlive a test, and several tests write
 * the values they depend on first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// The on-phone jobs, pressed in the running MIDlet, and the rules they rest on
public class PhoneTest {

	@BeforeClass
	public static void start() throws Exception {

		Phone.start();
	}

	@Before
	public void home() throws Exception {

		Phone.home();
	}

	@Test
	public void startMakesAndKeepsTheSessionIdAndShowsTheMainForm() throws Exception {

		String id = funcs.readinfo("sessid");
		assertEquals(MainCanvas.sess, id);
		// isgoodstring gives -1 only for a string of digits, so the session id must be all digits.
		assertEquals(-1, funcs.isgoodstring(id));
		assertEquals("[img]\r\nНомер адресата:=\nСообщение:=\n[img]", Phone.screen());
		assertEquals("Отправить Инфо Операторы Настройки Обновление Поддержка О программе Выход",
			MainCanvas.cmd_snd.getLabel() + " " + MainCanvas.cmd_info.getLabel() + " " + MainCanvas.cmd_opers.getLabel() + " "
			+ MainCanvas.cmd_options.getLabel() + " " + MainCanvas.cmd_update.getLabel() + " " + MainCanvas.cmd_podderjka.getLabel() + " "
			+ MainCanvas.cmd_about.getLabel() + " " + MainCanvas.cmd_exit.getLabel());
	}

	@Test
	public void sendWithAnEmptyMessageAlerts() throws Exception {

		FS.setString(MainCanvas.id_number, "+79161234567");
		assertEquals("Пустое поле сообщения!", Phone.alert(MainCanvas.cmd_snd));
	}

	@Test
	public void settingsShowDefaultsAndAreSaved() throws Exception {

		// With both prices stored empty, the settings form shows its defaults, 8 and 1.
		funcs.writeinfo("cenamb", "");
		funcs.writeinfo("cenasms", "");
		Command save = MainCanvas.cmd_ok;
		String s = Phone.open(MainCanvas.cmd_options, "Цена 1 смс");
		assertTrue(s, s.contains("Цена 1мб. траффика, р.:=8\nЦена 1 смс, р.:=1\n"));
		// open waits only for the text and a new Back, so this waits until the form's own OK
		// exists before pressing it.
		Phone.waitFor(() -> MainCanvas.cmd_ok != save);
		FS.setString(MainCanvas.id_mail, "me@mail.example");
		FS.setString(MainCanvas.id_cenamb, "5");
		FS.setString(MainCanvas.id_cenasms, "3");
		Phone.toMain(MainCanvas.cmd_ok);
		assertEquals("me@mail.example 5 3", funcs.readinfo("mail") + " " + funcs.readinfo("cenamb") + " " + funcs.readinfo("cenasms"));
		s = Phone.open(MainCanvas.cmd_options, "Цена 1 смс");
		assertTrue(s, s.contains("смс:=me@mail.example\nЦена 1мб. траффика, р.:=5\nЦена 1 смс, р.:=3\n"));
	}

	@Test
	public void infoShowsCountTrafficAndSavingWhenNotNegative() throws Exception {

		funcs.writeinfo("count", "10");
		funcs.writeinfo("traff", "2048");
		funcs.writeinfo("cenasms", "2");
		funcs.writeinfo("cenamb", "8");
		String s = Phone.open(MainCanvas.cmd_info, "GPRS = 8 руб.");
		// 10 SMS at 2 each cost 20 and GPRS is shown as 8, so the saving shown is 12; with prices
		// 1 and 20 below, the saving would be negative and the line is left out.
		assertTrue(s, s.startsWith("[img]\r\nВами отослано 10 SMS\r\nИзрасходовано~ 2 кб.\r\nЭкономия на сообщениях более 12 руб.*"));
		Phone.home();
		funcs.writeinfo("cenasms", "1");
		funcs.writeinfo("cenamb", "20");
		s = Phone.open(MainCanvas.cmd_info, "Израсходовано");
		assertFalse(s, s.contains("Экономия"));
	}

	@Test
	public void supportAndAboutShowTheirScreens() throws Exception {

		String s = Phone.open(MainCanvas.cmd_podderjka, "Спасибо всем откликнувшимся.");
		assertTrue(s, s.startsWith("[img]Те, кому программа полезна"));
		Phone.home();
		s = Phone.open(MainCanvas.cmd_about, "Инфо-поддержка");
		assertTrue(s, s.startsWith("[img]Cheap SMS Version 2.1\r\nDevStudio © 2006\r\n"));
		// Splitting on [img] gives one piece more than there are markers, so this counts five
		// images.
		assertEquals(5, s.split("\\[img\\]").length - 1);
	}

	@Test
	public void backReturnsToTheMainForm() throws Exception {

		Phone.open(MainCanvas.cmd_info, "Израсходовано");
		Phone.toMain(MainCanvas.cmd_close);
		assertEquals("[img]\r\nНомер адресата:=\nСообщение:=\n[img]", Phone.screen());
	}

	@Test
	public void encodAndDecodRoundTripCyrillic() throws Exception {

		String text = "Привет, Мир! abc яА";
		String sent = funcs.encod(text);
		// Each Cyrillic letter becomes # and its four-digit char code, such as 1055 for П; Latin
		// letters, digits and punctuation pass through.
		assertEquals("#1055#1088#1080#1074#1077#1090, #1052#1080#1088! abc #1103#1040", sent);
		assertEquals(text, funcs.decod(sent));
	}

	@Test
	public void gettraffAtItsBounds() throws Exception {

		// Below 1024 bytes are shown, from 1024 kilobytes, from 1048576 megabytes, by integer
		// division, so 1048575 is 1023 кб.; an empty value counts as 0.
		String[][] cases = {{"", "0 б."}, {"1023", "1023 б."}, {"1024", "1 кб."}, {"1048575", "1023 кб."}, {"1048576", "1 мб."}};
		for (int i = 0; i < cases.length; i++) {
			funcs.writeinfo("traff", cases[i][0]);
			assertEquals(cases[i][1], funcs.gettraff());
		}
	}

	@Test
	public void isgoodstringTakesDigitsOnly() throws Exception {

		assertEquals(-1, funcs.isgoodstring("0123456789"));
		assertEquals(0, funcs.isgoodstring(""));
		assertEquals(0, funcs.isgoodstring("12a4"));
		assertEquals(0, funcs.isgoodstring("+7"));
	}

}
