package app.zalbenix;

import android.widget.Button;

import androidx.annotation.NonNull;

import c0.t.b.Intrinsics;

import es.mellania.widget.presentation.zalbenix.DetailAnimalScreenFragment;

import app.ui.binding.FragmentDetailAnimalScreenBinding;

import v.r.b0_2;

public final class AnimalPhotoVisibilityObserver<T> implements b0_2 {
    public final DetailAnimalScreenFragment fragment;

    public AnimalPhotoVisibilityObserver(@NonNull DetailAnimalScreenFragment detailAnimalScreenFragment) {
        this.fragment = detailAnimalScreenFragment;
    }

    @Override
    public void a(Object bool) {
        // Expects a non-null Boolean; null fails before any visibility change.
        Boolean bool2 = (Boolean) bool;
        FragmentDetailAnimalScreenBinding binding = this.fragment.viewBinding;
        Intrinsics.c(binding);
        Button button = binding.btnShowAnimalPhoto;
        Intrinsics.d(button, "btnShowAnimalPhoto");
        Intrinsics.d(bool2, "isVisible");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space.
        button.setVisibility(bool2.booleanValue() ? 0 : 8);
    }
}
