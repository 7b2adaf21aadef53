package jp.go.cydetia.mcml.com.client;

/**
 * The reply of one ClientComCtrl request: the MCML of its text/xml part and the bytes of its
 * application/octet-stream part, each null when the reply has no such part.
 */
public class ResponseData {

	private String mXML;
	private byte[] mBinary;

	ResponseData(String xml, byte[] binary) {
		mXML = xml;
		mBinary = binary;
	}

	public String getXML() {
		return mXML;
	}

	public byte[] getBinary() {
		return mBinary;
	}
}
