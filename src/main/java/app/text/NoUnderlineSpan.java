package app.text;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import c0.t.b.n;

/**
 * Keeps the UnderlineSpan type but turns underlining off, so spanned text draws plain.
 */
public final class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        n.e(ds, "ds");
        ds.setUnderlineText(false);
    }
}
