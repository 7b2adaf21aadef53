package jp.go.cydetia.ssml.xml.altova.types;

/**
 * An xs:token: white space runs collapse to one space, with none at either end.
 */
public class SchemaToken extends SchemaString {
	protected SchemaToken() {
	}
	public SchemaToken(String value) {
		super(value.replaceAll("[ \t\r\n]+", " ").trim());
	}
}
