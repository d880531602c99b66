package es.mellania.widget.stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The FAQ backend: {@code GET v1/faqs} answers the topics of stubs/data/faqs.json, each with its questions. */
final class FaqsServices {
	private FaqsServices() {
	}

	static StubServer.Response faqs() throws IOException {
		return StubServer.Response.text(200, "application/json; charset=utf-8",
				new String(Files.readAllBytes(StubServer.dataFile("faqs.json")), StandardCharsets.UTF_8));
	}
}
