/*
 * Marker interface for the SSML value types, extending the MCML SchemaType.
 */
package jp.go.cydetia.ssml.xml.altova.types;

public interface SchemaType extends jp.go.cydetia.mcml.xml.altova.types.SchemaType {
}
