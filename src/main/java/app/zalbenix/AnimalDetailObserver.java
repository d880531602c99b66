/*
 * Updates the animal detail screen each time the observed value changes. The toolbar title gets
 * the name, tvAnimalName gets the scientific name, and Glide loads the image into ivAnimal.
 */
package app.zalbenix;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.Animal;
import com.bumptech.glide.Glide;
import es.mellania.widget.presentation.zalbenix.DetailAnimalScreenFragment;

import app.ui.binding.FragmentDetailAnimalScreenBinding;

import androidx.lifecycle.Observer;

public final class AnimalDetailObserver<T> implements Observer<T> {
    public final DetailAnimalScreenFragment fragment;

    public AnimalDetailObserver(@NonNull DetailAnimalScreenFragment detailAnimalScreenFragment) {
        this.fragment = detailAnimalScreenFragment;
    }

    @Override
    public void onChanged(T animal) {
        Animal animal2 = (Animal) animal;
        // The fragment's binding must exist whenever a value arrives; a null binding fails this
        // check.
        FragmentDetailAnimalScreenBinding binding = this.fragment.viewBinding;
        Intrinsics.checkNotNull(binding);
        binding.toolbar.setTitle(animal2.getName());
        TextView textView = binding.tvAnimalName;
        Intrinsics.checkNotNullExpressionValue(textView, "tvAnimalName");
        textView.setText(animal2.getScientificName());
        Context context = this.fragment.getContext();
        // Without a context, for example while the fragment is not attached, the texts still
        // update but the image load is skipped.
        if (context != null) {
            Glide.with(context).load(animal2.getImage()).into(binding.ivAnimal);
        }
    }
}
