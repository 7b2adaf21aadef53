package com.zenrotro.multi.mcml;

import jp.go.cydetia.mcml.xml.types.MCMLDoc;
import jp.go.cydetia.mcml.xml.types.MCMLType;

/**
 * The MCML tree and the binary data of one request or reply, with flags telling which step it
 * belongs to (SR_IN, MT_IN, SS_IN), whether it is a back-translation or the first reply of a
 * divided recognition, and whether it is an error.
 */
public class SpeechTranslationData {

    private MCMLType mMCML;
    private byte[] mBinaryData;

    private boolean mIsError;
    private boolean mIsSR_IN;
    private boolean mIsMT_IN;
    private boolean mIsSS_IN;
    private boolean mIsBackTranslation;
    private boolean mIsSRDivFirstResponse;

    public MCMLType getMCML() {
        return mMCML;
    }

    public void setMCML(MCMLType mcml) {
        mMCML = mcml;
    }

    /**
     * The MCML tree as XML text, or null when there is no tree.
     */
    public String generate() {
        return mMCML == null ? null : new MCMLDoc().saveToString("MCML", mMCML);
    }

    /**
     * Reads a reply. It is an error when its Response holds an Error; a reply without a Response
     * is not.
     */
    public void parse(String xml) {
        mMCML = new MCMLType(new MCMLDoc().loadFromString(xml));
        try {
            mIsError = mMCML.getServer().getResponse().hasError();
        } catch (Exception e) {
            mIsError = false;
        }
    }

    public byte[] getBinaryData() {
        return mBinaryData;
    }

    public void setBinaryData(byte[] binaryData) {
        mBinaryData = binaryData;
    }

    public boolean isError() {
        return mIsError;
    }

    public void setError() {
        mIsError = true;
    }

    public void setSR_IN() {
        mIsSR_IN = true;
    }

    public boolean isMT_IN() {
        return mIsMT_IN;
    }

    public void setMT_IN() {
        mIsMT_IN = true;
    }

    public boolean isSS_IN() {
        return mIsSS_IN;
    }

    public void setSS_IN() {
        mIsSS_IN = true;
    }

    public boolean isBackTranslation() {
        return mIsBackTranslation;
    }

    public void setBackTranslation() {
        mIsBackTranslation = true;
    }

    public void setSRDivFirstResponse() {
        mIsSRDivFirstResponse = true;
    }
}
