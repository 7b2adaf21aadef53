/*
 * Serializes the routing request as XML. The request element holds the fixed command getAll, a
 * fixed param value, and a Location element with the URI. When a location was given, that element
 * also carries its latitude and longitude as attributes of GlobalPosition. The manager sends the
 * returned string as the body part of its POST.
 */
package com.zenrotro.multi;

import android.location.Location;
import android.util.Xml;

import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class ActiveRoutingServerRequest {

	private String mUri;
	private Location mLocation;

	public ActiveRoutingServerRequest(String uri, Location location) {
		mUri = uri;
		mLocation = location;
	}

	/**
	 * The URI is checked before any output is written, and any serializer failure is rethrown
	 * unchecked. Callers therefore get either a complete document or an exception.
	 */
	public String getRequestXml() {
		if (mUri == null) {
			throw new NullPointerException("uri cannot be null.");
		}

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);

			String namespace = "";
			serializer.startTag(namespace, "request");

			serializer.startTag(namespace, "command");
			serializer.text("getAll");
			serializer.endTag(namespace, "command");

			serializer.startTag(namespace, "param");
			serializer.text("parameter");
			serializer.endTag(namespace, "param");

			serializer.startTag(namespace, "Location");
			{
				serializer.startTag(namespace, "URI");
				{
					serializer.text(mUri);
				}
				serializer.endTag(namespace, "URI");

				if (mLocation != null) {
					serializer.startTag(namespace, "GlobalPosition");
					{
						serializer.attribute(namespace, "latitude", String.valueOf(mLocation.getLatitude()));
						serializer.attribute(namespace, "longitude", String.valueOf(mLocation.getLongitude()));
					}
					serializer.endTag(namespace, "GlobalPosition");
				}
			}
			serializer.endTag(namespace, "Location");

			serializer.endTag(namespace, "request");
			serializer.endDocument();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return writer.toString();
	}

}
