/*
 * Binds an inflated user summary layout, exposing an ImageView and five TextViews. bind looks up
 * seven ids in a fixed order inside a labeled block and breaks out on the first missing view so
 * the exception can name it; the root itself serves as clUserSummary. A binding is built only when
 * the full set of views is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;

public final class UserSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivUserTitle;

    @NonNull
    public final TextView tvDirectionName;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPhone;

    @NonNull
    public final TextView tvUserTitle;

    /**
     * glStartSummaryUser and clUserSummary are required but not stored. When built by bind,
     * clUserSummary is the same view as rootView.
     */
    public UserSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glStartSummaryUser, @NonNull ImageView ivUserTitle,
            @NonNull ConstraintLayout clUserSummary, @NonNull TextView tvDirectionName,
            @NonNull TextView tvUserEmail, @NonNull TextView tvUserName,
            @NonNull TextView tvUserPhone, @NonNull TextView tvUserTitle) {
        this.rootView = rootView;
        this.ivUserTitle = ivUserTitle;
        this.tvDirectionName = tvDirectionName;
        this.tvUserEmail = tvUserEmail;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.tvUserTitle = tvUserTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserSummaryBinding bind(@NonNull View rootView) {
        // This is updated before every lookup so that, after a break, it holds the id that
        // returned null.
        int id;
        missingId: {
            id = R.id.gl_start_summary_user;
            Guideline glStartSummaryUser = rootView.findViewById(id);
            if (glStartSummaryUser == null) {
                break missingId;
            }

            id = R.id.iv_user_title;
            ImageView ivUserTitle = rootView.findViewById(id);
            if (ivUserTitle == null) {
                break missingId;
            }

            // No lookup happens here; the root is reused as clUserSummary. Because this cast comes
            // after the first two lookups, a missing guideline or icon is reported before a wrong
            // root type fails with ClassCastException.
            ConstraintLayout clUserSummary = (ConstraintLayout) rootView;

            id = R.id.tv_direction_name;
            TextView tvDirectionName = rootView.findViewById(id);
            if (tvDirectionName == null) {
                break missingId;
            }

            id = R.id.tv_user_email;
            TextView tvUserEmail = rootView.findViewById(id);
            if (tvUserEmail == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            TextView tvUserPhone = rootView.findViewById(id);
            if (tvUserPhone == null) {
                break missingId;
            }

            id = R.id.tv_user_title;
            TextView tvUserTitle = rootView.findViewById(id);
            if (tvUserTitle == null) {
                break missingId;
            }

            // rootView is cast a second time here. Both casts give the same object, which becomes
            // both rootView and clUserSummary.
            return new UserSummaryBinding((ConstraintLayout) rootView, glStartSummaryUser,
                    ivUserTitle, clUserSummary, tvDirectionName, tvUserEmail, tvUserName,
                    tvUserPhone, tvUserTitle);
        }
        // For example, if tv_user_phone is absent, the five earlier lookups succeed and id is left
        // at R.id.tv_user_phone. The message then ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
