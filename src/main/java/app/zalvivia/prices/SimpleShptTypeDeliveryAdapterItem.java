/*
 * Immutable row value for the price list: an int id plus three non-null strings. Equality, hash
 * code and text form cover all four fields, and the adapter's diff callback relies on equals to
 * decide whether a row's contents changed.
 */
package app.zalvivia.prices;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

public final class SimpleShptTypeDeliveryAdapterItem {

    public final int id;
    public final String title;
    public final String price;
    public final String description;

    /**
     * The three strings are checked for null; id accepts any int.
     */
    public SimpleShptTypeDeliveryAdapterItem(int id, String title, String price, String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.price = price;
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleShptTypeDeliveryAdapterItem)) {
            return false;
        }
        SimpleShptTypeDeliveryAdapterItem simpleShptPriceItem = (SimpleShptTypeDeliveryAdapterItem) obj;
        // id is compared first as an int, then the strings with null-aware areEqual; any mismatch
        // returns false.
        if (this.id != simpleShptPriceItem.id || !Intrinsics.areEqual(this.title, simpleShptPriceItem.title) || !Intrinsics.areEqual(this.price, simpleShptPriceItem.price) || !Intrinsics.areEqual(this.description, simpleShptPriceItem.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is ((id*31 + title hash)*31 + price hash)*31 + description hash, with int
        // overflow wrapping; the null branches add 0, but the constructor already rejects null
        // strings.
        int result = this.id * 31;
        String str = this.title;
        int i2 = 0;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.price;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.description;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return result + i2;
    }

    @Override
    public String toString() {
        StringBuilder sb = UiHelpers.newBuilderWith("SimpleShptTypeDeliveryAdapterItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", description=");
        return UiHelpers.appendTwoStrings(sb, this.description, ")");
    }
}
