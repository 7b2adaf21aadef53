package jp.go.cydetia.ssml.xml.altova.types;

/**
 * An xs:NMTOKEN: one or more name characters (letters, digits, '.', '-', '_', ':').
 */
public class SchemaNMToken extends SchemaToken {
	protected SchemaNMToken() {
	}
	public SchemaNMToken(String value) {
		super(value);
		if (!this.value.matches("[\\p{L}\\p{M}\\p{N}._:\u00B7-]+"))
			throw new StringParseException("not an NMTOKEN: " + value);
	}
}
