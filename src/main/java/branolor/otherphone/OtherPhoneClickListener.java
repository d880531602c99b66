/*
 * Click handler for the other-phone screen. It records the "buscador" event through the fragment's
 * view model and then asks the navigator to open search with an APPOINTMENT-mode SearchModel at
 * LatLng 0.0, 0.0.
 */
package branolor.otherphone;

import android.view.View;

import com.quadevio.android.core.data.map.model.LatLng;

import es.mellania.widget.presentation.branolor.otherPhone.BranoLorOtherPhoneFragment;
import es.mellania.widget.presentation.search.SearchMode;
import es.mellania.widget.presentation.search.SearchModel;

public final class OtherPhoneClickListener implements View.OnClickListener {
    public final BranoLorOtherPhoneFragment fragment;

    public OtherPhoneClickListener(BranoLorOtherPhoneFragment branoLorOtherPhoneFragment) {
        this.fragment = branoLorOtherPhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model is read from the fragment per click instead of being kept in a field.
        OtherPhoneViewModel viewModel = this.fragment.getViewModel();
        viewModel.trackEvent("buscador");
        viewModel.navigator.goToSearch(false,
                new SearchModel(new LatLng(0.0, 0.0), null, false, null, false, false, false, SearchMode.APPOINTMENT,
                null));
    }
}
