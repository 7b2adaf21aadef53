/*
 * Finds a routing server for the client. update posts an XML request, built from a URI and an
 * optional location, to each configured address in turn, parses the first usable reply, and keeps
 * the returned server entries sorted by ascending score. getCurrentServer and getCurrentUrl read
 * the head of that list, and getNextUrl drops the head to fall back to the next entry, so the
 * readers return null until an update has succeeded. The single shared instance runs update and
 * the readers under its own lock, while isUpdating reads a volatile flag without taking it.
 */
package com.zenrotro.multi;

import android.location.Location;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public class ActiveRoutingServerManager {

	private static final String TAG = "voicetra4u.ars_manager";
	private static final boolean LOCAL_LOGV = false;

	private static final ActiveRoutingServerManager INSTANCE = new ActiveRoutingServerManager();

	/**
	 * Addresses are tried in this order, and the first one that yields an XML reply ends the
	 * search.
	 */
	private static final String[] SERVER_URLS = {
			"https://ars-a.example/ActiveRoutingServer/ActiveRoutingServer",
			"https://ars-b.example/ActiveRoutingServer/ActiveRoutingServer",
			"https://203.0.113.10/ActiveRoutingServer/ActiveRoutingServer",
	};

	/**
	 * Written into the request body itself rather than as HTTP headers, so the XML travels as one
	 * text/xml part between Boundary delimiters.
	 */
	private static final String MULTIPART_HEADER =
			"Content-Type: multipart/mixed; boundary=\"Boundary\"\r\n"
			+ "\r\n"
			+ "--Boundary\r\n"
			+ "Content-Type: text/xml;charset=utf-8\r\n"
			+ "Content-Transfer-Encoding: 7bit\r\n"
			+ "\r\n";
	private static final String MULTIPART_FOOTER = "\r\n--Boundary\r\n";

	private ServerScoreComparator mServerScoreComparator = new ServerScoreComparator();

	/**
	 * Volatile so that other threads can poll isUpdating without waiting on the lock, which update
	 * holds for the whole network round trip.
	 */
	private volatile boolean mUpdating;

	/**
	 * Sorted by ascending score after each successful update, and index 0 is the current server.
	 * Guarded by this object's lock.
	 */
	private List<ActiveRoutingServerResponse.ServerTag> mServerTags =
	        new ArrayList<ActiveRoutingServerResponse.ServerTag>();

	/**
	 * Applies to every address tried, so an address that does not answer can cost up to 10 seconds
	 * to connect before the next one is tried.
	 */
	private static final int CONNECT_TIMEOUT_IN_MILLIS = 10000;
	private static final int READ_TIMEOUT_IN_MILLIS = 10000;

	public static ActiveRoutingServerManager getInstance() {
		return INSTANCE;
	}

	private ActiveRoutingServerManager() {
	}

	/**
	 * Returns the parsed response, or null when every address fails or the reply cannot be parsed.
	 * When no address answers, the server list is emptied. When parsing throws, the list from the
	 * previous update is left as it was.
	 */
	public synchronized ActiveRoutingServerResponse update(String uri, Location location) {
		mUpdating = true;
		String requestXml = new ActiveRoutingServerRequest(uri, location).getRequestXml();
		try {
			String xml = null;
			// The system property ars.url, a comma-separated list, replaces the built-in addresses.
			for (String serverUrl : System.getProperty("ars.url", String.join(",", SERVER_URLS)).split(",")) {
				xml = executeMultipartPost(serverUrl, requestXml);
				if (xml != null) {
					break;
				}
			}
			if (xml == null) {
				mServerTags.clear();
				return null;
			}

			ActiveRoutingServerResponse response = new ActiveRoutingServerResponse();
			response.parse(xml);

			mServerTags.clear();
			mServerTags.addAll(response.getServerTags());
			// Ascending order puts the lowest score at index 0: scores 0.9, 0.2 and 0.5 become
			// 0.2, 0.5, 0.9.
			Collections.sort(mServerTags, mServerScoreComparator);

			// 第3期環境の除去
			Set<ActiveRoutingServerResponse.ServerTag> removes = new HashSet<ActiveRoutingServerResponse.ServerTag>();
			for (ActiveRoutingServerResponse.ServerTag serverTag : mServerTags) {
				if (serverTag.getUri().startsWith("http://ars-c.example/third")) {
					removes.add(serverTag);
				}
			}
			mServerTags.removeAll(removes);

			return response;
		} catch (UnsupportedEncodingException e) {
			Log.i(TAG, "UTF-8 encoding is not supported");
		} catch (XmlPullParserException e) {
			Log.i(TAG, "xml parse error");
		} catch (IOException e) {
			Log.i(TAG, "io error");
		} finally {
			// Runs on every exit, including the early null return and the caught errors, so the
			// flag never stays set.
			mUpdating = false;
		}
		return null;
	}

	public boolean isUpdating() {
		return mUpdating;
	}

	public synchronized ActiveRoutingServerResponse.ServerTag getCurrentServer() {
		return mServerTags.isEmpty() ? null : mServerTags.get(0);
	}

	public synchronized String getCurrentUrl() {
		return mServerTags.isEmpty() ? null : mServerTags.get(0).getUri();
	}

	/**
	 * Discards the current head and returns the URI of the entry after it. For example, [A, B]
	 * becomes [B] and B's URI is returned. With one entry or none left, it returns null.
	 */
	public synchronized String getNextUrl() {
		String nextUrl = null;
		if (!mServerTags.isEmpty()) {
			mServerTags.remove(0);
			if (!mServerTags.isEmpty()) {
				nextUrl = mServerTags.get(0).getUri();
			}
		}
		return nextUrl;
	}

	/**
	 * Returns only the XML document cut out of the multipart reply. It returns null on any
	 * exception or when either marker is missing, which makes update move on to the next address.
	 */
	private static String executeMultipartPost(String targetUrl, String body) {
		HttpURLConnection connection = null;
		DataOutputStream dos = null;
		BufferedReader reader = null;
		try {
			URL url = new URL(targetUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setConnectTimeout(CONNECT_TIMEOUT_IN_MILLIS);
			connection.setReadTimeout(READ_TIMEOUT_IN_MILLIS);
			connection.setDoInput(true);
			connection.setDoOutput(true);

			StringBuilder request = new StringBuilder(MULTIPART_HEADER);
			request.append(body);
			request.append(MULTIPART_FOOTER);

			dos = new DataOutputStream(connection.getOutputStream());
			// writeBytes sends only the low byte of each char, in line with the 7bit encoding
			// declared in the part header.
			dos.writeBytes(request.toString());
			dos.flush();

			reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuffer response = new StringBuffer();
			// readLine strips line endings, so each line is rejoined with a single carriage
			// return.
			for (String line; (line = reader.readLine()) != null;) {
				response.append(line).append('\r');
			}
			// 応答からXML部分のみを切り出す。
			final String xmlStart = "<?xml";
			final String xmlEnd = "</response>";
			String ret = response.toString();
			int startIndex = ret.indexOf(xmlStart);
			if (startIndex == -1) {
				return null;
			}

			// The search starts at the XML prologue. The end index is then moved past the closing
			// tag so the substring keeps it: text of the form --Boundary, then <?xml
			// ...?><response>...</response>, then --Boundary, yields just <?xml
			// ...?><response>...</response>.
			int endIndex = ret.indexOf(xmlEnd, startIndex);
			if (endIndex == -1) {
				return null;
			} else {
				endIndex += xmlEnd.length();
			}

			ret = ret.substring(startIndex, endIndex);

			return ret;
		} catch (Exception e) {
			return null;
		} finally {
			// Each close failure is ignored, so the remaining resources are still released and the
			// value already chosen is kept.
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
				}
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static class ServerScoreComparator implements Comparator<ActiveRoutingServerResponse.ServerTag> {
		@Override
		public int compare(ActiveRoutingServerResponse.ServerTag lhs, ActiveRoutingServerResponse.ServerTag rhs) {
			// The difference is reduced with signum before the cast. Scores 0.3 and 0.8 therefore
			// compare as -1, instead of truncating to 0 and counting as equal.
			return (int) Math.signum(lhs.getScore() - rhs.getScore());
		}
	}
}
