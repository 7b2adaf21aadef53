package jp.go.cydetia.mcml.xml.altova.types;

/**
 * Thrown when text is not in the lexical form of the type that reads it.
 */
public class StringParseException extends IllegalArgumentException {
	public StringParseException(String message) {
		super(message);
	}
}
