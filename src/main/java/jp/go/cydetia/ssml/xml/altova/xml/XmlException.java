/*
 * SSML counterpart of the MCML XmlException, passing the message straight through.
 */
package jp.go.cydetia.ssml.xml.altova.xml;

public class XmlException extends jp.go.cydetia.mcml.xml.altova.xml.XmlException {
	public XmlException(String message) {
		super(message);
	}
}
