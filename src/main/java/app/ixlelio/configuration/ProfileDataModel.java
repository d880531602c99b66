/*
 * Immutable value holder for four profile parts: personal data, company, address and contact.
 * Equality, hashing and text are built from all four parts. The constructor stores its arguments
 * without checks, so any part may be null, and each member handles null without failing.
 */
package app.ixlelio.configuration;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.Profile;

public final class ProfileDataModel {
    public final Profile.Address address;
    public final Profile.Company company;
    public final Profile.Contact contact;
    public final Profile.Data particular;

    public ProfileDataModel(Profile.Data particular, Profile.Company company, Profile.Address address, Profile.Contact contact) {
        this.particular = particular;
        this.company = company;
        this.address = address;
        this.contact = contact;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileDataModel)) {
            return false;
        }
        ProfileDataModel profileDataModel = (ProfileDataModel) obj;
        // Intrinsics.areEqual is null-safe, so two models whose matching parts are both null still
        // compare equal.
        return Intrinsics.areEqual(this.particular, profileDataModel.particular) && Intrinsics.areEqual(this.company, profileDataModel.company) && Intrinsics.areEqual(this.address, profileDataModel.address) && Intrinsics.areEqual(this.contact, profileDataModel.contact);
    }

    @Override
    public int hashCode() {
        Profile.Data particular = this.particular;
        int i = 0;
        // Parts are folded with multiplier 31 and a null part counts as 0. For example, if only
        // contact is set, every earlier term is 0 and the result is just contact.hashCode().
        int result = (particular != null ? particular.hashCode() : 0) * 31;
        Profile.Company company = this.company;
        int withCompany = (result + (company != null ? company.hashCode() : 0)) * 31;
        Profile.Address address = this.address;
        int withAddress = (withCompany + (address != null ? address.hashCode() : 0)) * 31;
        Profile.Contact contact = this.contact;
        if (contact != null) {
            i = contact.hashCode();
        }
        return withAddress + i;
    }

    @Override
    public String toString() {
        // Null parts print as null, and the text starts with DataModel( followed by the four parts
        // in field order.
        return "DataModel(particular=" + this.particular + ", company=" + this.company + ", address=" + this.address + ", contact=" + this.contact + ")";
    }
}
