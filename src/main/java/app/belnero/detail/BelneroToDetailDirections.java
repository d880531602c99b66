/*
 * Describes the navigation action to the belnero detail screen together with its nine argument
 * values. getActionId names the action and getArguments packs the values into a fresh Bundle under
 * the keys that BelneroDetailFragmentArgs.fromBundle reads, so when BelneRoDetail is Parcelable or
 * Serializable the receiving side gets equal values. The constructor rejects null strings the same
 * way as the args class, and equals, hashCode and toString cover all nine fields.
 */
package app.belnero.detail;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.belnero.BelneRoDetail;

import java.io.Serializable;

import androidx.navigation.NavDirections;

import app.ui.helpers.UiHelpers;

/**
 * This holds the same nine fields and defaults as BelneroDetailFragmentArgs, and its bundle keys
 * must stay in step with that class's fromBundle.
 */
public final class BelneroToDetailDirections implements NavDirections {
    public final boolean follow;
    public final boolean hideButtons;
    public final String belneroAlias;
    public final String belneroCode;
    public final String belneroDate;
    public final String belneroState;
    public final String belneroType;
    public final BelneRoDetail belnero;
    public final boolean showInHome;

    /**
     * Each of the five strings is checked before any field is set, so a null string throws from
     * Intrinsics and no instance is created; belnero may be null.
     */
    public BelneroToDetailDirections(BelneRoDetail belnero, String belneroCode, String belneroType, String belneroAlias, String belneroState, String belneroDate, boolean showInHome, boolean follow, boolean hideButtons) {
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

    @Override
    public int getActionId() {
        // A fixed resource id, the same for every instance whatever its arguments.
        return R.id.action_belneroFragment_to_belneroDetailFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changing the returned bundle does not affect this
        // object or later calls.
        Bundle bundle = new Bundle();
        // The choice depends on the class, not the value, so belnero is written even when null and
        // fromBundle then reads back null.
        if (!Parcelable.class.isAssignableFrom(BelneRoDetail.class)) {
            // If BelneRoDetail is neither Parcelable nor Serializable, no belnero key is written
            // and the reading side gets null.
            if (Serializable.class.isAssignableFrom(BelneRoDetail.class)) {
                // This path is taken only when BelneRoDetail is not Parcelable, so Parcelable wins
                // for a class that is both.
                bundle.putSerializable("belnero", this.belnero);
            }
        } else {
            bundle.putParcelable("belnero", (Parcelable) (Object) this.belnero);
        }
        // All five strings and three flags are always written, even when they equal the defaults,
        // so fromBundle finds every one of these keys and its defaults for them are not used.
        bundle.putString("belneroCode", this.belneroCode);
        bundle.putString("belneroType", this.belneroType);
        bundle.putString("belneroAlias", this.belneroAlias);
        bundle.putString("belneroState", this.belneroState);
        bundle.putString("belneroDate", this.belneroDate);
        // The flags are stored as primitive booleans, matching the getBoolean reads in fromBundle.
        bundle.putBoolean("showInHome", this.showInHome);
        bundle.putBoolean("follow", this.follow);
        bundle.putBoolean("hideButtons", this.hideButtons);
        return bundle;
    }

    public BelneroToDetailDirections() {
        // The defaults are belnero null, empty strings, showInHome and follow true, and
        // hideButtons false, matching the argument class.
        this(null, "", "", "", "", "", true, true, false);
    }

    @Override
    public boolean equals(Object other) {
        // Same reference gives true; otherwise only another BelneroToDetailDirections with all
        // nine fields equal does, so an args object holding the same values is never equal to
        // this.
        if (this != other) {
            if (!(other instanceof BelneroToDetailDirections)) {
                return false;
            }
            BelneroToDetailDirections belneroToDetailDirections = (BelneroToDetailDirections) other;
            if (!Intrinsics.areEqual(this.belnero, belneroToDetailDirections.belnero) || !Intrinsics.areEqual(this.belneroCode, belneroToDetailDirections.belneroCode) || !Intrinsics.areEqual(this.belneroType, belneroToDetailDirections.belneroType) || !Intrinsics.areEqual(this.belneroAlias, belneroToDetailDirections.belneroAlias) || !Intrinsics.areEqual(this.belneroState, belneroToDetailDirections.belneroState) || !Intrinsics.areEqual(this.belneroDate, belneroToDetailDirections.belneroDate) || this.showInHome != belneroToDetailDirections.showInHome || this.follow != belneroToDetailDirections.follow || this.hideButtons != belneroToDetailDirections.hideButtons) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same fold as the args class: multiplier 31 per field, null as 0, true as 1. The defaults
        // with hideButtons=true give 992+1=993.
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
        // The printed name differs from the class name, so logs show
        // ActionBelneroFragmentToBelneroDetailFragment.
        StringBuilder newStringBuilder = UiHelpers.newStringBuilderWith("ActionBelneroFragmentToBelneroDetailFragment(belnero=").append(this.belnero);
        // Each further field follows as ", name=value" in constructor order, and a closing
        // parenthesis ends the text.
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
