// A stand-in for the SMS gateway http://smsgate.example/sp/sms_m.php, which can't be had here.
// It answers the phone's posts from its own small tables; in place of mailing a message to the
// operator's e-mail gateway it appends it to the outbox file.
// Start: java stubs/SmsGateway.java <port> [outbox file] [newest version] [blocked sessid]
// and point the phone at it: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsGateway {

	// name, number prefixes, e-mail gateway ("" for none)
	static final String[][] OPERATORS = {
		{"МТС", "7910 7915 7916 7917 7919", "sms.mts.example"},
		{"Билайн", "7903 7905 7906 7909", "sms.beeline.example"},
		{"Мегафон", "7920 7921 7922", ""},
	};

	static Path outbox;
	static String version, blocked;

	public static void main(String[] args) throws Exception {

		outbox = Paths.get(args.length > 1 ? args[1] : "outbox.txt");
		version = (args.length > 2 ? args[2] : "2.1");
		blocked = (args.length > 3 ? args[3] : null);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		// the phone comes as to a proxy, with the absolute URL: its path still finds this context
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] answer = answer(body).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		System.out.println("SMS gateway stand-in on port " + args[0] + ", outbox " + outbox.toAbsolutePath());
	}

	static String answer(String body) {

		// the values come form-encoded, with Cyrillic letters as #NNNN
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		String id = form.getOrDefault("id", "");
		if (id.equals("opers")) {
			StringBuilder names = new StringBuilder("@");
			for (String[] operator : OPERATORS) names.append(encode(operator[0])).append('@');
			return names.toString();
		}
		if (id.equals("c")) return (older(form.getOrDefault("v", "0"), version) ? "NewVerYes" : "NewVerNo");
		if (!id.equals("s")) return "";
		String number = form.getOrDefault("n", "");
		if (blocked != null && blocked.equals(form.get("sessid"))) return "Blocked";
		if (!number.matches("\\+?[0-9]+")) return "BadNumber";
		String[] operator = operatorOf(number.replace("+", ""));
		if (operator == null) return "DefNotFound";
		if (operator[2].isEmpty()) return "ShluzNotFoun";
		String line = number + "\t" + form.getOrDefault("m", "") + "\t" + decode(form.getOrDefault("b", "")) + "\n";
		try {
			Files.write(outbox, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			return "SendError@" + number + "&";
		}
		return "SendOk@" + number + "&";
	}

	static String[] operatorOf(String digits) {

		for (String[] operator : OPERATORS)
			for (String prefix : operator[1].split(" "))
				if (digits.startsWith(prefix)) return operator;
		return null;
	}

	static boolean older(String v, String than) {

		String[] a = v.split("\\."), b = than.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = (i < a.length ? Integer.parseInt(a[i]) : 0), y = (i < b.length ? Integer.parseInt(b[i]) : 0);
			if (x != y) return x < y;
		}
		return false;
	}

	static String encode(String s) {

		StringBuilder r = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c >= 1040 && c <= 1103) r.append('#').append((int) c);
			else r.append(c);
		}
		return r.toString();
	}

	static String decode(String s) {

		Matcher m = Pattern.compile("#([0-9]{4})").matcher(s);
		StringBuffer r = new StringBuffer();
		while (m.find()) m.appendReplacement(r, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1)))));
		return m.appendTail(r).toString();
	}

}
