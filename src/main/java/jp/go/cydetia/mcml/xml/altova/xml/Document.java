package jp.go.cydetia.mcml.xml.altova.xml;

import java.io.IOException;
import java.io.StringReader;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Turns a tree of typed nodes into XML text and back.
 * <pre>
 * String xml = new MCMLDoc().saveToString("MCML", mcmlType);
 * MCMLType mcml = new MCMLType(new MCMLDoc().loadFromString(xml));
 * </pre>
 */
public abstract class Document {

	/**
	 * Returns an XML document, with declaration, whose root element is named rootElementName and
	 * holds copies of node's attributes and children. node may be one built with new MCMLType()
	 * or one read by loadFromString; its adjustPrefix() runs first, and it is otherwise left as it
	 * is.
	 *
	 * @throws XmlException if the text cannot be written
	 */
	public String saveToString(String rootElementName, Node node) {
		node.adjustPrefix();
		org.w3c.dom.Document doc = Node.newBuilder().newDocument();
		Element root = doc.createElementNS(null, rootElementName);
		doc.appendChild(root);
		Node.copyContent(node.domNode, root);
		return Node.write(doc, true);
	}

	/**
	 * Parses XML text. Wrap the result in the type of its root element, e.g. new MCMLType(doc),
	 * which views the root element.
	 *
	 * @throws XmlException if the text is not well-formed XML
	 */
	public org.w3c.dom.Document loadFromString(String xml) {
		try {
			return Node.newBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (SAXException | IOException e) {
			throw new XmlException(e.toString());
		}
	}
}
