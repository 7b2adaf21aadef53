package jp.go.cydetia.ssml.xml.types;

/**
 * A document subclass whose declareNamespaces leaves the given node unchanged.
 */
public class ssml_nxDoc extends jp.go.cydetia.ssml.xml.altova.xml.Document {

    /**
     * Declares no namespaces on the node.
     */
    public void declareNamespaces(jp.go.cydetia.ssml.xml.altova.xml.Node node) 
    {
    }
}
