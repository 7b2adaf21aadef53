/*
 * Builds MCML request trees for machine translation and speech synthesis, wraps them in
 * SpeechTranslationData, and exchanges request objects with a server through a caller-supplied
 * ClientComCtrl. The tag helpers compose bottom-up: createServerTagCommon fills the shared Request
 * with the process order, input user profile and speaking language. The ASR, MT and TTS variants
 * fetch that Request back to add the service name, target output and input data.
 * createTranslationRequest and createSynthesisRequest join a User tag and a Server tag under an
 * MCML root at VERSION. Each send method posts its payload, parses the returned XML into a new
 * SpeechTranslationData, and on failure marks that result as an error, with flags copied or chosen
 * from the request.
 */
package com.zenrotro.multi.mcml;

import android.location.Location;
import android.util.Log;

import com.zenrotro.multi.AudioFormat;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;

import javax.mail.MessagingException;

import jp.go.cydetia.mcml.com.client.ClientComCtrl;
import jp.go.cydetia.mcml.com.client.ResponseData;
import jp.go.cydetia.mcml.xml.types.AttachedBinaryType;
import jp.go.cydetia.mcml.xml.types.AudioType;
import jp.go.cydetia.mcml.xml.types.ChunkType;
import jp.go.cydetia.mcml.xml.types.DataType;
import jp.go.cydetia.mcml.xml.types.DeviceType;
import jp.go.cydetia.mcml.xml.types.GlobalPositionType;
import jp.go.cydetia.mcml.xml.types.HypothesisFormatType;
import jp.go.cydetia.mcml.xml.types.InputModalityType;
import jp.go.cydetia.mcml.xml.types.InputType;
import jp.go.cydetia.mcml.xml.types.InputUserProfileType;
import jp.go.cydetia.mcml.xml.types.LanguageType;
import jp.go.cydetia.mcml.xml.types.LanguageTypeType;
import jp.go.cydetia.mcml.xml.types.LocationType;
import jp.go.cydetia.mcml.xml.types.MCMLType;
import jp.go.cydetia.mcml.xml.types.ModelTypeType;
import jp.go.cydetia.mcml.xml.types.ReceiverType;
import jp.go.cydetia.mcml.xml.types.RequestType;
import jp.go.cydetia.mcml.xml.types.SentenceSequenceType;
import jp.go.cydetia.mcml.xml.types.SentenceType;
import jp.go.cydetia.mcml.xml.types.ServerType;
import jp.go.cydetia.mcml.xml.types.SignalType;
import jp.go.cydetia.mcml.xml.types.SpeakingType;
import jp.go.cydetia.mcml.xml.types.SurfaceType;
import jp.go.cydetia.mcml.xml.types.SurfaceType2;
import jp.go.cydetia.mcml.xml.types.TargetOutputType;
import jp.go.cydetia.mcml.xml.types.TextType;
import jp.go.cydetia.mcml.xml.types.TransmitterType;
import jp.go.cydetia.mcml.xml.types.UserProfileType;
import jp.go.cydetia.mcml.xml.types.UserType;

/**
 * Base for building MCML request trees and exchanging them with a server. Each instance creates
 * its own ClientComCtrl, but the send methods use whatever ClientComCtrl the caller passes in.
 */
public abstract class McmlOperation {

    private static final String TAG = "voicetra4u.mcml";
    /**
     * When true, each send method logs the received MCML at verbose level; as a constant false,
     * those guarded Log.v calls never execute.
     */
    protected static final boolean LOCAL_LOGV = false;

    protected static final String VERSION = "1.0";
    /**
     * Matches S or E, a hyphen, 2000 to 2003, then one of 0110, 0500, 0510 or 0530; for example
     * E-20010500 matches, while E-20040500 and S-2001-0110 do not.
     */
    protected static final String REGEX_ERROR_CODE = "^[SE]-200[0-3](0110|0500|0510|0530)$";
    protected ClientComCtrl mClientComCtrl;

    public McmlOperation() {
        mClientComCtrl = new ClientComCtrl();
    }

    /**
     * Appends the fixed ControlServer path and adds a separator only when one is missing, so
     * host/app and host/app/ both become host/app/ControlServer/ControlServer. A null url throws
     * NullPointerException from the StringBuilder constructor.
     */
    protected String toControlServerUrl(String url) {
        StringBuilder urlBuf = new StringBuilder(url);
        if (!url.endsWith("/")) {
            urlBuf.append("/");
        }
        urlBuf.append("ControlServer/ControlServer");
        return urlBuf.toString();
    }

    /**
     * The URI is always added. A GlobalPosition, with longitude then latitude as the decimal
     * strings from String.valueOf(double), is added only when a Location is given, so a null
     * location yields a tag carrying just the URI.
     */
    private LocationType createLocationTag(String userID, Location location)
            throws Exception {
        LocationType locationType = new LocationType();

        locationType.addURI(userID);

        if (location != null) {
            GlobalPositionType globalPosition = new GlobalPositionType();
            globalPosition.addLongitude(String.valueOf(location.getLongitude()));
            globalPosition.addLatitude(String.valueOf(location.getLatitude()));
            locationType.addGlobalPosition(globalPosition);
        }
        return locationType;
    }

    /**
     * Every model type built here uses the fixed Travel domain and Dictation task. Only the
     * language ID varies, and it is taken as passed, so the MT builder's en-GB to en mapping
     * carries through.
     */
    private ModelTypeType createModelTypeTag(String language) throws Exception {
        ModelTypeType modelTypeType = new ModelTypeType();

        modelTypeType.addDomain("Travel");
        modelTypeType.addTask("Dictation");

        LanguageType languageType = new LanguageType();
        languageType.addID(language);

        modelTypeType.addLanguage(languageType);

        return modelTypeType;
    }

    /**
     * The user ID is wrapped in dollar signs for the location URI, so user42 becomes $user42$, and
     * transactionID serves as the profile ID. The one DeviceType and one UserProfileType built
     * here are attached to both the transmitter and the receiver, so both sides refer to the same
     * objects.
     */
    protected UserType createUserTag(String userID, String transactionID,
            Location location) throws Exception {
        UserType userType = new UserType();

        TransmitterType transmitterType = new TransmitterType();

        DeviceType deviceType = new DeviceType();
        deviceType.addLocation(createLocationTag("$" + userID + "$", location));

        UserProfileType userProfileType = new UserProfileType();
        userProfileType.addID(transactionID);

        transmitterType.addDevice(deviceType);
        transmitterType.addUserProfile(userProfileType);

        ReceiverType receiverType = new ReceiverType();

        receiverType.addDevice(deviceType);
        receiverType.addUserProfile(userProfileType);

        userType.addTransmitter(transmitterType);
        userType.addReceiver(receiverType);

        return userType;
    }

    /**
     * Fills only the parts shared by the ASR, MT and TTS tags: the Request's ProcessOrder, an
     * InputUserProfile whose ID is the transaction ID, and a speaking language. Service,
     * TargetOutput and Input are left to the callers, which reach the same Request through
     * getRequest().
     */
    protected ServerType createServerTagCommon(String utteranceID,
            String transactionID, String sourceLanguage) throws Exception {
        ServerType serverType = new ServerType();

        RequestType requestType = new RequestType();
        requestType.addProcessOrder(utteranceID);

        InputUserProfileType inputUserProfileType = new InputUserProfileType();
        inputUserProfileType.addID(transactionID);

        InputModalityType inputModalityType = new InputModalityType();

        SpeakingType speakingType = new SpeakingType();
        LanguageType languageType = new LanguageType();
        languageType.addID(sourceLanguage);
        speakingType.addLanguage(languageType);

        inputModalityType.addSpeaking(speakingType);
        inputUserProfileType.addInputModality(inputModalityType);

        requestType.addInputUserProfile(inputUserProfileType);

        serverType.addRequest(requestType);

        return serverType;
    }

    /**
     * Describes a speech recognition request whose signal is fixed at 16000 Hz, 16-bit,
     * little-endian, single-channel integer samples. Only the format description comes from the
     * caller, and a null format throws NullPointerException. nBestCount is sent as its decimal
     * string, so 5 becomes "5".
     */
    protected ServerType createAsrServerTag(String utteranceID,
            String transactionID, String sourceLanguage, int nBestCount, AudioFormat format)
            throws Exception {

        ServerType serverType = createServerTagCommon(utteranceID,
                transactionID, sourceLanguage);

        RequestType requestType = serverType.getRequest();
        requestType.addService(ServerTypeEnum.ASR.name());

        TargetOutputType targetOutputType = new TargetOutputType();

        HypothesisFormatType hypothesisFormatType = new HypothesisFormatType();
        hypothesisFormatType.addNofN_best(String.valueOf(nBestCount));

        targetOutputType.addHypothesisFormat(hypothesisFormatType);

        requestType.addTargetOutput(targetOutputType);

        InputType inputType = new InputType();
        DataType dataType = new DataType();

        inputType.addData(dataType);

        AudioType audioType = new AudioType();
        // The audio description uses channel 0, while the attached binary entry uses channel 1 and
        // takes the source language as its data ID.
        audioType.addChannelID("0");
        audioType.addModelType(createModelTypeTag(sourceLanguage));

        SignalType signalType = new SignalType();
        signalType.addAudioFormat(format.getDescription());
        signalType.addSamplingRate("16000");
        signalType.addBitRate("16");
        signalType.addEndian("little");
        signalType.addChannelQty("1");
        signalType.addValueType("integer");

        audioType.addSignal(signalType);

        AttachedBinaryType binary = new AttachedBinaryType();
        binary.addDataID(sourceLanguage);
        binary.addChannelID("1");

        inputType.addAttachedBinary(binary);
        dataType.addAudio(audioType);
        requestType.addInput(inputType);

        return serverType;
    }

    protected ServerType createMtServerTag(String processID,
            String transactionID, String sourceLanguage,
            String targetLanguage, int nBestCount, McmlResult sentences)
            throws Exception {

        // Only the tag en-GB, in any letter case, is shortened. Because this runs before the
        // common tag and the model type are built, both of them carry en; en-US and other tags
        // pass through unchanged.
        if("en-GB".equalsIgnoreCase(sourceLanguage)) sourceLanguage = "en";

        ServerType serverType = createServerTagCommon(processID, transactionID,
                sourceLanguage);

        RequestType requestType = serverType.getRequest();
        requestType.addService(ServerTypeEnum.MT.name());

        TargetOutputType targetOutputType = new TargetOutputType();

        HypothesisFormatType hypothesisFormatType = new HypothesisFormatType();
        hypothesisFormatType.addNofN_best(String.valueOf(nBestCount));

        targetOutputType.addHypothesisFormat(hypothesisFormatType);

        LanguageTypeType languageTypeType = new LanguageTypeType();
        // The target language gets the same mapping: EN-gb becomes en, while fr stays fr.
        languageTypeType.addID("en-GB".equalsIgnoreCase(targetLanguage) ? "en" : targetLanguage);

        targetOutputType.addLanguageType(languageTypeType);

        requestType.addTargetOutput(targetOutputType);

        InputType inputType = new InputType();
        DataType dataType = new DataType();

        inputType.addData(dataType);

        TextType textType = new TextType();
        textType.addChannelID("1");

        textType.addModelType(createModelTypeTag(sourceLanguage));

        // createSentenceSequence leaves the sentence surface empty, so the next line must run
        // after it to fill that surface with the whole sentence; the chunks keep the individual
        // surfaces. A McmlResult with a null surface list throws NullPointerException inside
        // createSentenceSequence.
        textType.addSentenceSequence(createSentenceSequence(sentences.getSurfaceList(), serverType));
        textType.getSentenceSequence().getSentence().getSurface().setValue(sentences.getSentence());

        dataType.addText(textType);
        requestType.addInput(inputType);

        return serverType;
    }

    /**
     * Builds the synthesis request like the MT builder, but uses one language as both the speaking
     * and the target output language. It adds no HypothesisFormat and applies no en-GB mapping, so
     * en-GB reaches the server as given.
     */
    protected ServerType createTtsServerTag(String processID,
            String transactionID, String sourceLanguage, int nBestCount, McmlResult sentences)
            throws Exception {

        ServerType serverType = createServerTagCommon(processID, transactionID,
                sourceLanguage);

        RequestType requestType = serverType.getRequest();
        requestType.addService(ServerTypeEnum.TTS.name());

        TargetOutputType targetOutputType = new TargetOutputType();

        LanguageTypeType languageTypeType = new LanguageTypeType();
        languageTypeType.addID(sourceLanguage);

        targetOutputType.addLanguageType(languageTypeType);

        requestType.addTargetOutput(targetOutputType);

        InputType inputType = new InputType();
        DataType dataType = new DataType();

        inputType.addData(dataType);

        TextType textType = new TextType();
        textType.addChannelID("1");

        textType.addModelType(createModelTypeTag(sourceLanguage));

        textType.addSentenceSequence(createSentenceSequence(sentences.getSurfaceList(), serverType));
        textType.getSentenceSequence().getSentence().getSurface().setValue(sentences.getSentence());

        dataType.addText(textType);
        requestType.addInput(inputType);

        return serverType;
    }

    /**
     * Returns the toString of the surface value of the sequence's sentence, which
     * createMtServerTag and createTtsServerTag set to the whole sentence.
     */
    protected String getSurfaceText(SentenceSequenceType sentenceSequenceType) throws Exception {
        return sentenceSequenceType.getSentence().getSurface().getValue().toString();
    }

    /**
     * Produces one sentence of order 1 whose surface starts empty, plus one chunk per non-empty
     * entry. Chunk orders are the 1-based list positions, so skipped entries leave gaps: ["Hi",
     * "", "there"] gives chunks with orders 1 and 3. An empty list gives a sentence with no
     * chunks, and a null list throws NullPointerException at size().
     */
    protected SentenceSequenceType createSentenceSequence(List<String> surfaceList,
                                                          ServerType serverType) throws Exception {
        SentenceSequenceType type;
        SentenceType sentenceType;
        int MAX = surfaceList.size();
        ChunkType chunkType;

        type = new SentenceSequenceType();
        type.addOrder("1");
        sentenceType = new SentenceType();
        type.addSentence(sentenceType);
        sentenceType.addSurface(new SurfaceType2());

        for (int i = 0; i < MAX; i++) {
            String surface = surfaceList.get(i);
            if (surface == null || surface.length() == 0)
                continue;
            ChunkTag chunk = new ChunkTag();
            chunk.chunk.put("Order", String.valueOf(i + 1));
            chunk.surface = surface;

            chunkType = new ChunkType();
            chunkType.addOrder(String.valueOf(i + 1));
            SurfaceType surfaceType = new SurfaceType();
            surfaceType.setValue(surface);
            chunkType.addSurface(surfaceType);
            sentenceType.addChunk(chunkType);
        }

        return type;
    }

    /**
     * Unlike createServerTagCommon, this profile carries gender and age, each added as given, and
     * has no input modality.
     */
    protected InputUserProfileType createInputUserProfileTypeTag(String userTag,
                String gender, String age) throws Exception {
        InputUserProfileType inputUserType = new InputUserProfileType();

        inputUserType.addID(userTag);

        inputUserType.addGender(gender);

        inputUserType.addAge(age);
        
        return inputUserType;
    }

    protected LanguageType createLanguageTypeTag(String id, String fluency) throws Exception {
        LanguageType languageType = new LanguageType();
        languageType.addID(id);
        languageType.addFluency(fluency);

        return languageType;
    }


    /**
     * A head request must produce MCML text and carry no binary; any other combination throws
     * IllegalArgumentException before anything is sent. The result is flagged as the first divided
     * recognition response before the reply is parsed. The URL is used as given, without
     * toControlServerUrl. Only a null response gets the SR_IN mark; an error parsed from the XML
     * is returned without it.
     */
    protected SpeechTranslationData sendSpeechRecognitionHeadRequest(
            SpeechTranslationData req, String url, ClientComCtrl clientComCtrl) throws MalformedURLException, IOException, MessagingException {
        String sMCML_IN = req.generate();
        byte[] binary = req.getBinaryData();
        if (sMCML_IN == null || binary != null) {
            throw new IllegalArgumentException("request is not a head request");
        }

        SpeechTranslationData res = new SpeechTranslationData();
        res.setSRDivFirstResponse();
        ResponseData response = clientComCtrl.request(url, sMCML_IN);
        if (response != null) {
            String receivedMCML = response.getXML();
            if (LOCAL_LOGV) Log.v(TAG, receivedMCML);
            res.parse(receivedMCML);
        } else {
            res.setError();
            res.setSR_IN();
        }

        return res;
    }

    /**
     * Requires both the MCML text and the binary, and sends them together in one call to the
     * control server URL. A null response becomes an error result marked with setSR_IN.
     */
    protected SpeechTranslationData sendSpeechCollectiveRequest(
            SpeechTranslationData req, String url, ClientComCtrl clientComCtrl) throws MalformedURLException, IOException, MessagingException {
        String sMCML_IN = req.generate();
        byte[] binaryData = req.getBinaryData();
        if (sMCML_IN == null || binaryData == null) {
            throw new IllegalArgumentException("request is not a collective request");
        }

        SpeechTranslationData res = new SpeechTranslationData();

        ResponseData response = clientComCtrl.request(
                toControlServerUrl(url), sMCML_IN, binaryData);
        // An error parsed from the returned XML is not marked SR_IN here; only a null response is.
        if (response != null) {
            String receivedMCML = response.getXML();
            if (LOCAL_LOGV) Log.v(TAG, receivedMCML);
            res.parse(receivedMCML);
        } else {
            res.setError();
            res.setSR_IN();
        }

        return res;
    }

    /**
     * Reverses the head request's rule: generate() must return null and binary data must exist,
     * otherwise IllegalArgumentException is thrown. Only the raw bytes are posted, to the URL as
     * given. Any error, whether parsed from the reply or caused by a null response, marks the
     * result SR_IN.
     */
    protected SpeechTranslationData sendSpeechRecognitionDataRequest(
            SpeechTranslationData req, String url, ClientComCtrl clientComCtrl)
            throws MalformedURLException, IOException, MessagingException {
        String sMCML_IN = req.generate();
        byte[] binary = req.getBinaryData();
        if (sMCML_IN != null || binary == null) {
            throw new IllegalArgumentException("request is not a data request");
        }

        SpeechTranslationData res = new SpeechTranslationData();

        ResponseData response = clientComCtrl.request(
                url, req.getBinaryData());
        if (response != null) {
            String receivedMCML = response.getXML();
            if (LOCAL_LOGV) Log.v(TAG, receivedMCML);
            res.parse(receivedMCML);
            if (res.isError()) res.setSR_IN();
        } else {
            res.setError();
            res.setSR_IN();
        }

        return res;
    }

    /**
     * Sends a bare request to the URL with neither MCML nor binary. Its error handling matches the
     * data request, so every error result carries SR_IN.
     */
    protected SpeechTranslationData sendSpeechRecognitionTerminationRequest(String url, ClientComCtrl clientComCtrl)
            throws MalformedURLException, IOException, MessagingException {
        SpeechTranslationData res = new SpeechTranslationData();

        ResponseData response = clientComCtrl.request(url);
        if (response != null) {
            String receivedMCML = response.getXML();
            if (LOCAL_LOGV) Log.v(TAG, receivedMCML);
            res.parse(receivedMCML);
            if (res.isError()) res.setSR_IN();
        } else {
            res.setError();
            res.setSR_IN();
        }

        return res;
    }

    /**
     * The back-translation flag is copied from the request before the error check. On error, a null
     * response included, the response takes MT_IN if the request had it, otherwise SS_IN; MT_IN
     * wins when both are set.
     */
    protected SpeechTranslationData sendTranslationRequest(
            SpeechTranslationData req, String url, ClientComCtrl clientComCtrl) throws MalformedURLException, IOException, MessagingException {
        // Unlike the speech recognition calls, translation and synthesis always go to the
        // ControlServer path appended to url.
        String sUrl = toControlServerUrl(url);
        String sMCML_IN = req.generate();

        ResponseData response = clientComCtrl.request(sUrl, sMCML_IN);
        SpeechTranslationData res = new SpeechTranslationData();
        if (response != null) {
            String receivedMCML = response.getXML();
            if (LOCAL_LOGV) Log.v(TAG, receivedMCML);
            res.parse(receivedMCML);
        } else {
            res.setError();
        }
        if (req.isBackTranslation()) res.setBackTranslation();
        if (res.isError()) {
            if (req.isMT_IN()) res.setMT_IN();
            else if (req.isSS_IN()) res.setSS_IN();
        }

        return res;
    }

    /**
     * Follows the same exchange as sendTranslationRequest but does not copy the back-translation
     * flag. Any binary returned with the reply is attached to the result, and a reply without
     * binary leaves the result's binary data unset. On error, MT_IN takes precedence over SS_IN.
     */
    protected SpeechTranslationData sendSynthesisRequest(
            SpeechTranslationData req, String url, ClientComCtrl clientComCtrl) throws MalformedURLException, IOException, MessagingException {
        String sUrl = toControlServerUrl(url);
        String sMCML_IN = req.generate();

        ResponseData response = clientComCtrl.request(sUrl, sMCML_IN);
        SpeechTranslationData res = new SpeechTranslationData();
        if (response != null) {
            String receivedMCML = response.getXML();
            if (LOCAL_LOGV) Log.v(TAG, receivedMCML);
            res.parse(receivedMCML);
            byte[] binary = response.getBinary();
            if (binary != null) res.setBinaryData(binary);
        } else {
            res.setError();
        }
        if (res.isError()) {
            if (req.isMT_IN()) res.setMT_IN();
            else if (req.isSS_IN()) res.setSS_IN();
        }

        return res;
    }

    /**
     * Builds a single-best translation request, with nBestCount fixed at 1 in the MT server tag.
     * processId becomes the ProcessOrder, and transactionId becomes both the user profile ID and
     * the input user profile ID. The back-translation flag is set only when isBackTrans is true,
     * and sendTranslationRequest then copies it to its response.
     */
    public SpeechTranslationData createTranslationRequest(McmlResult sentences, String sourceLanguage, String targetLanguage,
                                                          String userId, String transactionId, String processId, boolean isBackTrans, Location location) throws Exception {
        SpeechTranslationData req = new SpeechTranslationData();

        MCMLType mcmlType = new MCMLType();
        mcmlType.addVersion(VERSION);

        mcmlType.addUser(createUserTag(userId, transactionId, location));
        mcmlType.addServer(createMtServerTag(processId, transactionId,
                sourceLanguage, targetLanguage, 1, sentences));

        req.setMCML(mcmlType);
        if (isBackTrans) req.setBackTranslation();

        return req;
    }

    /**
     * Assembles the request like createTranslationRequest but with a TTS server tag. language
     * serves as both the speaking and the output language, and no back-translation flag is set.
     */
    public SpeechTranslationData createSynthesisRequest(McmlResult sentences, String language,
                                                        String userId, String transactionId, String processId, Location location) throws Exception {
        SpeechTranslationData req = new SpeechTranslationData();

        MCMLType mcmlType = new MCMLType();
        mcmlType.addVersion(VERSION);

        mcmlType.addUser(createUserTag(userId, transactionId, location));
        mcmlType.addServer(createTtsServerTag(processId, transactionId,
                language, 1, sentences));

        req.setMCML(mcmlType);

        return req;
    }
}
