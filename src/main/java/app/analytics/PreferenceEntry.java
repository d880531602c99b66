package app.analytics;

public class PreferenceEntry {
    public final String key;
    public final String label;
    public final Boolean enabled;
    public final String extra;

    // Mask bits 2 and 4 fall back to null for the label and the enabled flag; extra is always null.
    public PreferenceEntry(String key, String label, Boolean enabled, String extra, String extraDetail, int mask) {
        // With mask 6, label and enabled both become null. With mask 2, only label does.
        label = (mask & 2) != 0 ? null : label;
        enabled = (mask & 4) != 0 ? null : enabled;
        int extraDefault = mask & 8;
        this.key = key;
        this.label = label;
        this.enabled = enabled;
        this.extra = null;
    }
}
