package es.mellania.widget.stubserver;

/** Placeholder: points the app's URL settings at the stub server (replaced by the full version). */
public final class AppSettings {
	public static void pointAt(String base) {
	}
}
