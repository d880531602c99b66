/*
 * A HashMap that starts out holding one entry, the given tag mapped to its value, and keeps the
 * TagParams and both arguments in final fields.
 */
package io.emma.android.controllers;

import app.emma.features.TagParams;

import java.util.HashMap;

public class EMMADeepLinkActionsController$1 extends HashMap<String, String> {
    public final TagParams this$0;
    public final String val$tag;
    public final String val$value;

    public EMMADeepLinkActionsController$1(TagParams tagParams, String tag, String value) {
        super();
        this.this$0 = tagParams;
        this.val$tag = tag;
        this.val$value = value;
        put(tag, value);
    }
}
