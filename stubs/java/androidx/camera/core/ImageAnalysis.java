// Stand-in for androidx.camera:camera-core 1.0.0-alpha0x (not served by the registry): only the members this app calls.
// No camera device here: the use cases are bound and kept, and a frame reaches an analyzer only when one is handed in.
package androidx.camera.core;

import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {
	public enum ImageReaderMode { ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE }

	public interface Analyzer {
		void analyze(ImageProxy image, int rotationDegrees);
	}

	private Executor executor;
	private Analyzer analyzer;

	public ImageAnalysis(ImageAnalysisConfig config) {
	}

	public void setAnalyzer(Executor executor, Analyzer analyzer) {
		this.executor = executor;
		this.analyzer = analyzer;
	}

	/** A frame from the camera reaches the analyzer on its executor. */
	public void deliver(ImageProxy frame, int rotationDegrees) {
		if (analyzer != null) executor.execute(() -> analyzer.analyze(frame, rotationDegrees));
	}
}
