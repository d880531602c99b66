/*
 * Adapts a Kotlin two-argument function to a MaterialButton checked-change callback, so each
 * toggle runs the stored action.
 */
package app.session.profile;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonListener implements MaterialButton.OnCheckedChangeListener {
    public final Function2 action;

    public MaterialButtonListener(Function2 action) {
        this.action = action;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean state) {
        // Calls the action with the button and its new state; a null result throws here.
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(materialButton, Boolean.valueOf(state)), "invoke(...)");
    }
}
