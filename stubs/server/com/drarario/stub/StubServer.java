/*
 * Stand-in for the app's server and its file hosts (service.example, sandbox.service.example,
 * the image and APK hosts): a small HTTP server on loopback, which the app reaches through the
 * JVM's proxy setting, so that the app's own URLs stay as they are.
 *
 * /api (a GET query or a POST form, the endpoint in "f") answers with the JSON file
 * <data>/api/<f>.json once "t" checks out as the app signs it: the values URL-decoded, "appkey"
 * and "f" added, sorted by key, the values joined, MD5. A bad signature or an unknown endpoint
 * gets {"error":10001,"message":...}. Any other path is the file <data><path>, or 404.
 */
package com.drarario.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

	/**
	 * What each call to /api carried: its parameters, with "_method" and "_host" beside them
	 */
	public final List<Map<String, String>> calls = new CopyOnWriteArrayList<>();

	private final File data;
	private final String signKey;
	private HttpServer server;
	private String previousHost;
	private String previousPort;

	public StubServer(File data, String signKey) {
		this.data = data;
		this.signKey = signKey;
	}

	/**
	 * Starts on a free loopback port and makes it the JVM's http proxy
	 */
	public StubServer start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		previousHost = System.getProperty("http.proxyHost");
		previousPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return this;
	}

	/**
	 * Stops, and gives the JVM back the proxy setting it had
	 */
	public void stop() {
		restore("http.proxyHost", previousHost);
		restore("http.proxyPort", previousPort);
		server.stop(0);
	}

	private static void restore(String key, String value) {
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("/api".equals(path)) {
				answerApi(exchange);
			} else {
				File file = new File(data, path);
				if (file.isFile()) {
					send(exchange, 200, Files.readAllBytes(file.toPath()));
				} else {
					send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
				}
			}
		} finally {
			exchange.close();
		}
	}

	private void answerApi(HttpExchange exchange) throws IOException {
		String form = exchange.getRequestURI().getRawQuery();
		if ("POST".equals(exchange.getRequestMethod())) {
			form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		}
		Map<String, String> params = parse(form);
		Map<String, String> call = new TreeMap<>(params);
		call.put("_method", exchange.getRequestMethod());
		call.put("_host", exchange.getRequestHeaders().getFirst("Host"));
		calls.add(call);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");

		String endpoint = params.get("f");
		String sign = params.remove("t");
		File reply = new File(data, "api/" + endpoint + ".json");
		if (sign == null || !sign.equals(sign(params))) {
			send(exchange, 200, error("bad signature"));
		} else if (endpoint == null || !reply.isFile()) {
			send(exchange, 200, error("unknown endpoint"));
		} else {
			send(exchange, 200, Files.readAllBytes(reply.toPath()));
		}
	}

	private String sign(Map<String, String> params) {
		TreeMap<String, String> sorted = new TreeMap<>(params);
		sorted.put("appkey", signKey);
		StringBuilder joined = new StringBuilder();
		for (String value : sorted.values()) {
			joined.append(value);
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> params = new TreeMap<>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				int index = pair.indexOf('=');
				String key = index < 0 ? pair : pair.substring(0, index);
				String value = index < 0 ? "" : pair.substring(index + 1);
				params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private static byte[] error(String message) {
		return ("{\"error\":10001,\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
