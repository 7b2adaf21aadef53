/*
 * Translates one recognised sentence sequence from a source to a target language through a routing
 * server. The Builder collects the create id, input, language codes, utterance id, request type
 * and location, and checks the required ones in create. start checks the input and the language
 * pair, fetches the user id, builds the request once, and sends it up to three times, moving to
 * the next routing URL after an error response or a network failure. The McmlResult it returns is
 * empty on an early exit, holds the routing response when no server URL is available, or holds the
 * translated sentence and chunk surfaces on success.
 */
package com.zenrotro.multi.mcml;

import android.location.Location;

import com.zenrotro.multi.ActiveRoutingServerManager;
import com.zenrotro.multi.ActiveRoutingServerResponse;
import com.zenrotro.multi.CreateId;
import com.zenrotro.multi.LanguageSettings;

import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import jp.go.cydetia.mcml.xml.types.SentenceSequenceType;

public class MachineTranslation extends McmlOperation {

    private static final String TAG = "voicetra4u.mt";
    private static final boolean LOCAL_LOGV = false;

    /**
     * This counts every attempt including the first; each failover to another URL uses one
     * attempt.
     */
    private static final int MAX_RETRY_COUNT = 3;

    private String mSourceLanguage;
    private String mTargetLanguage;
    private McmlResult mInputSentenceSequence;
    private CreateId mCreateId;
    private String mUtteranceId;
    private boolean mIsBackwardTranslation;
    private CreateId.Request mRequest;
    private Location mLocation;

    /**
     * create throws IllegalArgumentException when the create id, either language code or the
     * utterance id is missing; input, request type and location may stay null.
     */
    public static class Builder {
        private CreateId mCreateId;
        private McmlResult mInputSentence;
        private boolean mIsBackwardTranslation;
        private CreateId.Request mRequest;
        private String mSourceLanguageCode;
        private String mTargetLanguageCode;
        private String mUtteranceId;
        private Location mLocation;

        public boolean isBackwardTranslation() {
            return mIsBackwardTranslation;
        }

        public Builder setCreateId(CreateId createId) {
            this.mCreateId = createId;
            return this;
        }

        public Builder setInputSentence(McmlResult inputSentence) {
            this.mInputSentence = inputSentence;
            return this;
        }

        public Builder setIsBackwardTranslation(boolean isBackwardTranslation) {
            this.mIsBackwardTranslation = isBackwardTranslation;
            return this;
        }

        public Builder setLocation(Location location) {
            this.mLocation = location;
            return this;
        }

        public Builder setRequestType(CreateId.Request request) {
            this.mRequest = request;
            return this;
        }

        public Builder setSourceLanguageCode(String sourceLanguageCode) {
            this.mSourceLanguageCode = sourceLanguageCode;
            return this;
        }

        public Builder setTargetLanguageCode(String targetLanguageCode) {
            this.mTargetLanguageCode = targetLanguageCode;
            return this;
        }

        public Builder setUtteranceId(String utteranceId) {
            this.mUtteranceId = utteranceId;
            return this;
        }

        public MachineTranslation create() {
            if (mCreateId == null) {
                throw new IllegalArgumentException("create id cannot be null.");
            }
            if (mSourceLanguageCode == null || mTargetLanguageCode == null) {
                throw new IllegalArgumentException("both source language code and target language code must be specified.");
            }

            if (mUtteranceId == null) {
                throw new IllegalArgumentException("utterance id cannot be null.");
            }

            // Each create builds a new instance from the builder's current values, so one builder
            // can produce several translations.
            MachineTranslation instance =  new MachineTranslation();

            instance.mCreateId = mCreateId;
            instance.mInputSentenceSequence = mInputSentence;
            instance.mIsBackwardTranslation = mIsBackwardTranslation;
            instance.mLocation = mLocation;
            instance.mRequest = mRequest;
            instance.mSourceLanguage = mSourceLanguageCode;
            instance.mTargetLanguage = mTargetLanguageCode;
            instance.mUtteranceId = mUtteranceId;
            return instance;
        }
    }

    // Cannot instantiate me.
    private MachineTranslation() {
    }

    /**
     * Performs blocking network calls and stops early when the thread is interrupted, so it should
     * run on a background thread.
     */
    public McmlResult start() {
        McmlResult result = new McmlResult();
        // A null input, or one whose string form is empty, returns an empty result without
        // contacting any server.
        if (mInputSentenceSequence == null || mInputSentenceSequence.toString().length() == 0) {
            return result;
        }

        final LanguageSettings langs = LanguageSettings.getInstance();
        if (!langs.isAbleToTranslate(mSourceLanguage, mTargetLanguage)) {
            return result;
        }

        String userId;
        // Locking on the shared CreateId serialises this getUserId call with any other code that
        // synchronizes on the same object.
        synchronized (mCreateId) {
            userId = mCreateId.getUserId(mRequest, CreateId.AsrControl.OTHER);
        }

        final SpeechTranslationData req;
        try {

            // The request is built once and reused on every retry; if building it throws, an empty
            // result is returned.
            req = createTranslationRequest(mInputSentenceSequence, mSourceLanguage, mTargetLanguage, userId, mCreateId.getUuid(),
                        mUtteranceId, mRequest == CreateId.Request.REVERSE_TRANSLATION, mLocation);
        } catch (Exception e) {
            return result;
        }

        String currentUrl = ActiveRoutingServerManager.getInstance().getCurrentUrl();
        // Example: the first URL times out, the next returns an error response and the third
        // throws UnknownHostException, so the loop ends and the result stays empty.
        for (int retryCount = 0; retryCount < MAX_RETRY_COUNT; retryCount++) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }

            try {
                // With no known URL the routing data is refreshed; if there is still none, the
                // routing response is attached to the result so the caller can see the outcome.
                if (currentUrl == null) {
                    ActiveRoutingServerResponse routingResponse = ActiveRoutingServerManager.getInstance().update(userId, mLocation);
                    currentUrl = ActiveRoutingServerManager.getInstance().getCurrentUrl();
                    if (currentUrl == null) {
                        result.setResponse(routingResponse);
                        break;
                    }
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                }

                final SpeechTranslationData resp = sendTranslationRequest(req, currentUrl, mClientComCtrl);
                if (!resp.isError()) {
                    // If any step of this chain returns null, the NullPointerException lands in
                    // the generic catch below and ends the retries with no sentence set.
                    final SentenceSequenceType outputText = resp.getMCML().getServer().getResponse().getOutput().getData().getText().getSentenceSequence();
                    result.setSentence(getSurfaceText(outputText));
                    result.setSentenceSequenceType(outputText);

                    // One surface string per chunk, kept in chunk order.
                    int count = outputText.getSentence().getChunkCount();
                    List<String> surfaceList = new ArrayList<String>(count);
                    for (int i = 0; i < count; ++i) {
                        surfaceList.add(outputText.getSentence().getChunkAt(i).getSurface().getValue().toString());
                    }
                    result.setSurfaceList(surfaceList);

                    return result;
                }

                // we must get next activerouter.
                currentUrl = ActiveRoutingServerManager.getInstance().getNextUrl();

            } catch (SocketTimeoutException e) {
                // Timeouts, FileNotFoundException and UnknownHostException all fail over to the
                // next routing URL and use up one attempt.
                currentUrl = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (FileNotFoundException e) {
                currentUrl = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (UnknownHostException e) {
                currentUrl = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (Exception e) {
                // Any other exception stops the retries at once, without trying another URL.
                break; // can't continue!
            }
        }

        return result;
    }
}
