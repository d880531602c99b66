/*
 * Immutable value describing one walkthrough page by its title, description and animation name,
 * all of which the constructor requires to be non-null. equals and hashCode cover all three
 * fields, which the walkthrough adapter's content diff relies on, and toString lists them.
 */
package walkthrough;

import app.ui.helpers.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughItem {
    public final String animation;
    public final String description;
    public final String title;

    /**
     * Each argument goes through checkNotNullParameter, which throws on null before any field is
     * set.
     */
    public WalkthroughItem(String title, String description, String animation) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.title = title;
        this.description = description;
        this.animation = animation;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof WalkthroughItem) {
                WalkthroughItem other = (WalkthroughItem) object;
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.animation, other.animation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.title;
        int animationHash = 0;
        int titleHash = value != null ? value.hashCode() : 0;
        value = this.description;
        int descriptionHash = value != null ? value.hashCode() : 0;
        value = this.animation;
        if (value != null) {
            animationHash = value.hashCode();
        }
        // The fields are folded in the order title, description, animation as ((title*31) +
        // description)*31 + animation. The null branches never apply, because the constructor
        // rejects nulls.
        return (titleHash * 31 + descriptionHash) * 31 + animationHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = UiHelpers.newBuilderWith("WalkthroughAdapterItem(title=");
        stringBuilder.append(this.title).append(", description=");
        stringBuilder.append(this.description).append(", animation=");
        return UiHelpers.appendTwoStrings(stringBuilder, this.animation, ")");
    }
}
