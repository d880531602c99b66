package es.mellania.widget.common;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0010\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\u001a'\u0010\u0004\u001a\u00020\u0003\"\b\b\0\u0010\u0001*\u00020\0*\u0004\u0018\u00018\u00002\b\u0010\u0002\u001a\u0004\u0018\u00018\0\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006", d2 = {"",
        "T", "model", "", "different", "(Ljava/lang/Object;Ljava/lang/Object;)Z", "common"}, mv = {1, 4, 0})
public final class ModelExtensionKt {
    public static final <T> boolean different(T $this$different, T model) {
        return $this$different != null && !$this$different.equals(model);
    }
}
