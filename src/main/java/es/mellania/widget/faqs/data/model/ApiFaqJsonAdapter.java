package es.mellania.widget.faqs.data.model;

import kotlin.Metadata;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\u0012\u0006\u0010\f\u001a\u00020\u000b\u00a2\u0006\u0004\b\r\u0010\u000eJ\u000f\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005R\u001e\u0010\u0006\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00030\u00018\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\u0007R\u0016\u0010\t\u001a\u00020\b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\t\u0010\n\u00a8\u0006\u000f"}, d2 = {"Les/mellania/widget/faqs/data/model/ApiFaqJsonAdapter;", "Ly/k/a/m;", "Les/mellania/widget/faqs/data/model/ApiFaq;", "", "toString", "()Ljava/lang/String;", "nullableStringAdapter", "Ly/k/a/m;", "Lcom/squareup/moshi/JsonReader$a;", "options", "Lcom/squareup/moshi/JsonReader$a;", "Ly/k/a/u;", "moshi", "<init>", "(Ly/k/a/u;)V", "faqs_release"}, mv = {1, 4, 2})
public final class ApiFaqJsonAdapter extends com.squareup.moshi.JsonAdapter<es.mellania.widget.faqs.data.model.ApiFaq> {
    private final com.squareup.moshi.JsonReader.Options options;
    private final com.squareup.moshi.JsonAdapter<java.lang.String> nullableStringAdapter;
    
    public ApiFaqJsonAdapter(com.squareup.moshi.Moshi moshi) {
        super();
        options = JsonReader.Options.of("question", "answer");
        Set set = EmptySet.INSTANCE;
        nullableStringAdapter = moshi.adapter(String.class, set, "question");
    }
    
    @java.lang.Override()
    public es.mellania.widget.faqs.data.model.ApiFaq fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String question = null;
        String answer = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown field: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    question = nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    answer = nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        return new ApiFaq(question, answer);
    }
    
    @java.lang.Override()
    public void toJson(com.squareup.moshi.JsonWriter writer,
    es.mellania.widget.faqs.data.model.ApiFaq value_) throws IOException {
        Objects.requireNonNull(value_, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("question");
        nullableStringAdapter.toJson(writer, value_.question);
        writer.name("answer");
        nullableStringAdapter.toJson(writer, value_.answer);
        writer.endObject();
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return "GeneratedJsonAdapter(ApiFaq)";
    }
}
