/*
 * Parses a routing server's XML reply into server entries, a time value and error messages keyed
 * by language. parse walks the pull-parser events and hands each start tag to a sub-parser, which
 * reads attributes and text and leaves the parser on the next end tag; parse then steps past it.
 * Server entries are kept in document order, error elements with the same lang attribute merge
 * into one entry, and a later time element replaces an earlier one. Callers read the results
 * through the getters after parse returns.
 */
package com.zenrotro.multi;

import android.util.Xml;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ActiveRoutingServerResponse {

	private static final String TAG = "voicetra4u.ars_response";

	/**
	 * Returned directly by getServerTags rather than copied; the manager copies the entries out
	 * with addAll before sorting.
	 */
	private List<ServerTag> mServerTags;
	private TimeTag mTimeTag;
	/**
	 * LinkedHashMap keeps languages in the order they first appear, and that order decides the
	 * fallback in getErrorTag(String...).
	 */
	private Map<String, ErrorTag> mErrorTagMap;

	public ActiveRoutingServerResponse() {
		mServerTags = new ArrayList<ActiveRoutingServerResponse.ServerTag>();
		mErrorTagMap = new LinkedHashMap<String, ErrorTag>();
		// Starts with time 0, which is what getTimeTag reports when the reply has no time element.
		mTimeTag = new TimeTag();
	}

	public void parse(String xml) throws XmlPullParserException, IOException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));

		int type;
		while ((type = parser.getEventType()) != XmlPullParser.END_DOCUMENT) {
			switch (type) {
				case XmlPullParser.START_TAG:
					parseTag(parser);
					break;
			}
			parser.next();
		}
	}

	public List<ServerTag> getServerTags() {
		return mServerTags;
	}

	public TimeTag getTimeTag() {
		return mTimeTag;
	}

	public boolean hasErrorTag() {
		return !mErrorTagMap.isEmpty();
	}

	public ErrorTag getErrorTag(String languageCode) {
		return mErrorTagMap.get(languageCode);
	}

	/**
	 * Returns the entry for the first code, in argument order, that the map holds. Otherwise it
	 * returns the first language seen in the reply, and null only when there are no error entries.
	 * For example, codes (ja, en) against entries en, fr give en, and the single code de also
	 * gives en.
	 */
	public ErrorTag getErrorTag(String... languageCodes) {
		if (!mErrorTagMap.isEmpty()) {
			for (String languageCode : languageCodes) {
				if (mErrorTagMap.containsKey(languageCode)) {
					return mErrorTagMap.get(languageCode);
				}
			}

			// return first entry
			for (Map.Entry<String, ErrorTag> entry : mErrorTagMap.entrySet()) {
				return entry.getValue();
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return "ActiveRoutingServerResponse [mServerTags=" + mServerTags + ", mTimeTag=" + mTimeTag + ", mErrorTagMap="
				+ mErrorTagMap + "]";
	}

	/**
	 * A read-only view, so callers cannot add or drop languages, yet they still see entries added
	 * by later parse calls on this object.
	 */
	public Map<String, ErrorTag> getErrorTagMap() {
		return Collections.unmodifiableMap(mErrorTagMap);
	}

	private void parseTag(XmlPullParser parser) throws XmlPullParserException, IOException {
		String name = parser.getName();
		if ("server".equalsIgnoreCase(name)) {
			parseServerTag(parser);
		} else if ("time".equalsIgnoreCase(name)) {
			parseTimeTag(parser);
		} else if (name.toLowerCase(Locale.US).startsWith("error")) {
			parseErrorTag(parser);
		}
	}

	/**
	 * For example, <server score="0.5" name="x">uri</server> yields score 0.5, name x and the text
	 * as the URI. A missing score stays 0.0, and the element ends at the first end tag met,
	 * including a nested one.
	 */
	private void parseServerTag(XmlPullParser parser) throws XmlPullParserException, IOException {
		ServerTag serverTag = new ServerTag();

		// Attributes are scanned from last to first, and their names match without regard to case.
		for (int i = parser.getAttributeCount(); --i >= 0; ) {
			if ("score".equalsIgnoreCase(parser.getAttributeName(i))) {
				serverTag.mScore = Double.parseDouble(parser.getAttributeValue(i));
			} else if ("name".equalsIgnoreCase(parser.getAttributeName(i))) {
				serverTag.mName = parser.getAttributeValue(i);
			}
		}

		int type;
		while ((type = parser.getEventType()) != XmlPullParser.END_TAG) {
			switch (type) {
				case XmlPullParser.TEXT: {
					// If several text events occur before the end tag, the last one is kept.
					serverTag.mUri = parser.getText();
					break;
				}
			}
			parser.next();
		}

		mServerTags.add(serverTag);
	}

	private void parseTimeTag(XmlPullParser parser) throws XmlPullParserException, IOException {
		// A later time element replaces an earlier one, and the text must be a plain integer for
		// parseLong.
		mTimeTag = new TimeTag();

		int type;
		while ((type = parser.getEventType()) != XmlPullParser.END_TAG) {
			switch (type) {
				case XmlPullParser.TEXT: {
					mTimeTag.mTime = Long.parseLong(parser.getText());
					break;
				}
			}
			parser.next();
		}
	}

	/**
	 * Title and body arrive in separate elements, told apart by the ending of the element name.
	 * For example, <errorTitle lang="en">A</errorTitle> and <errorBody lang="en">B</errorBody>
	 * fill one en entry with title A and body B.
	 */
	private void parseErrorTag(XmlPullParser parser) throws XmlPullParserException, IOException {
		String name = parser.getName();
		String languageCode = null;
		for (int i = parser.getAttributeCount(); --i >= 0; ) {
			if ("lang".equalsIgnoreCase(parser.getAttributeName(i))) {
				languageCode = parser.getAttributeValue(i);
			}
		}

		int type = parser.getEventType();
		// Without a lang attribute, the element is skipped up to its end tag and nothing is
		// stored.
		if (languageCode == null) {
			// skip error tag
			while ((type = parser.getEventType()) != XmlPullParser.END_TAG) {
				parser.next();
			}
			return;
		}

		// Reusing the stored entry is what merges title and body for one language. A second title
		// for the same language overwrites the first.
		ErrorTag errorTag = mErrorTagMap.get(languageCode);
		if (errorTag == null) {
			errorTag = new ErrorTag();
			errorTag.mLanguageCode = languageCode;
			mErrorTagMap.put(languageCode, errorTag);
		}

		while ((type = parser.getEventType()) != XmlPullParser.END_TAG) {
			switch (type) {
				case XmlPullParser.TEXT: {
					// A name ending in neither title nor body still leaves the entry in the map,
					// with both fields unchanged.
					String lcname = name.toLowerCase(Locale.US);
					if (lcname.endsWith("title")) {
						errorTag.mTitle = parser.getText();
					} else if (lcname.endsWith("body")) {
						errorTag.mBody = parser.getText();
					}
					break;
				}
			}
			parser.next();
		}
	}

	/**
	 * Filled only by parseServerTag through direct field access; the manager orders its list by
	 * the score.
	 */
	public static class ServerTag {
		private double mScore;
		private String mUri;
		private String mName;

		public double getScore() {
			return mScore;
		}

		public String getUri() {
			return mUri;
		}

		public String getName() {
			return mName;
		}

		@Override
		public String toString() {
			return "ServerTag [mScore=" + mScore + ", mUri=" + mUri + ", mName=" + mName + "]";
		}
	}

	public static class TimeTag {
		private long mTime;

		public long getTime() {
			return mTime;
		}

		@Override
		public String toString() {
			return "TimeTag [mTime=" + mTime + "]";
		}
	}

	/**
	 * Equality and the hash code cover language, title and body together, with null fields
	 * included.
	 */
	public static class ErrorTag implements Serializable {
		private static final long serialVersionUID = -8279465733546299252L;

		private String mLanguageCode;// = lang;
		private String mTitle;       // = <errorXXXXXtitle>
		private String mBody;        // = <errorXXXXXbody>

		public String getLanguageCode() {
			return mLanguageCode;
		}

		public String getTitle() {
			return mTitle;
		}

		public String getBody() {
			return mBody;
		}

		@Override
		public String toString() {
			return "ErrorTag [mLanguageCode=" + mLanguageCode + ", mTitle=" + mTitle + ", mBody=" + mBody + "]";
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((mBody == null) ? 0 : mBody.hashCode());
			result = prime * result + ((mLanguageCode == null) ? 0 : mLanguageCode.hashCode());
			result = prime * result + ((mTitle == null) ? 0 : mTitle.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ErrorTag other = (ErrorTag) obj;
			if (mBody == null) {
				if (other.mBody != null)
					return false;
			} else if (!mBody.equals(other.mBody))
				return false;
			if (mLanguageCode == null) {
				if (other.mLanguageCode != null)
					return false;
			} else if (!mLanguageCode.equals(other.mLanguageCode))
				return false;
			if (mTitle == null) {
				if (other.mTitle != null)
					return false;
			} else if (!mTitle.equals(other.mTitle))
				return false;
			return true;
		}
	}
}
