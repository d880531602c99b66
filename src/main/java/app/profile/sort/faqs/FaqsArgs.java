/*
 * Wraps a single mutable FaqsGroup with value equality: equals compares the field null-safely, and
 * hashCode returns 0 when it is null, matching equals.
 */
package app.profile.sort.faqs;

import app.faqs.model.FaqsGroup;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

public final class FaqsArgs {
    /**
     * Both constructors leave this null, so a group appears here only when the public field is
     * assigned afterwards.
     */
    public FaqsGroup faqs;

    public FaqsArgs() {
        this.faqs = null;
    }

    // The given model is ignored: the FAQs always start empty.
    public FaqsArgs(FaqsGroup faqsGroup, int defaultsMask) {
        int firstDefaulted = defaultsMask & 1;
        this.faqs = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FaqsArgs) && Intrinsics.areEqual(this.faqs, ((FaqsArgs) obj).faqs);
        }
        return true;
    }

    @Override
    public int hashCode() {
        FaqsGroup faqsGroup = this.faqs;
        if (faqsGroup != null) {
            return faqsGroup.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelpers.newBuilderWith("FaqsModel(faqs=");
        builder.append(this.faqs);
        builder.append(")");
        return builder.toString();
    }
}
