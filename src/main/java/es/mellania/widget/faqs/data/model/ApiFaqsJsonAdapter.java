package es.mellania.widget.faqs.data.model;

import kotlin.Metadata;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

@Metadata(d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\u0012\u0006\u0010\u000f\u001a\u00020\u000e\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u000f\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005R&\u0010\b\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0007\u0018\u00010\u00060\u00018\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\b\u0010\tR\u0016\u0010\u000b\u001a\u00020\n8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\fR\u001e\u0010\r\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00030\u00018\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\r\u0010\t\u00a8\u0006\u0012"}, d2 = {"Les/mellania/widget/faqs/data/model/ApiFaqsJsonAdapter;", "Ly/k/a/m;", "Les/mellania/widget/faqs/data/model/ApiFaqs;", "", "toString", "()Ljava/lang/String;", "", "Les/mellania/widget/faqs/data/model/ApiFaq;", "nullableListOfNullableApiFaqAdapter", "Ly/k/a/m;", "Lcom/squareup/moshi/JsonReader$a;", "options", "Lcom/squareup/moshi/JsonReader$a;", "nullableStringAdapter", "Ly/k/a/u;", "moshi", "<init>", "(Ly/k/a/u;)V", "faqs_release"}, mv = {1, 4, 2})
public final class ApiFaqsJsonAdapter extends com.squareup.moshi.JsonAdapter<es.mellania.widget.faqs.data.model.ApiFaqs> {
    private final com.squareup.moshi.JsonReader.Options options;
    private final com.squareup.moshi.JsonAdapter<java.lang.String> nullableStringAdapter;
    private final com.squareup.moshi.JsonAdapter<java.util.List<es.mellania.widget.faqs.data.model.ApiFaq>> nullableListOfNullableApiFaqAdapter;
    
    public ApiFaqsJsonAdapter(com.squareup.moshi.Moshi moshi) {
        super();
        options = JsonReader.Options.of("id", "imageURL", "title", "faqs");
        Class<String> stringClass = String.class;
        Set set = EmptySet.INSTANCE;
        nullableStringAdapter = moshi.adapter(stringClass, set, "id");
        Class<List> listClass = List.class;
        Type[] types = {ApiFaq.class};
        // List<ApiFaq>
        nullableListOfNullableApiFaqAdapter = moshi.adapter(new Util.ParameterizedTypeImpl(null, listClass, types), set,
                "faqs");
    }
    
    @java.lang.Override()
    public es.mellania.widget.faqs.data.model.ApiFaqs fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String id = null;
        String imageURL = null;
        String title = null;
        List<ApiFaq> faqs = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown field: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    imageURL = nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    title = nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    faqs = nullableListOfNullableApiFaqAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        return new ApiFaqs(id, imageURL, title, faqs);
    }
    
    @java.lang.Override()
    public void toJson(com.squareup.moshi.JsonWriter writer,
    es.mellania.widget.faqs.data.model.ApiFaqs value_) throws IOException {
        Objects.requireNonNull(value_, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        nullableStringAdapter.toJson(writer, value_.id);
        writer.name("imageURL");
        nullableStringAdapter.toJson(writer, value_.imageURL);
        writer.name("title");
        nullableStringAdapter.toJson(writer, value_.title);
        writer.name("faqs");
        nullableListOfNullableApiFaqAdapter.toJson(writer, value_.faqs);
        writer.endObject();
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return "GeneratedJsonAdapter(ApiFaqs)";
    }
}
