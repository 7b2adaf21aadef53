/*
 * STAND-IN, NOT THE REAL SERVER. A plain local stand-in for the speech-translation server, for
 * tests and for trying the app out: it binds 127.0.0.1 only and works out each answer from what
 * it is sent, with simple stand-ins for recognition, translation and synthesis.
 *
 * - POST /ActiveRoutingServer/ActiveRoutingServer: the routing request. Answers with this server
 *   (or the servers given with addServer), a name and the time, plus an error message in ja and
 *   en when one is set.
 * - POST /ControlServer/ControlServer[/n1|/nK|/nKlast]: MCML services in multipart/mixed bodies.
 *   ASR decodes the audio in the format its Signal names (raw PCM, ADPCM, Speex) and answers with
 *   a sentence giving the sound's length in seconds (an MCML error for silence); divided
 *   recognition sends the head to /n1, chunks to /nK and ends with /nKlast, tied by a cookie.
 *   MT translates ja<->en by longest match in stubs/dictionary.txt. TTS answers a 440 Hz tone,
 *   0.1 s per character, as 16 kHz 16-bit little-endian audio in the format set at start.
 *   An empty body is the bandwidth request and gets an empty 200.
 *
 * In-process: SpeechTranslationServer.start(0) on a free port, then System.setProperty("ars.url",
 * server.getRoutingUrl()). Command line, from the repository root:
 *   mvn -q test-compile exec:java -Dexec.mainClass=stub.SpeechTranslationServer
 *       -Dexec.classpathScope=test -Dexec.arguments=--port,8080
 * with the options --port N (0, the default, takes a free one), --audio raw|adpcm|speex (of
 * synthesis), --error ASR,MT,TTS|all (services that answer an MCML error), --routing-message JA EN
 * and --dictionary FILE.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenrotro.multi.AudioFormat;
import com.zenrotro.multi.signal.SignalAdpcm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.mail.BodyPart;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jp.go.cydetia.speex4j.SpeexDecoder;
import jp.go.cydetia.speex4j.SpeexEncoder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SpeechTranslationServer {

	private static final String ROUTING_PATH = "/ActiveRoutingServer/ActiveRoutingServer";
	private static final String CONTROL_PATH = "/ControlServer/ControlServer";
	private static final String COOKIE = "STUBSESSION";
	private static final int RATE = 16000;
	/** Samples whose magnitude stays under this are silence. */
	private static final int SILENCE_LEVEL = 100;

	private final HttpServer mServer;
	private final Map<String, String> mDictionary = new LinkedHashMap<>();
	private final Map<String, Utterance> mUtterances = new ConcurrentHashMap<>();
	private final AtomicInteger mSessionCount = new AtomicInteger();
	private final AtomicInteger mBandwidthRequestCount = new AtomicInteger();
	private final Map<String, Double> mServers = new LinkedHashMap<>();

	private volatile AudioFormat mSynthesisFormat = AudioFormat.RAW_PCM;
	private volatile Set<String> mErrorServices = new HashSet<>();
	private volatile String[] mRoutingMessage;

	private static class Utterance {
		String language;
		String format;
		String processOrder;
		List<byte[]> chunks = new ArrayList<>();
	}

	/** Starts on the given port, or on a free one for 0, with stubs/dictionary.txt. */
	public static SpeechTranslationServer start(int port) throws IOException {
		return start(port, "stubs/dictionary.txt");
	}

	public static SpeechTranslationServer start(int port, String dictionary) throws IOException {
		SpeechTranslationServer server = new SpeechTranslationServer(port, dictionary);
		server.mServer.start();
		return server;
	}

	private SpeechTranslationServer(int port, String dictionary) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dictionary), StandardCharsets.UTF_8)) {
			String[] pair = line.split("\t");
			if (pair.length == 2 && !line.startsWith("#")) {
				mDictionary.put(pair[0], pair[1]);
			}
		}
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext(ROUTING_PATH, exchange -> handle(exchange, true));
		mServer.createContext(CONTROL_PATH, exchange -> handle(exchange, false));
	}

	public void stop() {
		mServer.stop(0);
	}

	public int getPort() {
		return mServer.getAddress().getPort();
	}

	/** The server url the routing reply names, to which the app appends ControlServer/ControlServer. */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort() + "/";
	}

	/** The url to give the app as the routing server, e.g. in the system property ars.url. */
	public String getRoutingUrl() {
		return "http://127.0.0.1:" + getPort() + ROUTING_PATH;
	}

	/** The format of synthesized audio: RAW_PCM (the default), ADPCM or SPEEX. */
	public void setSynthesisFormat(AudioFormat format) {
		mSynthesisFormat = format;
	}

	/** Services ("ASR", "MT", "TTS") that answer with an MCML error; none by default. */
	public void setErrorServices(String... services) {
		mErrorServices = new HashSet<>(Arrays.asList(services));
	}

	/** An error message for the routing reply, in Japanese and English; null for none. */
	public void setRoutingMessage(String ja, String en) {
		mRoutingMessage = ja == null ? null : new String[] {ja, en};
	}

	/** How many bandwidth requests (empty bodies to the control server) have come. */
	public int getBandwidthRequestCount() {
		return mBandwidthRequestCount.get();
	}

	/** Names the server in the routing reply instead of this one; call again to add more. */
	public synchronized void addServer(String url, double score) {
		mServers.put(url, score);
	}

	private void handle(HttpExchange exchange, boolean routing) throws IOException {
		try {
			byte[] body = exchange.getRequestBody().readAllBytes();
			if (routing) {
				answerRouting(exchange, body);
			} else {
				answerControl(exchange, body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	/* ---------------------------------------------------------------- routing */

	private void answerRouting(HttpExchange exchange, byte[] body) throws Exception {
		// The body carries its own MIME headers, so it reads as a whole message.
		MimeMessage mime = new MimeMessage(null, new ByteArrayInputStream(body));
		MimeMultipart multipart = (MimeMultipart) mime.getContent();
		Document request = parseXml(readAll(multipart.getBodyPart(0).getInputStream()));
		if (!"getAll".equals(text(request.getDocumentElement(), "command"))) {
			exchange.sendResponseHeaders(400, -1);
			return;
		}

		Document doc = newDocument();
		Element response = (Element) doc.appendChild(doc.createElement("response"));
		Map<String, Double> servers;
		synchronized (this) {
			servers = new LinkedHashMap<>(mServers);
		}
		if (servers.isEmpty()) {
			servers.put(getUrl(), 1.0);
		}
		for (Map.Entry<String, Double> entry : servers.entrySet()) {
			Element server = add(response, "server", "score", String.valueOf(entry.getValue()), "name", "stub");
			server.setTextContent(entry.getKey());
		}
		add(response, "time").setTextContent(String.valueOf(System.currentTimeMillis()));
		String[] message = mRoutingMessage;
		if (message != null) {
			String[][] titles = {{"ja", "お知らせ", message[0]}, {"en", "Notice", message[1]}};
			for (String[] t : titles) {
				add(response, "errortitle", "lang", t[0]).setTextContent(t[1]);
				add(response, "errorbody", "lang", t[0]).setTextContent(t[2]);
			}
		}
		byte[] xml = toXml(doc).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(200, xml.length);
		exchange.getResponseBody().write(xml);
	}

	/* ---------------------------------------------------------------- control */

	private void answerControl(HttpExchange exchange, byte[] body) throws Exception {
		String suffix = exchange.getRequestURI().getPath().substring(CONTROL_PATH.length());
		String xml = null;
		byte[] binary = null;
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		if (body.length > 0) {
			MimeMultipart multipart = new MimeMultipart(new ByteArrayDataSource(body, contentType));
			for (int i = 0; i < multipart.getCount(); i++) {
				BodyPart part = multipart.getBodyPart(i);
				if (part.isMimeType("text/xml")) {
					xml = (String) part.getContent();
				} else {
					binary = readAll(part.getInputStream());
				}
			}
		}

		String session = null;
		String cookie = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookie != null && cookie.startsWith(COOKIE + "=")) {
			session = cookie.substring(COOKIE.length() + 1);
		}

		Reply reply;
		if (!suffix.matches("(/n\\d+(last)?)?")) {
			exchange.sendResponseHeaders(404, -1);
			return;
		} else if (suffix.isEmpty() && xml == null && binary == null) {
			// The bandwidth request: an empty success.
			mBandwidthRequestCount.incrementAndGet();
			exchange.sendResponseHeaders(200, -1);
			return;
		} else if (suffix.isEmpty()) {
			Element request = request(parseXml(xml.getBytes(StandardCharsets.UTF_8)));
			String service = request.getAttribute("Service");
			if (mErrorServices.contains(service)) {
				reply = error(request, service, "E-20010500", "the stand-in was told to fail");
			} else if ("ASR".equals(service)) {
				Utterance utterance = utterance(request);
				utterance.chunks.add(binary);
				reply = recognize(request, utterance);
			} else if ("MT".equals(service)) {
				reply = translate(request);
			} else if ("TTS".equals(service)) {
				reply = synthesize(request);
			} else {
				reply = error(request, service, "E-20000500", "unknown service");
			}
		} else if (suffix.equals("/n1")) {
			Element request = request(parseXml(xml.getBytes(StandardCharsets.UTF_8)));
			if (mErrorServices.contains("ASR")) {
				reply = error(request, "ASR", "E-20010500", "the stand-in was told to fail");
			} else {
				if (session == null) {
					session = String.valueOf(mSessionCount.incrementAndGet());
					exchange.getResponseHeaders().set("Set-Cookie", COOKIE + "=" + session + "; Path=/");
				}
				mUtterances.put(session, utterance(request));
				reply = new Reply(response(request));
			}
		} else {
			Utterance utterance = session == null ? null : mUtterances.get(session);
			if (utterance == null || mErrorServices.contains("ASR")) {
				reply = error(null, "ASR", "E-20010500", "no utterance for this session");
			} else if (suffix.endsWith("last")) {
				mUtterances.remove(session);
				reply = recognize(null, utterance);
			} else {
				utterance.chunks.add(binary);
				reply = new Reply(response(null));
			}
		}
		send(exchange, reply);
	}

	private static class Reply {
		Document mcml;
		byte[] binary;

		Reply(Element response) {
			mcml = response.getOwnerDocument();
		}
	}

	private void send(HttpExchange exchange, Reply reply) throws Exception {
		MimeMultipart multipart = new MimeMultipart("mixed");
		multipart.addBodyPart(part("text/xml; charset=utf-8", toXml(reply.mcml).getBytes(StandardCharsets.UTF_8)));
		if (reply.binary != null) {
			multipart.addBodyPart(part("application/octet-stream", reply.binary));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		multipart.writeTo(out);
		exchange.getResponseHeaders().set("Content-Type", MimeUtility.unfold(multipart.getContentType()));
		exchange.sendResponseHeaders(200, out.size());
		exchange.getResponseBody().write(out.toByteArray());
	}

	/* ---------------------------------------------------------------- services */

	private Utterance utterance(Element request) {
		Utterance utterance = new Utterance();
		utterance.language = language(request);
		utterance.processOrder = request.getAttribute("ProcessOrder");
		utterance.format = find(request, "Input", "Data", "Audio", "Signal").getAttribute("AudioFormat");
		return utterance;
	}

	private Reply recognize(Element request, Utterance utterance) throws Exception {
		ByteArrayOutputStream pcm = new ByteArrayOutputStream();
		SignalAdpcm adpcm = new SignalAdpcm(ByteOrder.LITTLE_ENDIAN);
		for (byte[] chunk : utterance.chunks) {
			if (chunk == null) {
				continue;
			} else if (AudioFormat.ADPCM.getDescription().equals(utterance.format)) {
				pcm.write(adpcm.Decode(chunk));
			} else if (AudioFormat.SPEEX.getDescription().equals(utterance.format)) {
				// The app encodes each divided chunk with a fresh encoder, so each gets a fresh decoder.
				SpeexDecoder decoder = new SpeexDecoder();
				pcm.write(decoder.decode(chunk));
				decoder.destroy();
			} else {
				pcm.write(chunk);
			}
		}
		ByteBuffer samples = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
		boolean silent = true;
		while (samples.remaining() >= 2) {
			silent &= Math.abs(samples.getShort()) < SILENCE_LEVEL;
		}
		if (silent) {
			return error(request, "ASR", "E-20010900", "no speech in the audio");
		}

		String seconds = String.format(Locale.US, "%.1f", pcm.size() / 2.0 / RATE);
		List<String> chunks = "ja".equals(utterance.language)
				? Arrays.asList(seconds, "秒", "の", "音", "を", "聞きました")
				: Arrays.asList("I", "heard", seconds, "seconds", "of", "sound");
		Element response = response(request);
		response.setAttribute("ProcessOrder", utterance.processOrder);
		text(response, utterance.language, chunks);
		return new Reply(response);
	}

	private Reply translate(Element request) throws Exception {
		String source = language(request);
		String target = find(request, "TargetOutput", "LanguageType").getAttribute("ID");
		String text = find(request, "Input", "Data", "Text", "SentenceSequence", "Sentence", "Surface").getTextContent();
		boolean toEnglish = "ja".equals(source);

		List<String> chunks = new ArrayList<>();
		StringBuilder unknown = new StringBuilder();
		for (int i = 0; i < text.length();) {
			String match = null;
			String translation = null;
			for (Map.Entry<String, String> entry : mDictionary.entrySet()) {
				String key = toEnglish ? entry.getKey() : entry.getValue();
				int end = i + key.length();
				// English keys match whole words only.
				if (text.regionMatches(true, i, key, 0, key.length())
						&& (toEnglish || end == text.length() || !Character.isLetterOrDigit(text.charAt(end)))
						&& (match == null || key.length() > match.length())) {
					match = key;
					translation = toEnglish ? entry.getValue() : entry.getKey();
				}
			}
			if (match == null) {
				unknown.append(text.charAt(i++));
				continue;
			}
			if (unknown.toString().trim().length() > 0) {
				chunks.add(unknown.toString().trim());
			}
			unknown.setLength(0);
			chunks.add(translation);
			i += match.length();
		}
		if (unknown.toString().trim().length() > 0) {
			chunks.add(unknown.toString().trim());
		}

		Element response = response(request);
		text(response, target, chunks);
		return new Reply(response);
	}

	private Reply synthesize(Element request) throws Exception {
		String text = find(request, "Input", "Data", "Text", "SentenceSequence", "Sentence", "Surface").getTextContent();
		int samples = Math.max(1, text.length()) * RATE / 10;
		ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < samples; i++) {
			pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE)));
		}
		AudioFormat format = mSynthesisFormat;
		byte[] audio = pcm.array();
		if (format == AudioFormat.ADPCM) {
			audio = new SignalAdpcm(ByteOrder.LITTLE_ENDIAN).Encode(audio, true);
		} else if (format == AudioFormat.SPEEX) {
			SpeexEncoder encoder = new SpeexEncoder();
			audio = encoder.encode(audio);
			encoder.destroy();
		}

		Element response = response(request);
		Element output = add(response, "Output");
		Element data = add(output, "Data");
		Element audioElement = add(data, "Audio", "ChannelID", "1");
		add(add(audioElement, "ModelType"), "Language", "ID", language(request));
		add(audioElement, "Signal", "AudioFormat", format.getDescription(), "SamplingRate", String.valueOf(RATE),
				"BitRate", "16", "Endian", "little", "ChannelQty", "1", "ValueType", "integer");
		add(output, "AttachedBinary", "DataID", language(request), "ChannelID", "1");
		Reply reply = new Reply(response);
		reply.binary = audio;
		return reply;
	}

	/* ---------------------------------------------------------------- MCML */

	private static Element request(Document mcml) {
		return find(mcml.getDocumentElement(), "Server", "Request");
	}

	private static String language(Element request) {
		return find(request, "InputUserProfile", "InputModality", "Speaking", "Language").getAttribute("ID");
	}

	/** A reply tree whose Response copies the request's service and process order. */
	private Element response(Element request) throws Exception {
		Document doc = newDocument();
		Element mcml = add(doc, "MCML", "Version", "1.0");
		if (request != null) {
			Element user = find(request.getOwnerDocument().getDocumentElement(), "User");
			if (user != null) {
				mcml.appendChild(doc.importNode(user, true));
			}
		}
		Element response = add(add(mcml, "Server"), "Response");
		if (request != null) {
			response.setAttribute("Service", request.getAttribute("Service"));
			response.setAttribute("ProcessOrder", request.getAttribute("ProcessOrder"));
		} else {
			response.setAttribute("Service", "ASR");
		}
		return response;
	}

	private Reply error(Element request, String service, String code, String message) throws Exception {
		Element response = response(request);
		add(response, "Error", "Code", code, "Message", message, "Service", service);
		return new Reply(response);
	}

	private static void text(Element response, String language, List<String> chunks) {
		Element text = add(add(add(response, "Output"), "Data"), "Text", "ChannelID", "1");
		add(add(text, "ModelType"), "Language", "ID", language);
		Element sentence = add(add(text, "SentenceSequence", "Order", "1"), "Sentence", "Order", "1");
		add(sentence, "Surface").setTextContent(String.join("ja".equals(language) ? "" : " ", chunks));
		for (int i = 0; i < chunks.size(); i++) {
			add(add(sentence, "Chunk", "Order", String.valueOf(i + 1)), "Surface").setTextContent(chunks.get(i));
		}
	}

	/* ---------------------------------------------------------------- helpers */

	private static Element add(Node parent, String name, String... attributes) {
		Document doc = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
		Element element = doc.createElement(name);
		for (int i = 0; i < attributes.length; i += 2) {
			element.setAttribute(attributes[i], attributes[i + 1]);
		}
		parent.appendChild(element);
		return element;
	}

	/** The element at the path of child names, or null. */
	private static Element find(Element element, String... path) {
		for (String name : path) {
			Element found = null;
			for (Node n = element == null ? null : element.getFirstChild(); n != null && found == null; n = n.getNextSibling()) {
				if (n instanceof Element && name.equals(n.getNodeName())) {
					found = (Element) n;
				}
			}
			element = found;
		}
		return element;
	}

	private static String text(Element element, String name) {
		Element child = find(element, name);
		return child == null ? null : child.getTextContent();
	}

	private static Document newDocument() throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	private static Document parseXml(byte[] xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	private static String toXml(Document doc) throws Exception {
		StringWriter writer = new StringWriter();
		javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.transform(new DOMSource(doc), new StreamResult(writer));
		return writer.toString();
	}

	private static MimeBodyPart part(String contentType, byte[] content) throws Exception {
		InternetHeaders headers = new InternetHeaders();
		headers.setHeader("Content-Type", contentType);
		return new MimeBodyPart(headers, content);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}

	public static void main(String[] args) throws Exception {
		int port = 0;
		String dictionary = "stubs/dictionary.txt";
		AudioFormat format = AudioFormat.RAW_PCM;
		String[] errors = {};
		String[] message = null;
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--port": port = Integer.parseInt(args[++i]); break;
				case "--dictionary": dictionary = args[++i]; break;
				case "--audio":
					String name = args[++i].toUpperCase(Locale.US);
					format = AudioFormat.valueOf(name.equals("RAW") ? "RAW_PCM" : name);
					break;
				case "--error":
					String services = args[++i];
					errors = services.equalsIgnoreCase("all") ? new String[] {"ASR", "MT", "TTS"} : services.split(",");
					break;
				case "--routing-message": message = new String[] {args[++i], args[++i]}; break;
				default: throw new IllegalArgumentException("unknown option " + args[i]);
			}
		}
		SpeechTranslationServer server = start(port, dictionary);
		server.setSynthesisFormat(format);
		server.setErrorServices(errors);
		if (message != null) {
			server.setRoutingMessage(message[0], message[1]);
		}
		System.out.println("Stand-in speech-translation server; routing url (ars.url): " + server.getRoutingUrl());
	}
}
