/*
 * Requests synthesized speech for a sentence held in an earlier McmlResult and returns the audio
 * bytes with their format and byte order. Builder checks the create id, input, language code and
 * utterance id, then copies them into an instance made through the private constructor. start()
 * builds one synthesis request and sends it through up to three routing URLs from the shared
 * ActiveRoutingServerManager. It refreshes routing when no URL is known, moves to the next URL on
 * error responses or on timeout, not-found and unknown-host exceptions, and stops when the calling
 * thread is interrupted.
 */
package com.zenrotro.multi.mcml;

import android.location.Location;

import com.zenrotro.multi.ActiveRoutingServerManager;
import com.zenrotro.multi.ActiveRoutingServerResponse;
import com.zenrotro.multi.AudioFormat;
import com.zenrotro.multi.CreateId;

import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import jp.go.cydetia.mcml.xml.types.AudioType;

public class SpeechSynthesis extends McmlOperation {
    private static final String TAG = "voicetra4u.synth";
    private static final boolean LOCAL_LOGV = false;

    /**
     * Caps the send attempts in start(), so at most three routing URLs are tried.
     */
    private static final int MAX_RETRY_COUNT = 3;
    
    /**
     * The result of an earlier step, used as the text to synthesize; create() rejects null.
     */
    private McmlResult mInputSentenceSequence;
    private String mLanguageCode;
    /**
     * Optional: create() does not check it, so it may be null when it reaches the request and the
     * routing update.
     */
    private Location mLocation;
    private CreateId mCreateId;
    private String mUtteranceId;

    public static class Builder {
        private String mLanguageCode;
        private Location mLocation;
        private CreateId mCreateId;
        private McmlResult mInputSentenceSequence;
        private String mUtteranceId;

        /**
         * CreateId を設定します。
         * @param createID CreateId
         * @return Builder
         */
        public Builder setCreateId(CreateId createID) {
            mCreateId = createID;
            return this;
        }

        /**
         * 入力となる文字列を指定します。
         * @param inputSentenceSequence 入力となる文字列
         * @return Builder
         */
        public Builder setInputSentenceSequence(McmlResult inputSentenceSequence) {
            mInputSentenceSequence = inputSentenceSequence;
            return this;
        }

        /**
         * 入力となる文字列の言語コードを指定します。
         * @param inputLanguageCode 言語コード("ja", "ko")
         * @return Builder
         */
        public Builder setLanguageCode(String inputLanguageCode) {
            mLanguageCode = inputLanguageCode;
            return this;
        }

        /**
         * 入力となる端末の位置情報を指定します。
         * @param location Location
         * @return Builder
         */
        public Builder setLocation(Location location) {
            mLocation = location;
            return this;
        }

        /**
         * 音声合成するための発話IDを設定します。
         * @param utteranceId 発話ID
         * @return Builder
         */
        public Builder setUtteranceId(String utteranceId) {
            mUtteranceId = utteranceId;
            return this;
        }

        /**
         * SpeechSynthesisインスタンスを作成します。
         * @return インスタンス
         */
        public SpeechSynthesis create() {
            // The location is the only setting that may be left null.
            if (mCreateId == null) {
                throw new IllegalArgumentException("create id cannot be null.");
            }
            if (mInputSentenceSequence == null) {
                throw new IllegalArgumentException("input sentence cannot be null.");
            }
            if (mLanguageCode == null) {
                throw new IllegalArgumentException("language code cannot be null.");
            }
            if (mUtteranceId == null) {
                throw new IllegalArgumentException("utterance id cannot be null.");
            }

            SpeechSynthesis instance = new SpeechSynthesis();
            instance.mCreateId = mCreateId;
            instance.mInputSentenceSequence = mInputSentenceSequence;
            instance.mLanguageCode = mLanguageCode;
            instance.mLocation = mLocation;
            instance.mUtteranceId = mUtteranceId;
            return instance;
        }
    }

    /**
     * コンストラクタです。
     * 外部から、直接呼び出す事は出来ません。
     * 代わりに {@link com.zenrotro.multi.mcml.SpeechSynthesis.Builder#create()} を利用して下さい。
     */
    private SpeechSynthesis() {
    }

    /**
     * リクエストデータを送信します。
     *
     * @return リクエストデータを作成し、結果をMcmlResultに格納して返します。
     */
    public McmlResult start() {
        McmlResult resultMcml = new McmlResult();
        SpeechTranslationData request = null;
        String userId;
        // Holds the shared CreateId's lock while the user id is derived, so this call runs one at
        // a time with other code that locks the same object. AsrControl.OTHER is fixed here.
        synchronized (mCreateId) {
            userId = mCreateId.getUserId(CreateId.Request.NOT_TRANSLATE, CreateId.AsrControl.OTHER);
        }
        try {
            // If the request cannot be built, the empty result is returned without any network
            // call.
            request = createSynthesisRequest(mInputSentenceSequence, mLanguageCode, userId, mCreateId.getUuid(),
                    mUtteranceId, mLocation);
        } catch (Exception e) {
            return resultMcml;
        }

        // A null URL makes the loop update routing first; if routing stays unknown, the routing
        // response goes into the result and the loop ends.
        String url = ActiveRoutingServerManager.getInstance().getCurrentUrl();
        for (int repeat = 0; repeat  < MAX_RETRY_COUNT; repeat++) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            try {
                if (url == null) {
                    ActiveRoutingServerResponse resp = ActiveRoutingServerManager.getInstance().update(userId, mLocation);
                    url = ActiveRoutingServerManager.getInstance().getCurrentUrl();
                    if (url == null) {
                        resultMcml.setResponse(resp);
                        break;
                    }
                    if (Thread.currentThread().isInterrupted()) {
                        // アクティブルーティングの更新後にもスレッドの割り込み状態をチェックします。
                        break;
                    }
                }
                // An error response costs one attempt and moves to the next URL, just as the three
                // caught network exceptions do.
                SpeechTranslationData response = sendSynthesisRequest(request, url, mClientComCtrl);
                if (!response.isError()) {
                    // The audio bytes are stored before the format is read, so they stay in the
                    // result even if parsing the format metadata throws below.
                    resultMcml.setData(response.getBinaryData());
                    AudioType audio = response.getMCML().getServer().getResponse().getOutput().getData().getAudio();
                    String audioFormatString = audio.getSignal().getAudioFormat().getValue();
                    AudioFormat audioFormat = null;
                    // Matches the server's format string against each AudioFormat description;
                    // when none matches, the format stays null, and if several matched, the last
                    // one would win.
                    for (AudioFormat e : AudioFormat.values()) {
                        if (e.getDescription().equals(audioFormatString)) {
                            audioFormat = e;
                        }
                    }

                    // True only for "little" in any letter case; any other value, such as "big",
                    // gives false.
                    resultMcml.setLittleEndianData("little".equalsIgnoreCase(audio.getSignal().getEndian().getValue()));
                    resultMcml.setAudioFormat(audioFormat);
                    break;
                } else {
                    url = ActiveRoutingServerManager.getInstance().getNextUrl();
                }
            } catch (SocketTimeoutException e) {
                url = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (FileNotFoundException e) {
                url = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (UnknownHostException e) {
                url = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (Exception e) {
                // Any other exception, including one from a missing element in the response, ends
                // all retries.
                break;
            }
        }
        return resultMcml;
    }
}
