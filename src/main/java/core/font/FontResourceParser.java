/*
 * Reads an Android font-family XML resource into either a downloadable-font request or a set of
 * bundled font files. parse moves the pull parser to the first start tag and hands off to
 * readFamily. When the family's provider authority, package and query attributes are all set, the
 * result is a ProviderEntry whose certificates come from loadCertificates. Otherwise it is one
 * FontFile per nested font tag. skip keeps the parser in step by consuming unwanted elements with
 * their children, and each TypedArray is recycled once its values are copied out.
 */
package core.font;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import androidx.core.R;
import androidx.core.provider.FontRequest;

public class FontResourceParser {
	/**
	 * Marker type for the two results readFamilyChildren can return: ProviderEntry or
	 * FontFileResourceEntry.
	 */
	public interface FamilyEntry {
	}

	public static final class FontFileResourceEntry implements FamilyEntry {
		private final FontFile[] entries;

		public FontFileResourceEntry(final FontFile[] entries) {
			this.entries = entries;
		}

		public FontFile[] getEntries() {
			return this.entries;
		}
	}

	/**
	 * fontStyle holds the fontProviderFetchStrategy value, which defaults to 1, and timeoutMs
	 * defaults to 500.
	 */
	public static final class ProviderEntry implements FamilyEntry {
		private final FontRequest request;
		private final int fontStyle;
		private final int timeoutMs;

		public ProviderEntry(final FontRequest provider, final int fontStyle, final int timeoutMs) {
			this.request = provider;
			this.fontStyle = fontStyle;
			this.timeoutMs = timeoutMs;
		}

		public int getFontStyle() {
			return this.fontStyle;
		}

		public FontRequest getRequest() {
			return this.request;
		}

		public int getTimeoutMs() {
			return this.timeoutMs;
		}
	}

	public static final class FontFile {
		private final String fileName;
		private boolean italic;
		private int weight;
		private String variationSettings;
		private int ttcIndex;
		private int resourceId;

		public FontFile(final String fileName, final int weight, final boolean italic, final String variationSettings, final int ttcIndex, final int resourceId) {
			this.fileName = fileName;
			this.weight = weight;
			this.italic = italic;
			this.variationSettings = variationSettings;
			this.ttcIndex = ttcIndex;
			this.resourceId = resourceId;
		}

		public String getFileName() {
			return this.fileName;
		}

		public int getResourceId() {
			return this.resourceId;
		}

		public int getTtcIndex() {
			return this.ttcIndex;
		}

		public String getVariationSettings() {
			return this.variationSettings;
		}

		public int getWeight() {
			return this.weight;
		}

		public boolean isItalic() {
			return this.italic;
		}
	}

	/**
	 * TypedArray.getType exists only from API 21, so older versions read the entry into a
	 * TypedValue and take its type field.
	 */
	private static int getType(final TypedArray a, final int index) {
		if (Build.VERSION.SDK_INT >= 21) {
			return a.getType(index);
		} else {
			final TypedValue tv = new TypedValue();
			a.getValue(index, tv);
			return tv.type;
		}
	}

	public static FamilyEntry parse(final XmlPullParser parser, final Resources resources) throws XmlPullParserException, IOException {
		int type;
		// Event 2 is START_TAG and 1 is END_DOCUMENT, so text, comments and other events before
		// the root element are passed over.
		do {
			type = parser.next();
		} while (type != 2 && type != 1);
		if (type != 2) {
			throw new XmlPullParserException("No start tag found");
		}
		return readFamily(parser, resources);
	}

	/**
	 * Returns one list of decoded certificates per certificate set. An id of 0 or an empty array
	 * gives an empty list.
	 */
	public static List<List<byte[]>> loadCertificates(final Resources resources, final int certificatesId) {
		if (certificatesId == 0) {
			return Collections.emptyList();
		}
		final TypedArray typedArray = resources.obtainTypedArray(certificatesId);
		try {
			if (typedArray.length() == 0) {
				return Collections.emptyList();
			}
			final List<List<byte[]>> result = new ArrayList<>();
			// If the first item is a reference, the array is read as an array of string arrays,
			// one set each, and zero ids are dropped. Otherwise the array itself holds the Base64
			// strings of a single set. For example, three references of which one is 0 give a
			// two-element result.
			if (getType(typedArray, 0) == TypedValue.TYPE_REFERENCE) {
				for (int i = 0; i < typedArray.length(); i++) {
					final int certificatesArrayResId = typedArray.getResourceId(i, 0);
					if (certificatesArrayResId != 0) {
						result.add(readCertificate(resources, certificatesArrayResId));
					}
				}
			} else {
				result.add(readCertificate(resources, certificatesId));
			}
			return result;
		} finally {
			// Recycling in finally returns the TypedArray even on the early return or when
			// decoding throws.
			typedArray.recycle();
		}
	}

	private static FamilyEntry readFamily(final XmlPullParser parser, final Resources resources) throws XmlPullParserException, IOException {
		// require throws XmlPullParserException unless the current event is a start tag named
		// font-family.
		parser.require(XmlPullParser.START_TAG, null, "font-family");
		if (parser.getName().equals("font-family")) {
			return readFamilyChildren(parser, resources);
		} else {
			skip(parser);
			return null;
		}
	}

	private static FamilyEntry readFamilyChildren(final XmlPullParser parser, final Resources resources) throws XmlPullParserException, IOException {
		final TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily);

		final String authority = array.getString(R.styleable.FontFamily_fontProviderAuthority);
		final String providerPackage = array.getString(R.styleable.FontFamily_fontProviderPackage);
		final String query = array.getString(R.styleable.FontFamily_fontProviderQuery);
		final int certId = array.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
		final int fontStyle = array.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1);
		final int timeoutMs = array.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500);
		array.recycle();
		// A provider family needs all three strings. If any one is missing, the element is read as
		// a list of font children instead.
		if (authority != null && providerPackage != null && query != null) {
			// Provider families ignore their children, so each one is skipped and the parser ends
			// on the family's end tag.
			while (parser.next() != XmlPullParser.END_TAG) {
				skip(parser);
			}
			final List<List<byte[]>> certs = loadCertificates(resources, certId);
			return new ProviderEntry(new FontRequest(authority, providerPackage, query, certs), fontStyle, timeoutMs);
		}
		final ArrayList<FontFile> entries = new ArrayList<>();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			if (parser.getName().equals("font")) {
				entries.add(readFont(parser, resources));
			} else {
				skip(parser);
			}
		}
		// A family with no font tags yields null rather than an empty entry.
		if (entries.isEmpty()) {
			return null;
		}
		return new FontFileResourceEntry(entries.toArray(new FontFile[entries.size()]));
	}

	private static FontFile readFont(final XmlPullParser parser, final Resources resources) throws XmlPullParserException, IOException {
		final TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyFont);
		// Each attribute falls back to its alternative when the primary one is not set
		final int weight = array.getInt(array.hasValue(R.styleable.FontFamilyFont_fontWeight) ? R.styleable.FontFamilyFont_fontWeight : R.styleable.FontFamilyFont_android_fontWeight, 400);
		// Only a style value of 1 counts as italic. Any other value, including the default 0, is
		// upright.
		final boolean italic = 1 == array.getInt(array.hasValue(R.styleable.FontFamilyFont_fontStyle) ? R.styleable.FontFamilyFont_fontStyle : R.styleable.FontFamilyFont_android_fontStyle, 0);

		final int ttcIndexId = array.hasValue(R.styleable.FontFamilyFont_ttcIndex) ? R.styleable.FontFamilyFont_ttcIndex : R.styleable.FontFamilyFont_android_ttcIndex;
		final String variationSettings = array.getString(array.hasValue(R.styleable.FontFamilyFont_fontVariationSettings) ? R.styleable.FontFamilyFont_fontVariationSettings : R.styleable.FontFamilyFont_android_fontVariationSettings);
		final int ttcIndex = array.getInt(ttcIndexId, 0);

		// The same attribute index gives both the resource id, which is 0 if the attribute is not
		// a resource, and the raw string value.
		final int fileAttr = array.hasValue(R.styleable.FontFamilyFont_font) ? R.styleable.FontFamilyFont_font : R.styleable.FontFamilyFont_android_font;
		final int resourceId = array.getResourceId(fileAttr, 0);
		final String filename = array.getString(fileAttr);
		array.recycle();
		// Moves past any nested content so the parser stands on the font's end tag when
		// readFamilyChildren resumes its loop.
		while (parser.next() != XmlPullParser.END_TAG) {
			skip(parser);
		}
		return new FontFile(filename, weight, italic, variationSettings, ttcIndex, resourceId);
	}

	// Skips the current tag together with all nested tags
	private static void skip(final XmlPullParser parser) throws XmlPullParserException, IOException {
		// Starts at depth 1 for the tag already entered. For example, standing on <a> followed by
		// <b></b></a>, depth goes 2, 1, 0 and the loop stops on </a>.
		int depth = 1;
		while (depth > 0) {
			final int next = parser.next();
			if (next == XmlPullParser.START_TAG) {
				depth++;
			} else if (next == XmlPullParser.END_TAG) {
				depth--;
			}
		}
	}

	private static List<byte[]> readCertificate(final Resources resources, final int certificatesId) {
		final String[] array = resources.getStringArray(certificatesId);
		final List<byte[]> certificates = new ArrayList<>();
		for (final String certificate : array) {
			// A malformed Base64 string makes decode throw IllegalArgumentException, which
			// propagates out of loadCertificates.
			certificates.add(android.util.Base64.decode(certificate, Base64.DEFAULT));
		}
		return certificates;
	}
}
