/*
 * Shows each emitted list of animal information in rvAnimalInfo by installing a new
 * AnimalInfoAdapter for that list.
 */
package app.zalbenix;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.zalbenix.DetailAnimalScreenFragment;

import java.util.List;

import app.zalbenix.adapter.AnimalInfoAdapter;
import app.ui.binding.FragmentDetailAnimalScreenBinding;

import androidx.lifecycle.Observer;

public final class AnimalInfoListObserver<T> implements Observer<T> {
    public final DetailAnimalScreenFragment fragment;

    public AnimalInfoListObserver(@NonNull DetailAnimalScreenFragment detailAnimalScreenFragment) {
        this.fragment = detailAnimalScreenFragment;
    }

    @Override
    public void onChanged(T list) {
        List list2 = (List) list;
        // The binding must be present when a value arrives, otherwise this check fails.
        FragmentDetailAnimalScreenBinding binding = this.fragment.viewBinding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.rvAnimalInfo;
        // A fresh adapter on each emission replaces all previous rows. Nested scrolling on the
        // list is switched off every time.
        recyclerView.setAdapter(new AnimalInfoAdapter(list2));
        recyclerView.setNestedScrollingEnabled(false);
    }
}
