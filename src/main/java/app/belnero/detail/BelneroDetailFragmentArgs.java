/*
 * Carries the nine navigation arguments of the belnero detail screen as immutable values.
 * fromBundle turns a received Bundle into an instance, filling each absent key with the same
 * default as the no-argument constructor and rejecting a present string key that holds null. The
 * public constructor applies the same non-null rule to the five strings, so every instance has
 * non-null strings while belnero may be null. equals, hashCode and toString all cover the same
 * nine fields, giving value semantics.
 */
package app.belnero.detail;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.model.belnero.BelneRoDetail;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

/**
 * Every default here matches the no-argument constructor: belnero null, empty strings, showInHome
 * and follow true, hideButtons false.
 */
public final class BelneroDetailFragmentArgs implements NavArgs {
    public final boolean follow;
    public final boolean hideButtons;
    public final String belneroAlias;
    public final String belneroCode;
    public final String belneroDate;
    public final String belneroState;
    public final String belneroType;
    /**
     * The only field that may be null; equals treats two nulls as equal and hashCode counts null
     * as 0.
     */
    public final BelneRoDetail belnero;
    public final boolean showInHome;

    /**
     * Rejects a null for any of the five strings through Intrinsics before any field is assigned,
     * so a failed call creates no instance; belnero and the three flags are stored unchecked.
     */
    public BelneroDetailFragmentArgs(BelneRoDetail belnero, String belneroCode, String belneroType, String belneroAlias, String belneroState, String belneroDate, boolean showInHome, boolean follow, boolean hideButtons) {
        Intrinsics.checkNotNullParameter(belneroCode, "belneroCode");
        Intrinsics.checkNotNullParameter(belneroType, "belneroType");
        Intrinsics.checkNotNullParameter(belneroAlias, "belneroAlias");
        Intrinsics.checkNotNullParameter(belneroState, "belneroState");
        Intrinsics.checkNotNullParameter(belneroDate, "belneroDate");
        this.belnero = belnero;
        this.belneroCode = belneroCode;
        this.belneroType = belneroType;
        this.belneroAlias = belneroAlias;
        this.belneroState = belneroState;
        this.belneroDate = belneroDate;
        this.showInHome = showInHome;
        this.follow = follow;
        this.hideButtons = hideButtons;
    }

    /**
     * The keys read here are the ones BelneroToDetailDirections writes, so renaming one needs the
     * same change there.
     */
    public static final BelneroDetailFragmentArgs fromBundle(Bundle bundle) {
        BelneRoDetail belneRoDetail;
        String belneroCode;
        String belneroType;
        String belneroAlias;
        String belneroState;
        // A null bundle fails here, before the class loader is set or any key is read.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the bundle can rebuild BelneRoDetail from its
        // parcelled form.
        bundle.setClassLoader(BelneroDetailFragmentArgs.class.getClassLoader());
        // An absent belnero key yields null; a present key holding another type fails the cast
        // with ClassCastException.
        if (!bundle.containsKey("belnero")) {
            belneRoDetail = null;
        } else {
            // The test is on the class, not on the stored value, so it has the same outcome on
            // every call, and the exception can only be thrown when the key is present.
            if (Parcelable.class.isAssignableFrom(BelneRoDetail.class) || Serializable.class.isAssignableFrom(BelneRoDetail.class)) {
                belneRoDetail = (BelneRoDetail) bundle.get("belnero");
            } else {
                throw new UnsupportedOperationException(UiHelpers.appendClassName(BelneRoDetail.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        // belneroDate starts with its default and is replaced only when the key exists, like the
        // other strings.
        String belneroDate = "";
        // Each string key follows one rule: absent gives "", present with a non-null value is
        // kept, present with null throws IllegalArgumentException. For example a bundle holding
        // only belneroCode="X1" yields belneroCode "X1" and the other four strings empty.
        if (!bundle.containsKey("belneroCode")) {
            belneroCode = "";
        } else {
            // getString returns null both for a stored null and for a value of another type, so
            // either case reaches the check below.
            belneroCode = bundle.getString("belneroCode");
            if (belneroCode == null) {
                throw new IllegalArgumentException("Argument \"belneroCode\" is marked as non-null but was passed a null value.");
            }
        }
        if (!bundle.containsKey("belneroType")) {
            belneroType = "";
        } else {
            belneroType = bundle.getString("belneroType");
            if (belneroType == null) {
                throw new IllegalArgumentException("Argument \"belneroType\" is marked as non-null but was passed a null value.");
            }
        }
        if (!bundle.containsKey("belneroAlias")) {
            belneroAlias = "";
        } else {
            belneroAlias = bundle.getString("belneroAlias");
            if (belneroAlias == null) {
                throw new IllegalArgumentException("Argument \"belneroAlias\" is marked as non-null but was passed a null value.");
            }
        }
        if (!bundle.containsKey("belneroState")) {
            belneroState = "";
        } else {
            belneroState = bundle.getString("belneroState");
            if (belneroState == null) {
                throw new IllegalArgumentException("Argument \"belneroState\" is marked as non-null but was passed a null value.");
            }
        }
        if (bundle.containsKey("belneroDate")) {
            belneroDate = bundle.getString("belneroDate");
            if (belneroDate == null) {
                throw new IllegalArgumentException("Argument \"belneroDate\" is marked as non-null but was passed a null value.");
            }
        }
        // Each flag falls back to its default only when its key is absent; a bundle holding only
        // follow=false gives showInHome true, follow false and hideButtons false.
        return new BelneroDetailFragmentArgs(belneRoDetail, belneroCode, belneroType, belneroAlias, belneroState, belneroDate, bundle.containsKey("showInHome") ? bundle.getBoolean("showInHome") : true, bundle.containsKey("follow") ? bundle.getBoolean("follow") : true, bundle.containsKey("hideButtons") ? bundle.getBoolean("hideButtons") : false);
    }

    /**
     * Builds the all-defaults instance, which is equal to what fromBundle produces from an empty
     * bundle.
     */
    public BelneroDetailFragmentArgs() {
        this(null, "", "", "", "", "", true, true, false);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns true at once; otherwise another type yields false and the
        // nine fields are compared pairwise, belnero and the strings with null-safe equality and
        // the flags with !=.
        if (this != other) {
            if (!(other instanceof BelneroDetailFragmentArgs)) {
                return false;
            }
            BelneroDetailFragmentArgs belneroDetailFragmentArgs = (BelneroDetailFragmentArgs) other;
            if (!Intrinsics.areEqual(this.belnero, belneroDetailFragmentArgs.belnero) || !Intrinsics.areEqual(this.belneroCode, belneroDetailFragmentArgs.belneroCode) || !Intrinsics.areEqual(this.belneroType, belneroDetailFragmentArgs.belneroType) || !Intrinsics.areEqual(this.belneroAlias, belneroDetailFragmentArgs.belneroAlias) || !Intrinsics.areEqual(this.belneroState, belneroDetailFragmentArgs.belneroState) || !Intrinsics.areEqual(this.belneroDate, belneroDetailFragmentArgs.belneroDate) || this.showInHome != belneroDetailFragmentArgs.showInHome || this.follow != belneroDetailFragmentArgs.follow || this.hideButtons != belneroDetailFragmentArgs.hideButtons) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the nine fields in constructor order with multiplier 31, null as 0 and each flag
        // as 1 or 0. For the all-defaults instance every term up to dateHash is 0, showInHomeHash
        // is (0+1)*31=31, followHash is (31+1)*31=992, and the result is 992+0=992.
        BelneRoDetail belneRoDetail = this.belnero;
        int belneroHash = (belneRoDetail != null ? belneRoDetail.hashCode() : 0) * 31;
        String code = this.belneroCode;
        int codeHash = (belneroHash + (code != null ? code.hashCode() : 0)) * 31;
        String type = this.belneroType;
        int typeHash = (codeHash + (type != null ? type.hashCode() : 0)) * 31;
        String alias = this.belneroAlias;
        int aliasHash = (typeHash + (alias != null ? alias.hashCode() : 0)) * 31;
        String state = this.belneroState;
        int stateHash = (aliasHash + (state != null ? state.hashCode() : 0)) * 31;
        String date = this.belneroDate;
        int dateHash = (stateHash + (date != null ? date.hashCode() : 0)) * 31;
        int showInHomeHash = (dateHash + (this.showInHome ? 1 : 0)) * 31;
        int followHash = (showInHomeHash + (this.follow ? 1 : 0)) * 31;
        return followHash + (this.hideButtons ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order as name=value pairs after the class name; the
        // defaults print as BelneroDetailFragmentArgs(belnero=null, belneroCode=, belneroType=,
        // belneroAlias=, belneroState=, belneroDate=, showInHome=true, follow=true,
        // hideButtons=false).
        StringBuilder newStringBuilder = UiHelpers.newStringBuilderWith("BelneroDetailFragmentArgs(belnero=").append(this.belnero);
        newStringBuilder.append(", belneroCode=");
        newStringBuilder.append(this.belneroCode);
        newStringBuilder.append(", belneroType=");
        newStringBuilder.append(this.belneroType);
        newStringBuilder.append(", belneroAlias=");
        newStringBuilder.append(this.belneroAlias);
        newStringBuilder.append(", belneroState=");
        newStringBuilder.append(this.belneroState);
        newStringBuilder.append(", belneroDate=");
        newStringBuilder.append(this.belneroDate);
        newStringBuilder.append(", showInHome=");
        newStringBuilder.append(this.showInHome);
        newStringBuilder.append(", follow=");
        newStringBuilder.append(this.follow);
        newStringBuilder.append(", hideButtons=");
        newStringBuilder.append(this.hideButtons);
        newStringBuilder.append(")");
        return newStringBuilder.toString();
    }
}
