/*
 * Shows or hides btnShowAnimalPhoto from each emitted Boolean. true makes it VISIBLE, and false
 * makes it GONE, so it takes no space.
 */
package app.zalbenix;

import android.widget.Button;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.zalbenix.DetailAnimalScreenFragment;

import app.ui.binding.FragmentDetailAnimalScreenBinding;

import androidx.lifecycle.Observer;

public final class AnimalPhotoVisibilityObserver<T> implements Observer<T> {
    public final DetailAnimalScreenFragment fragment;

    public AnimalPhotoVisibilityObserver(@NonNull DetailAnimalScreenFragment detailAnimalScreenFragment) {
        this.fragment = detailAnimalScreenFragment;
    }

    @Override
    public void onChanged(T bool) {
        Boolean bool2 = (Boolean) bool;
        FragmentDetailAnimalScreenBinding binding = this.fragment.viewBinding;
        Intrinsics.checkNotNull(binding);
        Button button = binding.btnShowAnimalPhoto;
        Intrinsics.checkNotNullExpressionValue(button, "btnShowAnimalPhoto");
        // A null Boolean fails this check before the button changes, and the fragment's binding
        // must already exist.
        Intrinsics.checkNotNullExpressionValue(bool2, "isVisible");
        button.setVisibility(bool2.booleanValue() ? 0 : 8);
    }
}
