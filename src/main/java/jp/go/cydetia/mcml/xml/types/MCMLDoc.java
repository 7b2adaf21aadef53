/*
 * Document subclass whose declareNamespaces override does nothing and never calls the inherited
 * version.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Document;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

public class MCMLDoc extends Document {
	
	public MCMLDoc() {
	}
	
	public void declareNamespaces(Node node)
	{
	}
	
}
