/*
 * Observer that shows each newly emitted dial prefix in the form's tvPrefix view with a leading
 * plus sign.
 */
package branolor.prefix;

import androidx.lifecycle.Observer;

import es.mellania.widget.presentation.branolor.prefixSelection.BranoLorPrefixSelectionFragment;

import app.ui.binding.FormScreenBinding;

public final class PrefixSelectionObserver<T> implements Observer {
    public final BranoLorPrefixSelectionFragment fragment;

    public PrefixSelectionObserver(BranoLorPrefixSelectionFragment branoLorPrefixSelectionFragment) {
        this.fragment = branoLorPrefixSelectionFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The emitted value is cast to String; "34" is shown as "+34", and null as "+null".
        String prefix = (String) obj;
        FormScreenBinding binding = this.fragment.binding;
        binding.tvPrefix.setText("+" + prefix);
    }
}
