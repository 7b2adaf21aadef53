package jp.go.cydetia.ssml.xml.altova.xml;

/**
 * Turns SSML nodes into XML text and back, e.g. new ssml_nxDoc().saveToString("speak", speak).
 */
public abstract class Document extends jp.go.cydetia.mcml.xml.altova.xml.Document {
}
