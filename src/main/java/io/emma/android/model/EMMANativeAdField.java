/*
 * Models one field of a native ad as strings that Gson reads for name, type, value and subtype.
 * The type and subtype stay raw strings. Each getter maps them to an enum on every call by
 * matching the enum's string, so unknown values come back as None instead of failing.
 */
package io.emma.android.model;

import com.google.gson.annotations.SerializedName;

public class EMMANativeAdField {

    public enum EMMANativeFieldType {
        Text("text"),
        Image("image"),
        Link("link"),
        None("");

        public String type;

        EMMANativeFieldType(String value) {
            this.type = value;
        }

        /**
         * Scans the constants in declaration order, and a null or unmatched value returns None.
         * For example, "video" gives None while "image" gives Image.
         */
        public static EMMANativeFieldType getFieldTypeForValue(String value) {
            for (EMMANativeFieldType fieldType : EMMANativeFieldType.values()) {
                if (fieldType.type.equals(value)) {
                    return fieldType;
                }
            }

            return None;
        }
    }

    public enum EMMANativeFieldSubtype {
        Custom("custom"),
        Cta("cta"),
        None("");

        public String subtype;

        EMMANativeFieldSubtype(String value) {
            this.subtype = value;
        }

        /**
         * Same lookup for subtypes: "cta" gives Cta, and anything unmatched gives None.
         */
        public static EMMANativeFieldSubtype getFieldSubTypeForValue(String value) {
            for (EMMANativeFieldSubtype fieldSubtype : EMMANativeFieldSubtype.values()) {
                if (fieldSubtype.subtype.equals(value)) {
                    return fieldSubtype;
                }
            }

            return None;
        }
    }

    @SerializedName("name")
    private String fieldName;

    /**
     * Kept as the raw JSON string rather than the enum, so values the enum does not list survive
     * parsing.
     */
    @SerializedName("type")
    private String fieldType;

    @SerializedName("value")
    private String fieldValue;

    @SerializedName("subtype")
    private String fieldSubtype;

    public String getFieldName()
    {
        return fieldName;
    }

    public EMMANativeFieldSubtype getFieldSubType()
    {
        return EMMANativeFieldSubtype.getFieldSubTypeForValue(fieldSubtype);
    }

    public EMMANativeFieldType getFieldType()
    {
        return EMMANativeFieldType.getFieldTypeForValue(fieldType);
    }

    public String getFieldValue()
    {
        return fieldValue;
    }

    public void setFieldName(String fieldName)
    {
        this.fieldName = fieldName;
    }

    public void setFieldSubtype(String fieldSubtype)
    {
        this.fieldSubtype = fieldSubtype;
    }

    /**
     * Takes the enum and stores its string, so the getter maps it back to the same constant. The
     * subtype setter takes a raw string instead.
     */
    public void setFieldType(EMMANativeFieldType fieldType)
    {
        this.fieldType = fieldType.type;
    }

    public void setFieldValue(String fieldValue)
    {
        this.fieldValue = fieldValue;
    }
}
