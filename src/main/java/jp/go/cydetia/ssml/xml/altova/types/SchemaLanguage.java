package jp.go.cydetia.ssml.xml.altova.types;

/**
 * An xs:language tag such as "ja" or "en-US".
 */
public class SchemaLanguage extends SchemaToken {
	public SchemaLanguage(String value) {
		super(value);
		if (!this.value.matches("[a-zA-Z]{1,8}(-[a-zA-Z0-9]{1,8})*"))
			throw new StringParseException("not a language: " + value);
	}
}
