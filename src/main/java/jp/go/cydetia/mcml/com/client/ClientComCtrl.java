/*
 * Every call builds the multipart body, opens a new connection, sends the body and reads the whole
 * reply into memory. It then stores any session cookie and splits the reply into its xml and
 * binary parts. The connection is disconnected on every path, including exceptions. The shorter
 * overloads pass null for the parts they lack. mCookie is the only state kept between calls;
 * because it is volatile, a cookie stored by one thread is seen by a request on another.
 */
package jp.go.cydetia.mcml.com.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.util.ByteArrayDataSource;

/**
 * Posts MCML and binary data to a server as a multipart/mixed body and reads the multipart reply.
 * The session cookie the server sets is kept and sent again with every later request of this
 * instance, so the requests of one divided recognition reach the same utterance.
 */
public class ClientComCtrl {

	/**
	 * Ten seconds each to connect and to wait for data; either timeout surfaces as an IOException
	 * from request.
	 */
	private static final int CONNECT_TIMEOUT_IN_MILLIS = 10000;
	private static final int READ_TIMEOUT_IN_MILLIS = 10000;

	private volatile String mCookie;

	public ResponseData request(String url, String mcml)
			throws MalformedURLException, IOException, MessagingException {
		return request(url, mcml, null);
	}

	public ResponseData request(String url, byte[] binary)
			throws MalformedURLException, IOException, MessagingException {
		return request(url, null, binary);
	}

	public ResponseData request(String url)
			throws MalformedURLException, IOException, MessagingException {
		return request(url, null, null);
	}

	/**
	 * A null mcml or binary leaves out its part; with neither, the body is empty. A missing
	 * resource throws FileNotFoundException, as HttpURLConnection does.
	 */
	public ResponseData request(String url, String mcml, byte[] binary)
			throws MalformedURLException, IOException, MessagingException {
		MimeMultipart multipart = new MimeMultipart("mixed");
		if (mcml != null) {
			multipart.addBodyPart(createPart("text/xml; charset=utf-8", mcml.getBytes("UTF-8")));
		}
		if (binary != null) {
			multipart.addBodyPart(createPart("application/octet-stream", binary));
		}

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setConnectTimeout(CONNECT_TIMEOUT_IN_MILLIS);
			connection.setReadTimeout(READ_TIMEOUT_IN_MILLIS);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			if (mCookie != null) {
				connection.setRequestProperty("Cookie", mCookie);
			}
			// The header carries the boundary that separates the parts, so it is set only when
			// parts exist. unfold puts a folded header value back on one line.
			if (multipart.getCount() > 0) {
				connection.setRequestProperty("Content-Type", MimeUtility.unfold(multipart.getContentType()));
			}
			// The output stream is opened and closed even with no parts, so an empty POST still
			// goes out.
			OutputStream out = connection.getOutputStream();
			if (multipart.getCount() > 0) {
				multipart.writeTo(out);
			}
			out.close();

			// getInputStream throws on error statuses such as 404 or 500, so a cookie is stored
			// only from a successful reply.
			byte[] body = readAll(connection.getInputStream());
			String cookie = connection.getHeaderField("Set-Cookie");
			if (cookie != null) {
				// Only the name=value pair is kept: "SID=abc; Path=/" becomes "SID=abc".
				mCookie = cookie.split(";", 2)[0];
			}
			String contentType = connection.getContentType();
			// An empty body or an absent content type gives a ResponseData with both parts null.
			if (body.length == 0 || contentType == null) {
				return new ResponseData(null, null);
			}

			String xml = null;
			byte[] binaryData = null;
			MimeMultipart reply = new MimeMultipart(new ByteArrayDataSource(body, contentType));
			for (int i = 0; i < reply.getCount(); i++) {
				BodyPart part = reply.getBodyPart(i);
				// Any part that is not text/xml counts as binary. With two parts of one kind, the
				// later one wins.
				if (part.isMimeType("text/xml")) {
					xml = (String) part.getContent();
				} else {
					binaryData = readAll(part.getInputStream());
				}
			}
			return new ResponseData(xml, binaryData);
		} finally {
			connection.disconnect();
		}
	}

	private static MimeBodyPart createPart(String contentType, byte[] content) throws MessagingException {
		InternetHeaders headers = new InternetHeaders();
		headers.setHeader("Content-Type", contentType);
		return new MimeBodyPart(headers, content);
	}

	/**
	 * Reads to end of stream in 8 KB chunks and closes the stream even if a read fails.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
