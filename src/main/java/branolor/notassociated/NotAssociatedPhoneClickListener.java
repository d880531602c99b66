/*
 * Click handler for the not-associated-phone screen. It logs "buscador" through the fragment's
 * view model, then has the navigator open search with an APPOINTMENT-mode SearchModel at LatLng
 * 0.0, 0.0. This is the same request the request-card and other-phone listeners send.
 */
package branolor.notassociated;

import android.view.View;

import com.quadevio.android.core.data.map.model.LatLng;

import es.mellania.widget.presentation.branolor.notAssociatedPhone.BranoLorNotAssociatedPhoneFragment;
import es.mellania.widget.presentation.search.SearchMode;
import es.mellania.widget.presentation.search.SearchModel;

public final class NotAssociatedPhoneClickListener implements View.OnClickListener {
    public final BranoLorNotAssociatedPhoneFragment fragment;

    public NotAssociatedPhoneClickListener(BranoLorNotAssociatedPhoneFragment branoLorNotAssociatedPhoneFragment) {
        this.fragment = branoLorNotAssociatedPhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up at click time rather than stored, so only the fragment is
        // held.
        NotAssociatedViewModel viewModel = this.fragment.getViewModel();
        viewModel.trackEvent("buscador");
        viewModel.navigator.goToSearch(false,
                new SearchModel(new LatLng(0.0, 0.0), null, false, null, false, false, false, SearchMode.APPOINTMENT,
                null));
    }
}
