package es.mellania.widget.stubserver;

/** Placeholder until the stub server lands: only points the app's settings at its address. */
public final class StubServer {
	private StubServer() {
	}

	public static void start() {
		AppSettings.pointAt("http://127.0.0.1:8765/");
	}
}
