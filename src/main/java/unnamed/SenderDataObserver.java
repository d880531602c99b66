/*
 * Observer that forwards profile data to one of two summary views of a sender fragment. Variant 0
 * targets the main summary view and variant 1 the secondary one. A null value, or a fragment that
 * has no such view at that moment, is ignored. Any other variant throws NullPointerException.
 */
package unnamed;

import es.mellania.widget.presentation.shipment.zalvivia.sender.SimpleShptSenderFragment;

import app.ixlelio.configuration.IxlelioSummaryView;
import app.ixlelio.configuration.ProfileDataModel;
import androidx.lifecycle.Observer;

public final class SenderDataObserver implements Observer<ProfileDataModel> {
    public final int variant;
    public final Object target;

    public SenderDataObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(ProfileDataModel t) {
        IxlelioSummaryView summaryView;
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ProfileDataModel profileDataModel = (ProfileDataModel) t;
                // The view getter is called only after the value is known to be non-null, so a
                // null update never touches the fragment.
                if (profileDataModel != null && (summaryView = ((SimpleShptSenderFragment) this.target).getSecondarySummaryView()) != null) {
                    summaryView.setProfileData(profileDataModel);
                    return;
                }
                return;
            }
            throw null;
        }
        ProfileDataModel profileDataModel2 = (ProfileDataModel) t;
        // The main view is looked up afresh on every change, so a view that appears later still
        // receives the next update.
        if (profileDataModel2 != null && (summaryView = ((SimpleShptSenderFragment) this.target).getSummaryView()) != null) {
            summaryView.setProfileData(profileDataModel2);
        }
    }
}
