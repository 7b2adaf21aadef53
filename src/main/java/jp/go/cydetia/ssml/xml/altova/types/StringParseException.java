/*
 * Parse failure of the SSML value types, passing its message to the MCML exception.
 */
package jp.go.cydetia.ssml.xml.altova.types;

public class StringParseException extends jp.go.cydetia.mcml.xml.altova.types.StringParseException {
	public StringParseException(String message) {
		super(message);
	}
}
