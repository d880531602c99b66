/*
 * Describes one option entry: a title, a description, an optional icon and an optional click
 * listener. Equality, hashing and toString cover all four fields, and toString labels the listener
 * as action.
 */
package app.optionsection;

import android.graphics.drawable.Drawable;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

public final class OptionSection {

    @NonNull
    public final String description;
    @Nullable
    public Drawable icon;
    public final OnClickListener listener;
    public final String title;

    public OptionSection() {
        // Mask 15 sets all four default bits, giving an empty title and description and no icon or
        // listener.
        this((String) null, (String) null, (Drawable) null, (OnClickListener) null, 15);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof OptionSection) && Intrinsics.areEqual(this.title, ((OptionSection) obj).title) && Intrinsics.areEqual(this.description, ((OptionSection) obj).description) && Intrinsics.areEqual(this.icon, ((OptionSection) obj).icon) && Intrinsics.areEqual(this.listener, ((OptionSection) obj).listener);
        }
        return true;
    }

    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.description;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Drawable drawable = this.icon;
        int hashCode3 = (hashCode2 + (drawable != null ? drawable.hashCode() : 0)) * 31;
        OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            i = onClickListener.hashCode();
        }
        return hashCode3 + i;
    }

    @NonNull
    public String toString() {
        return UiHelpers.newBuilderWith("OptionSection(title=").append(this.title).append(", description=").append(this.description).append(", icon=").append(this.icon).append(", action=").append(this.listener).append(")").toString();
    }

    public OptionSection(@NonNull String str, @NonNull String str2, @Nullable Drawable drawable, OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "description");
        this.title = str;
        this.description = str2;
        this.icon = drawable;
        this.listener = onClickListener;
    }

    /**
     * Each set bit in i replaces one argument with its default: 1 for title, 2 for description, 4
     * for icon and 8 for listener. For example, i = 12 keeps the given title and description but
     * drops the icon and the listener.
     */
    public OptionSection(String str, String str2, Drawable drawable, OnClickListener onClickListener, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? null : drawable, (i & 8) != 0 ? null : onClickListener);
        int i2 = i & 8;
    }
}
