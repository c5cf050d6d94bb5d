/*
 * Runs the Send, Operators and Update commands of the running MIDlet against two local gateway
 * processes started from stubs/SmsGateway.java, one reporting version 2.1 and one 2.2. The phone
 * reaches them through the HTTP proxy system properties, so a test picks a gateway by setting the
 * proxy port, and @Before goes home and points it back at the 2.1 one. Sent messages are checked
 * in the temporary outbox file the gateway appends to.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Send, Operators and Update, from the running MIDlet to the gateway stand-in in stubs/
public class GatewayTest {

	static File outbox;
	static int port, newerPort;
	static Process gateway, newerGateway;

	/**
	 * Port 0 lets the system pick a free port; the socket is closed on return, so a test can also
	 * use the port as one nobody listens on.
	 */
	static int freePort() throws Exception {

		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	// starts the stand-in and waits for the line it prints when it listens
	static Process gateway(int port, String version) throws Exception {

		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SmsGateway.java",
			"" + port, outbox.getPath(), version).redirectErrorStream(true).start();
		// Reading one line blocks until the process prints that it listens, so no post is made
		// before the server is up.
		new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
		return p;
	}

	static void proxy(int port) {

		System.setProperty("http.proxyPort", "" + port);
	}

	@BeforeClass
	public static void start() throws Exception {

		outbox = File.createTempFile("outbox", ".txt");
		port = freePort();
		gateway = gateway(port, "2.1");
		newerPort = freePort();
		newerGateway = gateway(newerPort, "2.2");
		System.setProperty("http.proxyHost", "127.0.0.1");
		Phone.start();
	}

	@AfterClass
	public static void stop() {

		gateway.destroy();
		newerGateway.destroy();
	}

	@Before
	public void home() throws Exception {

		Phone.home();
		proxy(port);
	}

	@Test
	public void aCyrillicMessageIsSent() throws Exception {

		int count = S.parseInt(funcs.readinfo("count")), traff = S.parseInt(funcs.readinfo("traff"));
		FS.setString(MainCanvas.id_number, "+79161234567");
		FS.setString(MainCanvas.id_text, "Привет, мир! 2+2=4 & 100%");
		// The number starts with 7916, a prefix the gateway maps to an operator with an e-mail
		// gateway, so the send succeeds and a line goes to the outbox.
		assertEquals("Отправлено на +79161234567!", Phone.alert(MainCanvas.cmd_snd));
		Phone.waitFor(() -> FS.getString(MainCanvas.id_text).equals(""));
		assertEquals(count + 1, S.parseInt(funcs.readinfo("count")));
		assertTrue(S.parseInt(funcs.readinfo("traff")) > traff);
		String sent = new String(Files.readAllBytes(outbox.toPath()), StandardCharsets.UTF_8);
		// The outbox line is the number, a tab, the m field (empty here), a tab and the decoded
		// text; endsWith allows lines from earlier sends before it.
		assertTrue(sent, sent.endsWith("+79161234567\t\tПривет, мир! 2+2=4 & 100%\n"));
	}

	@Test
	public void aRefusalOfTheGatewayIsShown() throws Exception {

		FS.setString(MainCanvas.id_number, "*100#");
		FS.setString(MainCanvas.id_text, "text");
		// "*100#" fails the gateway's number pattern, so it answers BadNumber and the text field
		// keeps its text.
		assertEquals("Неверный номер", Phone.alert(MainCanvas.cmd_snd));
		assertEquals("text", FS.getString(MainCanvas.id_text));
	}

	@Test
	public void anUnreachableGatewayIsHostNotFound() throws Exception {

		proxy(freePort());
		FS.setString(MainCanvas.id_number, "+79161234567");
		FS.setString(MainCanvas.id_text, "text");
		assertEquals("Хост не найден", Phone.alert(MainCanvas.cmd_snd));
	}

	@Test
	public void operatorsAreListed() throws Exception {

		String s = Phone.open(MainCanvas.cmd_opers, "Если вы не нашли");
		assertTrue(s, s.contains("Поддерживаемые операторы: \r\nМТС\r\nБилайн\r\nМегафон\r\nЕсли"));
	}

	@Test
	public void updateAnswersBothWays() throws Exception {

		assertEquals("У вас последняя версия программы!", Phone.alert(MainCanvas.cmd_update));
		proxy(newerPort);
		assertTrue(Phone.alert(MainCanvas.cmd_update).startsWith("Появилась новая версия программы."));
	}

}
