package v.a;

import androidx.activity.OnBackPressedDispatcher;

import v.r.r;

/**
 * Implementers of r also supply an OnBackPressedDispatcher through f().
 */
public interface d extends r {
    OnBackPressedDispatcher f();
}
