package jp.go.cydetia.mcml.xml.altova.xml;

/**
 * Thrown when XML text cannot be read or written, or a value breaks a facet of its type.
 */
public class XmlException extends RuntimeException {
	public XmlException(String message) {
		super(message);
	}
}
