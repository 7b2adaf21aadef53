package jp.go.cydetia.ssml.xml.altova.xml;

/**
 * The SSML view of one DOM element; see the MCML Node it extends.
 */
public abstract class Node extends jp.go.cydetia.mcml.xml.altova.xml.Node {
	public Node() {
	}
	public Node(Node node) {
		super(node);
	}
	public Node(org.w3c.dom.Node node) {
		super(node);
	}
	public Node(org.w3c.dom.Document doc) {
		super(doc);
	}
}
