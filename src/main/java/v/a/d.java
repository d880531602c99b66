package v.a;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implementers of LifecycleOwner also supply an OnBackPressedDispatcher through f().
 */
public interface d extends LifecycleOwner {
    OnBackPressedDispatcher f();
}
