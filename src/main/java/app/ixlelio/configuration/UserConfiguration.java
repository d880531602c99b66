/*
 * Immutable switches for three form sections: PersonalConfig, DirectionConfig and ContactConfig.
 * Each section says whether it shows and which of its fields are mandatory. Every masked
 * constructor takes an int whose set bits force the matching arguments to their defaults. The
 * no-argument forms pass a mask with every bit set, so a default configuration has every flag
 * false. Equality, hashing and text are built from the fields.
 */
package app.ixlelio.configuration;

import kotlin.jvm.internal.Intrinsics;

public final class UserConfiguration {
        /**
         * Never null once construction finishes: a null argument whose mask bit is clear makes the
         * constructor throw.
         */
        public final ContactConfig contact;
        public final DirectionConfig direction;
        public final PersonalConfig personal;

        /**
         * Mask 7 sets bits 1, 2 and 4, so all three null arguments are replaced and the result
         * holds three all-false sections.
         */
        public UserConfiguration() {
                this(null, null, null, 7);
        }

        // Each set bit in mask replaces the matching argument with its default
        public UserConfiguration(PersonalConfig personal, DirectionConfig direction, ContactConfig contact, int mask) {
                // Example: mask 5 sets bits 1 and 4, so personal and contact become defaults.
                // Direction is then taken from the argument and must be non-null.
                if ((mask & 1) != 0) {
                        // Mask 7 clears all three personal flags, so the default has every flag
                        // false.
                        personal = new PersonalConfig(false, false, false, 7);
                }
                if ((mask & 2) != 0) {
                        // Mask 31 sets all five bits, so every direction flag is false.
                        direction = new DirectionConfig(false, false, false, false, false, 31);
                }
                if ((mask & 4) != 0) {
                        // Mask 3 sets both bits, so both contact flags are false.
                        contact = new ContactConfig(false, false, 3);
                }
                // These checks run after the defaults are applied, so they only catch nulls whose
                // mask bit was clear.
                Intrinsics.checkNotNullParameter(personal, "personal");
                Intrinsics.checkNotNullParameter(direction, "direction");
                Intrinsics.checkNotNullParameter(contact, "contact");
                this.personal = personal;
                this.direction = direction;
                this.contact = contact;
        }

        @Override
        public boolean equals(Object obj) {
                if (this == obj) {
                        return true;
                }
                if (!(obj instanceof UserConfiguration)) {
                        return false;
                }
                UserConfiguration userConfiguration = (UserConfiguration) obj;
                // Sections are compared by value through their own equals, so two separately built
                // default configurations are equal.
                return Intrinsics.areEqual(this.personal, userConfiguration.personal) && Intrinsics.areEqual(this.direction, userConfiguration.direction) && Intrinsics.areEqual(this.contact, userConfiguration.contact);
        }

        @Override
        public int hashCode() {
                PersonalConfig personalConfig = this.personal;
                int i = 0;
                // Folds the three section hashes with multiplier 31 in field order, over the same
                // fields that equals compares.
                int result = (personalConfig != null ? personalConfig.hashCode() : 0) * 31;
                DirectionConfig directionConfig = this.direction;
                int withDirection = (result + (directionConfig != null ? directionConfig.hashCode() : 0)) * 31;
                ContactConfig contactConfig = this.contact;
                if (contactConfig != null) {
                        i = contactConfig.hashCode();
                }
                return withDirection + i;
        }

        @Override
        public String toString() {
                return "UserConfiguration(personal=" + this.personal + ", direction=" + this.direction + ", contact=" + this.contact + ")";
        }

        /**
         * Flags for the personal section: whether it shows, and whether the name and surname1
         * fields are mandatory.
         */
        public static final class PersonalConfig {
                public final boolean nameMandatory;
                public final boolean showView;
                public final boolean surname1Mandatory;

                public PersonalConfig() {
                        this(false, false, false, 7);
                }

                /**
                 * The forms' delegate reads showView as enabled.
                 */
                public boolean getEnabled() {
                        return this.showView;
                }

                @Override
                public boolean equals(Object obj) {
                        if (this == obj) {
                                return true;
                        }
                        if (!(obj instanceof PersonalConfig)) {
                                return false;
                        }
                        PersonalConfig personalConfig = (PersonalConfig) obj;
                        return this.showView == personalConfig.showView && this.nameMandatory == personalConfig.nameMandatory && this.surname1Mandatory == personalConfig.surname1Mandatory;
                }

                @Override
                public int hashCode() {
                        // Booleans count as 1 or 0. With all three true, (1*31+1)*31+1 gives 993;
                        // with all false the hash is 0.
                        int result = (this.showView ? 1 : 0) * 31;
                        result = (result + (this.nameMandatory ? 1 : 0)) * 31;
                        return result + (this.surname1Mandatory ? 1 : 0);
                }

                @Override
                public String toString() {
                        return "Personal(showView=" + this.showView + ", nameMandatory=" + this.nameMandatory + ", surname1Mandatory=" + this.surname1Mandatory + ")";
                }

                /**
                 * Bit 1 clears showView, bit 2 clears nameMandatory and bit 4 clears
                 * surname1Mandatory. For example, (true, true, false, 2) gives showView true and
                 * both mandatory flags false. A set bit can only turn a flag off, never on.
                 */
                public PersonalConfig(boolean showView, boolean nameMandatory, boolean surname1Mandatory, int mask) {
                        this.showView = (mask & 1) != 0 ? false : showView;
                        this.nameMandatory = (mask & 2) != 0 ? false : nameMandatory;
                        this.surname1Mandatory = (mask & 4) != 0 ? false : surname1Mandatory;
                }
        }

        /**
         * Flags for the section with direction, postal code, city and province fields. The
         * five-argument constructor stores its values as given, while the mask constructor filters
         * them first.
         */
        public static final class DirectionConfig {
                public final boolean cityMandatory;
                public final boolean directionMandatory;
                public final boolean postalCodeMandatory;
                public final boolean provinceMandatory;
                public final boolean showView;

                public DirectionConfig(boolean showView, boolean directionMandatory, boolean postalCodeMandatory, boolean cityMandatory, boolean provinceMandatory) {
                        this.showView = showView;
                        this.directionMandatory = directionMandatory;
                        this.postalCodeMandatory = postalCodeMandatory;
                        this.cityMandatory = cityMandatory;
                        this.provinceMandatory = provinceMandatory;
                }

                public DirectionConfig() {
                        // Goes through the mask constructor with mask 31, which forces all five
                        // flags false.
                        this(false, false, false, false, false, 31);
                }

                /**
                 * The forms' delegate reads showView as enabled.
                 */
                public boolean getEnabled() {
                        return this.showView;
                }

                @Override
                public boolean equals(Object obj) {
                        if (this == obj) {
                                return true;
                        }
                        if (!(obj instanceof DirectionConfig)) {
                                return false;
                        }
                        DirectionConfig directionConfig = (DirectionConfig) obj;
                        return this.showView == directionConfig.showView && this.directionMandatory == directionConfig.directionMandatory && this.postalCodeMandatory == directionConfig.postalCodeMandatory && this.cityMandatory == directionConfig.cityMandatory && this.provinceMandatory == directionConfig.provinceMandatory;
                }

                @Override
                public int hashCode() {
                        // Same 31-multiplier fold over five booleans in field order. All true
                        // gives 923521+29791+961+31+1 = 954305.
                        int result = (this.showView ? 1 : 0) * 31;
                        result = (result + (this.directionMandatory ? 1 : 0)) * 31;
                        result = (result + (this.postalCodeMandatory ? 1 : 0)) * 31;
                        result = (result + (this.cityMandatory ? 1 : 0)) * 31;
                        return result + (this.provinceMandatory ? 1 : 0);
                }

                @Override
                public String toString() {
                        return "Direction(showView=" + this.showView + ", directionMandatory=" + this.directionMandatory + ", postalCodeMandatory=" + this.postalCodeMandatory + ", cityMandatory=" + this.cityMandatory + ", provinceMandatory=" + this.provinceMandatory + ")";
                }

                public DirectionConfig(boolean showView, boolean directionMandatory, boolean postalCodeMandatory, boolean cityMandatory, boolean provinceMandatory, int mask) {
                        // Bits 1, 2, 4, 8 and 16 map in order to showView, directionMandatory,
                        // postalCodeMandatory, cityMandatory and provinceMandatory. With mask 8
                        // and all arguments true, every flag stays true except cityMandatory.
                        this((mask & 1) != 0 ? false : showView, (mask & 2) != 0 ? false : directionMandatory, (mask & 4) != 0 ? false : postalCodeMandatory, (mask & 8) != 0 ? false : cityMandatory, (mask & 16) != 0 ? false : provinceMandatory);
                }
        }

        /**
         * Flags for the contact section: whether it shows and whether the email field is
         * mandatory.
         */
        public static final class ContactConfig {
                public final boolean eMailMandatory;
                public final boolean showView;

                public ContactConfig() {
                        this(false, false, 3);
                }

                /**
                 * The forms' delegate reads showView as enabled.
                 */
                public boolean getEnabled() {
                        return this.showView;
                }

                @Override
                public boolean equals(Object obj) {
                        if (this == obj) {
                                return true;
                        }
                        if (!(obj instanceof ContactConfig)) {
                                return false;
                        }
                        ContactConfig contactConfig = (ContactConfig) obj;
                        return this.showView == contactConfig.showView && this.eMailMandatory == contactConfig.eMailMandatory;
                }

                @Override
                public int hashCode() {
                        // Both true gives 1*31+1 = 32, showView alone gives 31 and eMailMandatory
                        // alone gives 1. Only both false gives 0.
                        int result = (this.showView ? 1 : 0) * 31;
                        return result + (this.eMailMandatory ? 1 : 0);
                }

                @Override
                public String toString() {
                        return "Contact(showView=" + this.showView + ", eMailMandatory=" + this.eMailMandatory + ")";
                }

                public ContactConfig(boolean showView, boolean eMailMandatory, int mask) {
                        // Bit 1 clears showView and bit 2 clears eMailMandatory, so mask 3 from
                        // the no-argument constructor yields both false.
                        this.showView = (mask & 1) != 0 ? false : showView;
                        this.eMailMandatory = (mask & 2) != 0 ? false : eMailMandatory;
                }
        }
}
