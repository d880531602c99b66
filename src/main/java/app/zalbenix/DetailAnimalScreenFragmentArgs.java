/*
 * Carries the single required navigation argument of the animal detail screen. fromBundle reads
 * the animal key and throws for each way that value can be unusable. equals, hashCode and toString
 * are all based on that one value.
 */
package app.zalbenix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.Animal;

import java.io.Serializable;

import app.ui.helpers.UiHelpers;

import androidx.navigation.NavArgs;

public final class DetailAnimalScreenFragmentArgs implements NavArgs {
    public final Animal animal;

    public DetailAnimalScreenFragmentArgs(@NonNull Animal animal2) {
        Intrinsics.checkNotNullParameter(animal2, "animal");
        this.animal = animal2;
    }

    @NonNull
    public static final DetailAnimalScreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DetailAnimalScreenFragmentArgs detailAnimalScreenFragmentArgs;
        // The failures are checked in order: a missing key, then an Animal type that is neither
        // Parcelable nor Serializable, then a null stored value. Only a present, non-null animal
        // reaches the constructor.
        if (UiHelpers.bundleHasKey(bundle, "bundle", DetailAnimalScreenFragmentArgs.class, "animal")) {
            if (Parcelable.class.isAssignableFrom(Animal.class) || Serializable.class.isAssignableFrom(Animal.class)) {
                Animal animal2 = (Animal) bundle.get("animal");
                if (animal2 != null) {
                    detailAnimalScreenFragmentArgs = new DetailAnimalScreenFragmentArgs(animal2);
                } else {
                    throw new IllegalArgumentException(
                            "Argument \"animal\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(
                        UiHelpers.appendClassNameOnly(Animal.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"animal\" is missing and does not have an android:defaultValue");
        }
        return detailAnimalScreenFragmentArgs;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof DetailAnimalScreenFragmentArgs) && Intrinsics.areEqual(this.animal, ((DetailAnimalScreenFragmentArgs) obj).animal);
        }
        return true;
    }

    public int hashCode() {
        Animal animal2 = this.animal;
        // Delegates to the animal's own hash, so arguments with equal animals hash alike, which
        // matches equals.
        if (animal2 != null) {
            return animal2.hashCode();
        }
        return 0;
    }

    @NonNull
    public String toString() {
        return UiHelpers.newBuilderWith("DetailAnimalScreenFragmentArgs(animal=").append(this.animal).append(")").toString();
    }
}
