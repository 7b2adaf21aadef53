/*
 * Drives McmlSpeechTranslator's recognition, translation and synthesis tasks under Robolectric
 * against a SpeechTranslationServer started on a free local port for each test, and checks which
 * listener callback fires and what McmlResult it carries. setUp sets the system property ars.url
 * to that server's routing url before refreshing ActiveRoutingServerManager, and only then builds
 * the translator. A proxy listener records every callback's method name and first argument in a
 * queue. await takes the next entry from that queue, so each test must await callbacks in the
 * order its tasks finish. tearDown stops the server after each test.
 */
package com.zenrotro.multi.mcml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenrotro.multi.ActiveRoutingServerManager;
import com.zenrotro.multi.AudioFormat;
import com.zenrotro.multi.CreateId;
import com.zenrotro.multi.LanguageSettings;
import com.zenrotro.multi.SpeechTranslatorListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.go.cydetia.speex4j.SpeexDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.SpeechTranslationServer;

/** Runs the translator's tasks against the stand-in server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class McmlSpeechTranslatorTest {

	private final Context mContext = RuntimeEnvironment.getApplication();
	/**
	 * Every call reaching mListener, as {method name, first argument}, in arrival order; await
	 * consumes it from the head.
	 */
	private final BlockingQueue<Object[]> mCalls = new LinkedBlockingQueue<>();
	private SpeechTranslationServer mServer;
	private McmlSpeechTranslator mTranslator;
	private CreateId mCreateId;
	private SpeechTranslatorListener<McmlResult> mListener;

	@SuppressWarnings("unchecked")
	private static SpeechTranslatorListener<McmlResult> listener(InvocationHandler handler) {
		// A dynamic proxy sends every call on the returned listener, including Object's equals,
		// hashCode and toString, to the handler with the method and its arguments.
		return (SpeechTranslatorListener<McmlResult>) Proxy.newProxyInstance(McmlSpeechTranslatorTest.class.getClassLoader(),
				new Class<?>[] {SpeechTranslatorListener.class}, handler);
	}

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the server take any free port, so tests never compete for a fixed one.
		mServer = SpeechTranslationServer.start(0);
		System.setProperty("ars.url", mServer.getRoutingUrl());
		// Called only after ars.url names the new server; translationAndBackTranslation calls it
		// again after adding servers.
		ActiveRoutingServerManager.getInstance().update("user", null);
		LanguageSettings.getInstance().load(mContext);
		mCreateId = new CreateId(mContext, "VP", CreateId.Purpose.PUBLIC);
		mTranslator = new McmlSpeechTranslator(mContext);
		// Keeps the callback's name and its first argument, the McmlResult that await hands back.
		mListener = listener((proxy, method, args) -> {
			mCalls.add(new Object[] {method.getName(), args[0]});
			return null;
		});
		mTranslator.addListener(mListener);
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	/**
	 * Waits up to 60 s for the next callback; if none comes, poll gives null and reading call[0]
	 * fails the test. A different callback name, such as an error in place of a success, fails the
	 * equality check with both names shown.
	 */
	private McmlResult await(String callback) throws InterruptedException {
		Object[] call = mCalls.poll(60, TimeUnit.SECONDS);
		assertEquals(callback, call[0]);
		return (McmlResult) call[1];
	}

	/**
	 * Builds mono 16-bit little-endian PCM at 16 kHz: seconds * 16000 samples of two bytes each,
	 * so tone(1, 8000) is 32000 bytes. The phase uses the byte position, which grows by 2 a
	 * sample, so it steps 0.2 radian a sample, about 509 Hz. Amplitude 0 gives all-zero samples,
	 * which the silence test relies on.
	 */
	private static byte[] tone(double seconds, int amplitude) {
		ByteBuffer pcm = ByteBuffer.allocate((int) (seconds * 16000) * 2).order(ByteOrder.LITTLE_ENDIAN);
		while (pcm.hasRemaining()) {
			pcm.putShort((short) (amplitude * Math.sin(pcm.position() * 0.1)));
		}
		return pcm.array();
	}

	/**
	 * Japanese recognition with utterance id 1; only the audio format changes between tests.
	 */
	private SpeechRecognitionService.Builder recognition(AudioFormat format) {
		return new SpeechRecognitionService.Builder().setCreateId(mCreateId).setLanguageCode("ja")
				.setAudioFormat(format).setUtteranceId("1").setControlType(CreateId.AsrControl.OTHER);
	}

	/**
	 * The back flag sets both the backward marker and the request type, and a backward request
	 * answers through onBackwardTranslationSuccess rather than onTranslationSuccess.
	 */
	private MachineTranslation.Builder translation(String text, String from, String to, boolean back) {
		return new MachineTranslation.Builder().setCreateId(mCreateId).setInputSentence(new McmlResult(text))
				.setSourceLanguageCode(from).setTargetLanguageCode(to).setUtteranceId("1").setIsBackwardTranslation(back)
				.setRequestType(back ? CreateId.Request.REVERSE_TRANSLATION : CreateId.Request.ONETIME_TRANSLATION);
	}

	private SpeechSynthesis.Builder synthesis(String text) {
		return new SpeechSynthesis.Builder().setCreateId(mCreateId).setInputSentenceSequence(new McmlResult(text))
				.setLanguageCode("en").setUtteranceId("1");
	}

	@Test
	public void recognitionOfATone() throws Exception {
		// One second of tone sent whole as ADPCM; the sentence states the length as 1.0 seconds
		// and the surface list splits it into six chunks.
		mTranslator.startCollectiveRecognition(recognition(AudioFormat.ADPCM), tone(1, 8000));
		McmlResult collective = await("onRecognitionSuccess");
		assertEquals("1.0秒の音を聞きました", collective.getSentence());
		assertEquals(Arrays.asList("1.0", "秒", "の", "音", "を", "聞きました"), collective.getSurfaceList());

		// Three chunks of Speex, each posted on its own, end in one utterance of 1.5 s.
		mTranslator.startDividedRecognition(recognition(AudioFormat.SPEEX), new ByteArrayInputStream(tone(1.5, 8000)));
		assertEquals("1.5秒の音を聞きました", await("onRecognitionSuccess").getSentence());
	}

	@Test
	public void silenceGivesTheErrorCallback() throws Exception {
		// tone(1, 0) is all zeros, so recognition fails, and the error callback still carries an
		// McmlResult, here with a null sentence.
		mTranslator.startCollectiveRecognition(recognition(AudioFormat.RAW_PCM), tone(1, 0));
		assertEquals(null, await("onRecognitionError").getSentence());
		// Divided recognition of the same silence must also end in the error callback.
		mTranslator.startDividedRecognition(recognition(AudioFormat.RAW_PCM), new ByteArrayInputStream(tone(1, 0)));
		await("onRecognitionError");
	}

	@Test
	public void microphoneFailingAfterTheOpeningStepGivesTheErrorCallback() throws Exception {
		// A stream whose every read throws, so the divided task fails while reading audio and must
		// still end in onRecognitionError.
		mTranslator.startDividedRecognition(recognition(AudioFormat.RAW_PCM), new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("microphone lost");
			}
		});
		await("onRecognitionError");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aListenerRemovingItselfLetsTheNextOneBeCalled() throws Exception {
		// A separate translator, so the self-removing listener is the first one added and
		// mListener comes second.
		McmlSpeechTranslator translator = new McmlSpeechTranslator(mContext);
		translator.addListener(listener((proxy, method, args) -> {
			// Answers equals by identity, since the proxy routes equals here too; any other call,
			// the translation callback here, removes this proxy from the translator.
			if (method.getName().equals("equals")) {
				return proxy == args[0];
			}
			translator.removeListener((SpeechTranslatorListener<McmlResult>) proxy);
			return null;
		}));
		// mListener must still get onTranslationSuccess although the listener ahead of it removed
		// itself during the same dispatch.
		translator.addListener(mListener);
		translator.startTranslation(translation("こんにちは", "ja", "en", false));
		await("onTranslationSuccess");
	}

	@Test
	public void translationAndBackTranslation() throws Exception {
		// The first server answers 404, so the translation moves on to the next.
		mServer.addServer(mServer.getUrl() + "gone/", 0);
		mServer.addServer(mServer.getUrl(), 1);
		// Refreshed again so the two servers just added, with scores 0 and 1, are taken up.
		ActiveRoutingServerManager.getInstance().update("user", null);
		mTranslator.startTranslation(translation("こんにちは駅はどこですか", "ja", "en", false));
		McmlResult result = await("onTranslationSuccess");
		assertEquals("hello where is the station", result.getSentence());
		// For English the joined sentence puts a space between chunks, while the surface list
		// keeps them apart.
		assertEquals(Arrays.asList("hello", "where is the station"), result.getSurfaceList());

		mTranslator.startTranslation(translation("Hello, where is the station?", "en", "ja", true));
		assertEquals("こんにちは,駅はどこですか?", await("onBackwardTranslationSuccess").getSentence());
	}

	@Test
	public void synthesisGivesAudioWithItsFormat() throws Exception {
		// Set before the request, so the synthesized data comes back Speex-encoded.
		mServer.setSynthesisFormat(AudioFormat.SPEEX);
		mTranslator.startSynthesis(synthesis("hello"));
		McmlResult result = await("onSynthesisSuccess");
		assertEquals(AudioFormat.SPEEX, result.getAudioFormat());
		assertTrue(result.isLittleEndianData());
		// 0.1 s a character: 0.5 s of 16 kHz 16-bit audio.
		assertEquals(16000, new SpeexDecoder().decode(result.getData()).length);
	}

	@Test
	public void unreachableServerGivesTheErrorCallbacks() throws Exception {
		// Stopped before any request, so each of the three tasks must reach its own error callback
		// in turn.
		mServer.stop();
		mTranslator.startCollectiveRecognition(recognition(AudioFormat.RAW_PCM), tone(1, 8000));
		await("onRecognitionError");
		mTranslator.startTranslation(translation("こんにちは", "ja", "en", false));
		await("onTranslationError");
		mTranslator.startSynthesis(synthesis("hello"));
		await("onSynthesisError");
	}
}
