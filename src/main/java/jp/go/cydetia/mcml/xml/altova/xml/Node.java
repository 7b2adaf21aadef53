package jp.go.cydetia.mcml.xml.altova.xml;

import java.io.StringWriter;
import java.util.Objects;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.types.SchemaType;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Typed view of one DOM element. Children are looked up by kind, namespace and local name: kind 0
 * is an attribute (at most one per name), kind 1 (org.w3c.dom.Node.ELEMENT_NODE) a child element;
 * a null namespace means none.
 */
public abstract class Node {
	protected org.w3c.dom.Node domNode;

	/**
	 * Wraps a new element of its own, not yet in any tree; appendDomElement and the like put its
	 * content in place under the right name.
	 */
	public Node() {
		domNode = newBuilder().newDocument().createElementNS(null, "Node");
	}
	/** Shares the DOM node of the given view. */
	public Node(Node node) {
		domNode = node.domNode;
	}
	public Node(org.w3c.dom.Node node) {
		domNode = node;
	}
	/** Wraps the root element of the document. */
	public Node(org.w3c.dom.Document doc) {
		domNode = doc.getDocumentElement();
	}

	/** Updates the namespace prefixes of this node's children, descending into typed children. */
	public abstract void adjustPrefix();

	/**
	 * Gives a qualified node the prefix declared for its namespace where it sits. Nodes without a
	 * namespace, in the XML namespace, or not qualified are left as they are.
	 */
	protected void internalAdjustPrefix(org.w3c.dom.Node node, boolean qualified) {
		String uri = node.getNamespaceURI();
		if (qualified && uri != null && !XMLConstants.XML_NS_URI.equals(uri))
			node.setPrefix(node.lookupPrefix(uri));
	}

	/**
	 * The text of a simple-content element. Types may narrow it; those whose child is named Value
	 * read that child instead, which can throw.
	 */
	public SchemaType getValue() throws Exception {
		return new SchemaString(getDomNodeValue(domNode));
	}

	/** This node and what it holds as XML text, without an XML declaration. */
	public String GetXMLString() {
		return write(domNode, false);
	}

	protected String getDomNodeValue(org.w3c.dom.Node node) {
		return node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE ? node.getTextContent() : node.getNodeValue();
	}

	protected void setDomNodeValue(org.w3c.dom.Node node, String value) {
		if (node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
			node.setTextContent(value);
		else
			node.setNodeValue(value);
	}

	protected int getDomChildCount(int kind, String namespaceURI, String name) {
		int count = 0;
		while (getDomChildAt(kind, namespaceURI, name, count) != null)
			count++;
		return count;
	}

	protected boolean hasDomChild(int kind, String namespaceURI, String name) {
		return getDomChildAt(kind, namespaceURI, name, 0) != null;
	}

	/** The index-th matching child, or null when there are no more. */
	protected org.w3c.dom.Node getDomChildAt(int kind, String namespaceURI, String name, int index) {
		if (kind == 0)
			return index == 0 ? ((Element) domNode).getAttributeNodeNS(namespaceURI, name) : null;
		for (org.w3c.dom.Node n = domNode.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && name.equals(n.getLocalName())
					&& Objects.equals(namespaceURI, n.getNamespaceURI()) && index-- == 0)
				return n;
		}
		return null;
	}

	protected void removeDomChildAt(int kind, String namespaceURI, String name, int index) {
		org.w3c.dom.Node node = getDomChildAt(kind, namespaceURI, name, index);
		if (kind == 0)
			((Element) domNode).removeAttributeNode((org.w3c.dom.Attr) node);
		else
			domNode.removeChild(node);
	}

	/** Adds a text value at the end; an attribute (kind 0) is set, replacing any value it had. */
	protected void appendDomChild(int kind, String namespaceURI, String name, String value) {
		insertDomChildAt(kind, namespaceURI, name, getDomChildCount(kind, namespaceURI, name), value);
	}

	/** Adds a text value before the index-th matching child; an attribute (kind 0) is set. */
	protected void insertDomChildAt(int kind, String namespaceURI, String name, int index, String value) {
		if (kind == 0) {
			String qualifiedName = XMLConstants.XML_NS_URI.equals(namespaceURI) ? "xml:" + name : name;
			((Element) domNode).setAttributeNS(namespaceURI, qualifiedName, value);
		} else {
			Element element = domNode.getOwnerDocument().createElementNS(namespaceURI, name);
			element.setTextContent(value);
			domNode.insertBefore(element, getDomChildAt(kind, namespaceURI, name, index));
		}
	}

	protected void replaceDomChildAt(int kind, String namespaceURI, String name, int index, String value) {
		setDomNodeValue(getDomChildAt(kind, namespaceURI, name, index), value);
	}

	/** Adds node's content at the end as a child element with the given name. */
	protected void appendDomElement(String namespaceURI, String name, Node node) {
		domNode.appendChild(place(namespaceURI, name, node));
	}

	/** Adds node's content as a child element with the given name before the index-th such child. */
	protected void insertDomElementAt(String namespaceURI, String name, int index, Node node) {
		domNode.insertBefore(place(namespaceURI, name, node), getDomChildAt(1, namespaceURI, name, index));
	}

	protected void replaceDomElementAt(String namespaceURI, String name, int index, Node node) {
		domNode.replaceChild(place(namespaceURI, name, node), getDomChildAt(1, namespaceURI, name, index));
	}

	/**
	 * A new element of this node's document holding copies of node's attributes and children.
	 * node then wraps the new element, so what is added to node later lands in this tree.
	 */
	private Element place(String namespaceURI, String name, Node node) {
		org.w3c.dom.Document doc = domNode.getOwnerDocument();
		Element element = doc.createElementNS(namespaceURI, name);
		copyContent(node.domNode, element);
		node.domNode = element;
		return element;
	}

	static void copyContent(org.w3c.dom.Node from, Element to) {
		org.w3c.dom.Document doc = to.getOwnerDocument();
		NamedNodeMap attributes = from.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
			to.setAttributeNodeNS((org.w3c.dom.Attr) doc.importNode(attributes.item(i), true));
		for (org.w3c.dom.Node n = from.getFirstChild(); n != null; n = n.getNextSibling())
			to.appendChild(doc.importNode(n, true));
	}

	static DocumentBuilder newBuilder() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new XmlException(e.toString());
		}
	}

	static String write(org.w3c.dom.Node node, boolean declaration) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, declaration ? "no" : "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(writer));
			return writer.toString();
		} catch (TransformerException e) {
			throw new XmlException(e.toString());
		}
	}
}
