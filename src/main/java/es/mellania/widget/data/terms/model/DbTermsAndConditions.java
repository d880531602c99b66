/*
 * Immutable value holding one stored terms row. Equality, hash and text form all use id, title and
 * url together, and the constructor throws if any of the three is null.
 */
package es.mellania.widget.data.terms.model;

import kotlin.jvm.internal.Intrinsics;

public final class DbTermsAndConditions {
    public final String id;
    public final String title;
    public final String url;

    public DbTermsAndConditions(String id, String title, String url) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DbTermsAndConditions) {
                DbTermsAndConditions terms = (DbTermsAndConditions) other;
                // Instances are equal only when all three fields match. Comparing with null or
                // with another type returns false.
                if (!Intrinsics.areEqual(this.id, terms.id) || !Intrinsics.areEqual(this.title, terms.title) || !Intrinsics.areEqual(this.url, terms.url)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Combines the field hashes as (id*31 + title)*31 + url, with a null field counted as 0.
        // For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.url;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("DbTermsAndConditions(id=").append(this.id).append(", title=").append(this.title)
                .append(", url=").append(this.url).append(")").toString();
    }
}
