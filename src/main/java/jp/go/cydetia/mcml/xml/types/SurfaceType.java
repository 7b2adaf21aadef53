package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * The surface text of a Chunk, held as the element's own text value.
 */
public class SurfaceType extends Node {

	// constructor
	public SurfaceType() {}
	public SurfaceType(SurfaceType node) { super(node); }
	public SurfaceType(org.w3c.dom.Node node) { super(node); }
	public SurfaceType(Document doc) { super(doc); }

	/**
	 * Nothing below this node is accessed, so there is nothing to visit.
	 */
	@Override
	public void adjustPrefix() {
	}

	@Override
	public SchemaString getValue() { return new SchemaString(getDomNodeValue(domNode)); }
	/**
	 * Stores value as the element's text; getValue reads it back.
	 */
	public void setValue(String value) { setDomNodeValue(domNode, value); }

}
