/*
 * Wraps one MIDP HttpConnection and the streams it opens, turning every exception into a status
 * value or an empty string instead of throwing. Calls follow the connection's own order: open,
 * then setRequestMethod and setRequestProperty, then write for any body, then request to get the
 * status code and open the response stream, readResponse to drain it, and close to release it all.
 * The three public fields carry that state between calls. open, isOpen and write use -1 for
 * success and 0 for failure.
 */
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HttpHelper {

	public HttpConnection connection = null;
	public OutputStream outputStream = null;
	public InputStream inputStream = null;

	// Returns -1 on success, 0 on failure
	public int open(String url) {

		int result = 0;

		try {

			connection = (HttpConnection) Connector.open(url);
			// Set only after Connector.open returns, so a throw leaves the result at 0.
			result = -1;
		} catch(Exception e) {
			connection = null;
			result = 0;
		}

		return result;
	}

	public int isOpen() {

		return (connection != null ? -1 : 0);
	}

	public void close() {

		try {
			// Streams are closed before the connection and nulled, so a later write opens a fresh
			// output stream.
			if (inputStream != null) { inputStream.close(); inputStream = null; }
			if (outputStream != null) { outputStream.close(); outputStream = null; }
			connection.close();
			connection = null;
		} catch(Exception e) {
			connection = null;
		}
	}

	public void setRequestProperty(String key, String value) {

		try {
			connection.setRequestProperty(key,value);
		} catch(Exception e) {
		}
	}

	public void setRequestMethod(String key) {

		try {
			connection.setRequestMethod(key);
		} catch(Exception e) {
		}
	}

	public String getHeaderField(String key) {

		String result;

		try {
			result = connection.getHeaderField(key);

			// A missing header becomes "", so callers can compare the result without a null check.
			if (result == null) { result = ""; }

		} catch(Exception e) {
			result = "";
		}

		return result;
	}

	// Returns -1 on success, 0 on failure
	public int write(String data) {

		int result = 0;

		try {

			// Opened on the first write and reused, so several writes append to the same request
			// body.
			if (outputStream == null)
				outputStream = connection.openOutputStream();

			// getBytes uses the platform's default encoding.
			outputStream.write(data.getBytes());
			result = -1;
		} catch (Exception e) {
			result = 0;
			outputStream = null;
		}

		return result;
	}

	// Returns the HTTP response code, or -1 on failure
	public int request() {

		int result = 0;

		try {

			// Asking for the response code sends the request, so any body must already have been
			// written.
			result = connection.getResponseCode();
			inputStream = connection.openInputStream();

		} catch(Exception e) {
			result = -1;
		}

		return result;
	}

	public String readResponse() {

		String result;
		StringBuffer buffer = new StringBuffer();
		int ch;

		try {

			// Each byte becomes one char, so only single-byte text comes out unchanged; byte 0xC3
			// becomes U+00C3.
			while ((ch = inputStream.read()) != -1)
				buffer.append((char)ch);

			result = buffer.toString();

		} catch (Exception e) {
			// Anything read before the exception is dropped.
			result = "";
		}

		return result;
	}

}
