/*
 * Carries the text, audio bytes and metadata of one MCML exchange as plain fields with unvalidated
 * getters and setters. createMtServerTag and createTtsServerTag read the sentence as the
 * whole-sentence surface and the surface list as its chunks.
 */
package com.zenrotro.multi.mcml;

import com.zenrotro.multi.ActiveRoutingServerResponse;
import com.zenrotro.multi.AudioFormat;

import java.util.Arrays;
import java.util.List;

import jp.go.cydetia.mcml.xml.types.SentenceSequenceType;

public class McmlResult {

    private SentenceSequenceType mSentenceSequence;
    private String mRawXmlResponse;
    private String mSentence;
    private List<String> mSurfaceList;

    private byte[] mData;
    private boolean mIsLittleEndianData;

    private AudioFormat mAudioFormat;
    private ActiveRoutingServerResponse mResponse;

    /**
     * Leaves every field null and the endian flag false. Passed to the MT or TTS builders, such an
     * instance throws NullPointerException because the surface list is null.
     */
    public McmlResult() {

    }

    /**
     * Uses the text as both the sentence and the only surface, so "Hello" gives ["Hello"]. The
     * list from Arrays.asList is fixed-size, so add throws UnsupportedOperationException. A null
     * text yields a one-element list holding null, which createSentenceSequence skips, leaving no
     * chunks.
     */
    public McmlResult(String single) {
        mSentence = single;
        mSurfaceList = Arrays.asList(single);
    }

//region getters and setters
    public List<String> getSurfaceList() {
        return mSurfaceList;
    }

    public void setSurfaceList(List<String> surfaceList) {
        mSurfaceList = surfaceList;
    }

    public String getRawXmlResponse() {
        return mRawXmlResponse;
    }

    public void setRawXmlResponse(String rawXmlResponse) {
        this.mRawXmlResponse = rawXmlResponse;
    }

    public String getSentence() {
        return mSentence;
    }

    public void setSentence(String str) {
        this.mSentence = str;
    }

    public byte[] getData() {
        return mData;
    }

    /**
     * Stores the array reference itself, so later changes to the caller's array show through
     * getData.
     */
    public void setData(byte[] data) {
        this.mData = data;
    }

    public boolean isLittleEndianData() {
        return mIsLittleEndianData;
    }

    public void setLittleEndianData(boolean isLittleEndianData) {
        this.mIsLittleEndianData = isLittleEndianData;
    }

    public AudioFormat getAudioFormat() {
        return mAudioFormat;
    }

    public void setAudioFormat(AudioFormat format) {
        this.mAudioFormat = format;
    }

    public ActiveRoutingServerResponse getResponse() {
        return mResponse;
    }

    public void setResponse(ActiveRoutingServerResponse serverResponse) {
        this.mResponse = serverResponse;
    }

    public SentenceSequenceType getSentenceSequenceType() {
        return mSentenceSequence;
    }

    public void setSentenceSequenceType(SentenceSequenceType type) {
        mSentenceSequence = type;
    }
//endregion getters and setters

}
