package jp.go.cydetia.mcml.xml.altova.types;

/**
 * A value of an XML Schema simple type; toString gives it in its lexical form.
 */
public interface SchemaType {
}
