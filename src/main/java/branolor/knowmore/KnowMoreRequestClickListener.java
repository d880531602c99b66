/*
 * Click handler that opens search from the request card screen. It logs the event "buscador"
 * through the fragment's view model, then asks that view model's navigator to open search with an
 * APPOINTMENT-mode SearchModel built on a LatLng of 0.0, 0.0.
 */
package branolor.knowmore;

import android.view.View;

import com.quadevio.android.core.data.map.model.LatLng;

import es.mellania.widget.presentation.branolor.knowMore.BranoLorRequestCardFragment;
import es.mellania.widget.presentation.search.SearchMode;
import es.mellania.widget.presentation.search.SearchModel;

public final class KnowMoreRequestClickListener implements View.OnClickListener {
    public final BranoLorRequestCardFragment fragment;

    public KnowMoreRequestClickListener(BranoLorRequestCardFragment branoLorRequestCardFragment) {
        this.fragment = branoLorRequestCardFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched on each click, so the listener keeps only the fragment
        // reference.
        RequestCardViewModel viewModel = this.fragment.getViewModel();
        viewModel.trackEvent("buscador");
        viewModel.navigator.goToSearch(false,
                new SearchModel(new LatLng(0.0, 0.0), null, false, null, false, false, false, SearchMode.APPOINTMENT,
                null));
    }
}
