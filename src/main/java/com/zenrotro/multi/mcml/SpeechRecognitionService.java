/*
 * Sends speech to a recognition server and returns the recognized text in one of two modes. In
 * collective mode the whole recording goes out in one request. In divided mode a header request
 * goes first, then numbered chunks of wave data, then a termination request whose response carries
 * the result. Builder checks the required settings and copies them into the instance, and
 * createHeadRequest builds the MCML head that both start methods send. The start methods take the
 * endpoint from the shared ActiveRoutingServerManager, refresh routing when no URL is known, and
 * try up to three URLs, stopping early if the thread is interrupted.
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
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import jp.go.cydetia.mcml.xml.types.MCMLType;
import jp.go.cydetia.mcml.xml.types.SentenceSequenceType;
import jp.go.cydetia.mcml.xml.types.ServerType;

/**
 * 音声の送信から認識結果までを処理するサービスクラスです。
 *
 * 大まかな使い方:
 * (1) SpeechRecognitionService.Builderのインスタンスを取得し、パラメータを設定して、SpeechRecognitionServiceのインスタンスを作る。
 * (2) (1)で作ったインスタンスの startDividedSpeechRecognition() / startCollectiveSpeechRecognition()メソッドを呼び、リクエストを準備。
 * (3) sendWaveData() / sendTermination() メソッド を呼びWaveデータを送信。
 *
 */
public class SpeechRecognitionService extends McmlOperation {
    private static final String TAG = "voicetra4u.srservice";
    private static final boolean LOCAL_LOGV = false;

    /**
     * Caps the attempts in both start methods; each failed attempt usually moves on to the next
     * routing URL, so at most three servers are tried for one request.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private static final Pattern errorCodePattern = Pattern.compile(REGEX_ERROR_CODE);

    /**
     * This default is always replaced, because Builder.create() rejects a null language code and
     * then copies the caller's value.
     */
    private String mLanguageCode = "ja";
    /**
     * Optional: Builder does not check it, so it may be null when it reaches the user tag and the
     * routing update.
     */
    private Location mLocation;
    /**
     * Optional and possibly null; it only selects how CreateId.getUserId forms the user id.
     */
    private CreateId.AsrControl mAsrControl;
    private CreateId mCreateId;
    private String mUtteranceId;
    /**
     * Like the language code, this default is always overwritten, because create() refuses a null
     * audio format.
     */
    private AudioFormat mAudioFormat = AudioFormat.RAW_PCM;

    /**
     * コンストラクタです。
     * 外部から、直接呼び出す事は出来ません。
     * 代わりに {@link com.zenrotro.multi.mcml.SpeechRecognitionService.Builder#create()} を利用して下さい。
     */
    private SpeechRecognitionService(CreateId createId) {
        // Builder passes its id here before validating it, but create() throws on a null id, so an
        // instance holding null never reaches a caller.
        mCreateId = createId;
    }

    /**
     * 「一括の音声」を送信するためのリクエストデータを作成します。
     *
     * @param binary 送信する音声データ
     * @return リクエストデータを作成し、結果をMcmlResultに格納して返します。
     */
    public McmlResult startCollectiveSpeechRecognition(byte[] binary) {
        // On every failure path this object is returned with no sentence or surface list set by
        // this method, so callers must treat missing text as failure.
        McmlResult resultMcml = new McmlResult();
        SpeechTranslationData request = null;

        // The same user id is used in the request head and in any routing update made inside the
        // retry loop.
        String userId = mCreateId.getUserId(CreateId.Request.NOT_TRANSLATE, mAsrControl);
        try {
            // If the head cannot be built, the method returns at once without contacting any
            // server.
            request = createHeadRequest(mLanguageCode, userId, mCreateId.getUuid(), mUtteranceId, mLocation);
        } catch (Exception e) {
            return resultMcml;
        }

        // Wave データを設定する。
        request.setBinaryData(binary);

        // A null URL means no routing target is known yet; the loop then asks the manager to
        // update before sending.
        String url = ActiveRoutingServerManager.getInstance().getCurrentUrl();
        for (int repeat = 0; repeat  < MAX_RETRY_COUNT; repeat++) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            try {
                if (url == null) {
                    // If routing is still unknown after the update, the manager's response is
                    // stored in the result so the caller can see why no request was sent.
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
                // An error response counts as one attempt and moves the loop to the next routing
                // URL, as the timeout, not-found and unknown-host exceptions do.
                SpeechTranslationData response = sendSpeechCollectiveRequest(request, url, mClientComCtrl);
                if (!response.isError()) {
                    MCMLType mcml = response.getMCML();
                    // A missing element anywhere along this chain throws; the catch-all below ends
                    // the attempt without changing the URL, so the next attempt reuses the same
                    // server.
                    SentenceSequenceType sequence = mcml.getServer().getResponse().getOutput().getData().getText().getSentenceSequence();
                    int chunkCount = sequence.getSentence().getChunkCount();
                    // With zero chunks the result stays empty but the loop still stops. With three
                    // chunks, for example, the list gets three chunk surfaces and the sentence
                    // gets the whole-sentence surface.
                    if (chunkCount != 0) {
                        List<String> list = new ArrayList<>(chunkCount);
                        String surface;
                        for (int i = 0; i < chunkCount; i++) {
                            surface = sequence.getSentence().getChunkAt(i).getSurface().getValue().toString();
                            list.add(surface);
                        }
                        resultMcml.setSurfaceList(list);

                        surface = sequence.getSentence().getSurface().getValue().toString();
                        resultMcml.setSentence(surface);
                    }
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
            } catch (Throwable t) {
            }
        }
        return resultMcml;
    }

    /**
     * 「分割の音声」を送信するためのリクエストデータを作成します。
     *
     * @return リクエストデータを作成し、結果をMcmlResultに格納して返します。
     */
    public McmlResult startDividedSpeechRecognition() {
        // Like the collective path, this returns an empty result when the head cannot be built or
        // no server answers.
        McmlResult resultMcml = new McmlResult();
        SpeechTranslationData request = null;

        String userId = mCreateId.getUserId(CreateId.Request.NOT_TRANSLATE, mAsrControl);
        try {
            request = createHeadRequest(mLanguageCode, userId, mCreateId.getUuid(), mUtteranceId, mLocation);
        } catch (Exception e) {
            return resultMcml;
        }

        String url = ActiveRoutingServerManager.getInstance().getCurrentUrl();
        for (int repeat = 0; repeat  < MAX_RETRY_COUNT; repeat++) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            String nurl = null;
            try {
                if (url == null) {
                    // Same routing refresh as the collective path; when it yields no URL, the
                    // routing response goes into the result and the loop ends.
                    ActiveRoutingServerResponse aruResponse = ActiveRoutingServerManager.getInstance().update(userId, mLocation);
                    nurl = ActiveRoutingServerManager.getInstance().getCurrentUrl();
                    if (nurl == null) {
                        resultMcml.setResponse(aruResponse);
                        break;
                    }
                    if (Thread.currentThread().isInterrupted()) {
                        // アクティブルーティングの更新後にもスレッドの割り込み状態をチェックします。
                        break;
                    }
                }

                //一回目には、ヘッダのみを送信する。
                url = new StringBuilder(toControlServerUrl(ActiveRoutingServerManager.getInstance().getCurrentUrl()))
                        .append("/n1").toString();
                // The head is posted to toControlServerUrl of the manager's current URL with "/n1"
                // appended, so a control URL X becomes X/n1. Any later wave chunks are numbered by
                // the caller.
                SpeechTranslationData response = sendSpeechRecognitionHeadRequest(request, url, mClientComCtrl);
                if (!response.isError()) {
                    // On success the sentence field holds the response MCML as an XML string, not
                    // recognized text; the recognized text comes later from sendTermination.
                    resultMcml.setSentence(response.getMCML().GetXMLString());
                    break;
                }
                url = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (SocketTimeoutException e) {
                url = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (FileNotFoundException e) {
                url = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (UnknownHostException e) {
                url = ActiveRoutingServerManager.getInstance().getNextUrl();
            } catch (Throwable t) {
                // Unlike the collective path, any exception other than the three network ones ends
                // all retries at once.
                break;
            }
        }
        return resultMcml;
    }

    /**
     * Builds the request both modes share: an MCML document with the version, a user tag made from
     * the id, uuid and optional location, and an ASR server tag for the utterance, language and
     * this instance's audio format. The collective path adds the binary afterwards.
     */
    public SpeechTranslationData createHeadRequest(String languageCode, String userId, String uuid,
                                                   String utteranceId, Location location) throws Exception {
        //音声認識要求生成
        SpeechTranslationData request = new SpeechTranslationData();
        MCMLType input = new MCMLType();

        input.addVersion(VERSION);
        input.addUser(createUserTag(userId, uuid, location));

        //サーバタグ
        ServerType server = createAsrServerTag(utteranceId, uuid, languageCode, 1, mAudioFormat);
        input.addServer(server);

        //タグ値設定
        request.setMCML(input);
        return request;
    }

    /**
     * A data chunk carries only the wave bytes and the SR_IN setting, with no MCML head; the URL
     * it is posted to tells which chunk it is.
     */
    private SpeechTranslationData createDataRequest(byte[] data) {
        SpeechTranslationData request = new SpeechTranslationData();
        request.setBinaryData(data);
        request.setSR_IN();
        return request;
    }

    /**
     * Returns silently when no current URL is known. No result or error is reported, so a caller
     * cannot tell whether the chunk arrived.
     */
    public void sendWaveData(byte[] data, int divideCount) {
        String url = ActiveRoutingServerManager.getInstance().getCurrentUrl();
        if (url == null) {
            return;
        }
        StringBuilder urlBase = new StringBuilder(toControlServerUrl(url));
        // The chunk number becomes the URL suffix; divideCount 3 gives the control URL followed by
        // "/n3".
        url = (urlBase.append("/n").append(divideCount)).toString();
        // Up to three sends. A successful send stops the loop after a 100 ms pause, and a failed
        // one pauses 100 ms before the next try.
        for (int repeat = 0; repeat < 3; repeat++) {
            if (Thread.currentThread().isInterrupted()){
                break;
            }
            try {
                SpeechTranslationData request = createDataRequest(data);
                sendSpeechRecognitionDataRequest(request, url, mClientComCtrl);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignore) {
                    // Restores the interrupt flag that Thread.sleep clears, so the caller and the
                    // later isInterrupted checks still see the interruption.
                    Thread.currentThread().interrupt();
                }
                break;
            } catch (Throwable t) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignore) {
                    Thread.currentThread().interrupt();
                    // Interrupted during the back-off after a failure, the method stops retrying
                    // instead of sending again.
                    break;
                }
            }
        }
    }

    /**
     * Closes a divided session. The URL suffix adds "last" after the count, so divideCount 5 gives
     * "/n5last". The method returns an empty result when the send fails or the server reports an
     * error, and null when the response cannot be parsed.
     */
    public McmlResult sendTermination(int divideCount) {
        McmlResult resultMcml = new McmlResult();
        String url = ActiveRoutingServerManager.getInstance().getCurrentUrl();
        url = new StringBuilder(toControlServerUrl(url))
                .append("/n").append(divideCount).append("last").toString();
        SpeechTranslationData response;
        try {
            response = sendSpeechRecognitionTerminationRequest(url, mClientComCtrl);
        } catch (Throwable t) {
            return resultMcml;
        }
        try {
            // An error response yields the empty result whatever error code it carries.
            if (response.isError()) {
                // エラー応答ではエラーコードを参照したうえで空の結果を返す。
                if ("E-20010900".equals(response.getMCML().getServer().getResponse().getError().getCode().getValue())) {
                    return resultMcml;
                } else {
                    return resultMcml;
                }
            }
            ServerType serverType = response.getMCML().getServer();
            // Without a server element the empty result is still returned rather than null.
            if(serverType != null){
                SentenceSequenceType sequence = serverType.getResponse().getOutput().getData().getText().getSentenceSequence();
                int chunkCount = sequence.getSentence().getChunkCount();
                // Collects each chunk's surface in order, then stores the raw XML, the sentence
                // text made by getSurfaceText and the sentence sequence itself.
                List<String> list = new ArrayList<>(chunkCount);
                for (int i = 0; i < chunkCount; i++) {
                    String surface = sequence.getSentence().getChunkAt(i).getSurface().getValue().toString();
                    list.add(surface);
                }
                resultMcml.setSurfaceList(list);
                resultMcml.setRawXmlResponse(response.generate());
                String sentence = getSurfaceText(sequence);
                resultMcml.setSentence(sentence);
                resultMcml.setSentenceSequenceType(sequence);
            }
            return resultMcml;
        } catch (Exception e) {
            // Null here, unlike the empty result used for send and server errors, marks a response
            // whose expected elements are missing.
            return null;
        }
    }

    /**
     * SpeechRecognitionService のインスタンスを構築するためのクラスです。
     * メソッドチェーンでサービスに必要とするパラメータを与えて、 {@link #create()} でサービスのインスタンスを構築します。
     *
     */
    public static class Builder {
        private String mLanguageCode;
        private Location mLocation;
        private CreateId.AsrControl mAsrControl;
        private CreateId mCreateId;
        private String mUtteranceId;
        private AudioFormat mAudioFormat;

        public Builder setControlType(CreateId.AsrControl asrControl) {
            mAsrControl = asrControl;
            return this;
        }

        public Builder setLanguageCode(String languageCode) {
            mLanguageCode = languageCode;
            return this;
        }

        public Builder setUtteranceId(String utteranceId) {
            mUtteranceId = utteranceId;
            return this;
        }

        public Builder setLocation(Location location) {
            mLocation = location;
            return this;
        }

        public Builder setCreateId(CreateId createId) {
            mCreateId = createId;
            return this;
        }

        public AudioFormat getAudioFormat() {
            return mAudioFormat;
        }

        public Builder setAudioFormat(AudioFormat audioFormat) {
            mAudioFormat = audioFormat;
            return this;
        }

        /**
         * SpeechRecognitionService の構築を行います。
         * @throws IllegalArgumentException 必須のパラメータを指定していない、またはnullが指定された場合発生します。
         * @return SpeechRecognitionServiceインスタンス
         */
        public SpeechRecognitionService create() {
            // The instance is made before validation; if a check throws, it is discarded and never
            // returned.
            SpeechRecognitionService instance = new SpeechRecognitionService(mCreateId);
            // 必須項目の検証
            if (mCreateId == null) {
                throw new IllegalArgumentException("CreateID cannot be null");
            }
            if (mLanguageCode == null) {
                throw new IllegalArgumentException("language code cannot be null");
            }
            if (mAudioFormat == null) {
                throw new IllegalArgumentException("audio format cannot be null");
            }
            if (mUtteranceId == null) {
                throw new IllegalArgumentException("utterance id cannot be null");
            }
            // The ASR control and the location are optional and are copied even when null; the
            // other four were checked above.
            instance.mAsrControl = mAsrControl;
            instance.mCreateId = mCreateId;
            instance.mLanguageCode = mLanguageCode;
            instance.mLocation = mLocation;
            instance.mAudioFormat = mAudioFormat;
            instance.mUtteranceId = mUtteranceId;
            return instance;
        }
    }
}
