// Stand-in for the SDK server that LdSdk signs its requests to (not part of this project): a small
// HTTP server on the JDK's com.sun.net.httpserver that checks the login verify (method 201) and order
// (method 202) requests for real and answers as the app expects. It takes the game id, game key, port
// and paths from the app's own src/main/assets/ljsdk.cfg. Tests start and stop it.
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class SdkServer {
	public static final String CONFIG = "src/main/assets/ljsdk.cfg";

	private final String gameId;
	private final String gameKey;
	private final HttpServer server;
	private final AtomicLong orders = new AtomicLong(System.currentTimeMillis());
	/** session -> uid, for each session this server issued */
	public final Map<String, String> sessions = new HashMap<>();

	/** Starts the server with the game key of ljsdk.cfg, or with another key when one is given. */
	public SdkServer(String otherGameKey) throws Exception {
		JSONObject cfg = new JSONObject(new String(Files.readAllBytes(Paths.get(CONFIG)), StandardCharsets.UTF_8));
		gameId = cfg.getString("ld_game_id");
		gameKey = otherGameKey != null ? otherGameKey : cfg.getString("ld_game_key");
		URI login = URI.create(cfg.getString("login_verify_url"));
		server = HttpServer.create(new InetSocketAddress("localhost", login.getPort()), 0);
		server.createContext(login.getPath(), exchange -> answer(exchange, "201"));
		server.createContext(URI.create(cfg.getString("pay_request_url")).getPath(), exchange -> answer(exchange, "202"));
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange, String method) throws IOException {
		String reply;
		try {
			reply = check(exchange.getRequestURI().getRawQuery(), method);
		} catch (Exception e) {
			reply = "{\"code\":\"0\",\"order\":\"\",\"message\":\"bad request\"}";
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String check(String rawQuery, String method) throws Exception {
		Map<String, String> query = new HashMap<>();
		for (String pair : rawQuery.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
		}
		String data = query.getOrDefault("data", "");
		JSONObject json = new JSONObject(data);
		String uid = json.optString("uid");
		String error = null;
		if (!gameId.equals(query.get("appid"))) {
			error = "unknown appid";
		} else if (!md5(gameKey + gameId + data).equals(query.get("sign"))) {
			error = "sign mismatch";
		} else if (!method.equals(json.optString("method"))) {
			error = "wrong method";
		} else if (uid.isEmpty()) {
			error = "no uid";
		} else if (method.equals("201") && json.optString("session").isEmpty()) {
			error = "no session";
		} else if (method.equals("201") && !md5(json.optString("channel") + json.optString("appid") + gameId + gameKey)
				.equals(json.optString("extra"))) {
			error = "extra mismatch";
		}
		if (error != null) {
			return new JSONObject().put("code", "0").put("order", "").put("message", error).toString();
		}
		if (method.equals("202")) {
			return new JSONObject().put("code", "1").put("order", "OD" + orders.incrementAndGet()).put("message", "ok").toString();
		}
		String session = UUID.randomUUID().toString();
		synchronized (sessions) {
			sessions.put(session, uid);
		}
		return new JSONObject().put("code", "1").put("uid", uid).put("session", session).toString();
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b & 0xFF));
		}
		return hex.toString();
	}
}
