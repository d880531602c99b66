/*
 * Observer that, for each emitted card list, sets a new BranoLorAdapter on the list RecyclerView,
 * replacing the previous adapter. The fragment is passed as the adapter's CardSelectionListener,
 * so it receives the card taps.
 */
package branolor.showcard;

import androidx.lifecycle.Observer;

import branolor.showcard.adapter.BranoLorAdapter;

import es.mellania.widget.presentation.branolor.showCard.BranoLorShowCardFragment;

import java.util.List;

import app.ui.binding.ListScreenBinding;

public final class ShowCardObserver<T> implements Observer {
    public final BranoLorShowCardFragment fragment;

    public ShowCardObserver(BranoLorShowCardFragment branoLorShowCardFragment) {
        this.fragment = branoLorShowCardFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        ListScreenBinding binding = this.fragment.getBinding();
        binding.listRecyclerView.setAdapter(new BranoLorAdapter(list, this.fragment));
    }
}
