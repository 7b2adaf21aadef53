/*
 * Tests ActiveRoutingServerManager, a shared singleton, against a local SpeechTranslationServer.
 * The server is started with 0 before each test, and the ars.url property lists a refusing URL
 * ahead of that server's routing URL. The tests check what update returns, the order in which
 * getCurrentUrl and getNextUrl hand out servers, error texts chosen by language, and null results
 * once no routing server answers.
 */
package com.zenrotro.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.SpeechTranslationServer;

@RunWith(RobolectricTestRunner.class)
public class ActiveRoutingServerManagerTest {

	private SpeechTranslationServer mServer;
	private final ActiveRoutingServerManager mManager = ActiveRoutingServerManager.getInstance();

	@Before
	public void setUp() throws Exception {
		mServer = SpeechTranslationServer.start(0);
		// A routing server that refuses the connection comes first, so update moves to the next.
		System.setProperty("ars.url", "http://127.0.0.1:1/ActiveRoutingServer/ActiveRoutingServer," + mServer.getRoutingUrl());
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	@Test
	public void serversInScoreOrder() {
		// The servers are added out of score order, so the expected a, b, c order can only come
		// from the scores 0.5, 2.5 and 10, lowest first.
		mServer.addServer("http://127.0.0.1:1/b/", 2.5);
		mServer.addServer("http://127.0.0.1:1/a/", 0.5);
		mServer.addServer("http://127.0.0.1:1/c/", 10);
		ActiveRoutingServerResponse response = mManager.update("user", null);
		assertEquals("stub", response.getServerTags().get(0).getName());
		assertTrue(response.getTimeTag().getTime() > 0);
		assertEquals("http://127.0.0.1:1/a/", mManager.getCurrentUrl());
		assertEquals("http://127.0.0.1:1/b/", mManager.getNextUrl());
		assertEquals("http://127.0.0.1:1/c/", mManager.getNextUrl());
		// Once the list is used up, getNextUrl gives null and getCurrentUrl stays null.
		assertNull(mManager.getNextUrl());
		assertNull(mManager.getCurrentUrl());
	}

	@Test
	public void errorMessagesByLanguage() {
		mServer.setRoutingMessage("停止中です", "Out of service");
		ActiveRoutingServerResponse response = mManager.update("user", null);
		// No Korean text was set, so the second language asked for, English, supplies the body.
		assertEquals("Out of service", response.getErrorTag("ko", "en").getBody());
		assertEquals("停止中です", response.getErrorTag("ja").getBody());
		assertEquals("Notice", response.getErrorTag("en").getTitle());
		// With no servers added, the current URL is the server's own URL.
		assertEquals(mServer.getUrl(), mManager.getCurrentUrl());
	}

	@Test
	public void nullWhenNoneAnswers() {
		mManager.update("user", null);
		mServer.stop();
		// After a successful update, stopping the server makes the next update return null and
		// clears the current URL.
		assertNull(mManager.update("user", null));
		assertNull(mManager.getCurrentUrl());
	}
}
