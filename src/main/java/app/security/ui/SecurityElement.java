/*
 * Value object for one security row: position sets its order, and type decides what the row shows
 * and where a click leads, with 1 meaning login info. equals and hashCode both use the two fields,
 * so two elements with the same pair are equal.
 */
package app.security.ui;

import app.ui.helpers.UiHelpers;

public final class SecurityElement {
    /**
     * This field is mutable, and hashCode depends on it, so changing it while the element is in a
     * hash-based set or map breaks lookups.
     */
    public int position;
    public final int type;

    public SecurityElement(int position, int type) {
        this.position = position;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof SecurityElement) {
                SecurityElement otherElement = (SecurityElement)other;
                if(this.position == otherElement.position && this.type == otherElement.type) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, position 2 and type 1 give 2 * 31 + 1 = 63.
        return this.position * 31 + this.type;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = UiHelpers.newBuilderWith("SecurityElement(position=").append(this.position).append(", type=");
        String stBuilder = UiHelpers.appendIntString(stringBuilder, this.type, ")");

        return stBuilder;
    }
}
