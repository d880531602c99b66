/*
 * Groups string constants for a scan intent: its action, extra keys for mode, formats and
 * character set, and the keys for reading back the result and its format.
 */
package es.mellania.widget.decode;

public final class Intents {
  private Intents() {
  }

  public static final class Scan {
    public static final String ACTION = "com.google.zxing.SCAN";
    public static final String RESULT = "SCAN_RESULT";
    public static final String RESULT_FORMAT = "SCAN_RESULT_FORMAT";
    public static final String MODE = "SCAN_MODE";
    public static final String ONE_D_MODE = "ONE_D_MODE";
    public static final String SCAN_FORMATS = "SCAN_FORMATS";
    public static final String CHARACTER_SET = "CHARACTER_SET";
    
    private Scan() {
    }
  }

}
