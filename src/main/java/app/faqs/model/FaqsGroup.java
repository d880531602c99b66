/*
 * A titled FAQ group with an image URL, an id and a list of Faq entries; equality and hash cover
 * all four fields and allow nulls.
 */
package app.faqs.model;

import java.util.List;
import java.util.Objects;

public final class FaqsGroup {
    public final String title;
    public final String imageURL;
    public final String id;
    public final List<Faq> faqs;

    public FaqsGroup(String title, String imageURL, String id, List<Faq> faqs) {
        this.title = title;
        this.imageURL = imageURL;
        this.id = id;
        this.faqs = faqs;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FaqsGroup) {
                FaqsGroup other = (FaqsGroup) o;
                // The faqs lists are compared with List.equals, entry by entry through Faq.equals,
                // so groups differing in a single answer are unequal.
                if (Objects.equals(title, other.title) && Objects.equals(imageURL, other.imageURL)
                        && Objects.equals(id, other.id) && Objects.equals(faqs, other.faqs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is ((h(title) * 31 + h(imageURL)) * 31 + h(id)) * 31 + h(faqs), with a null
        // field counting as 0, using the same fields as equals.
        String title = this.title;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String imageURL = this.imageURL;
        result = (result + (imageURL != null ? imageURL.hashCode() : 0)) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        List<Faq> faqs = this.faqs;
        return result + (faqs != null ? faqs.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed label is "Faqs", not the class name.
        return "Faqs(title=" + title + ", imageURL=" + imageURL + ", id=" + id + ", faqs=" + faqs + ")";
    }
}
