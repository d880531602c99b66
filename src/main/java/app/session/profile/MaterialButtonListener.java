package app.session.profile;

import c0.t.a.p;
import c0.t.b.n;

import com.google.android.material.button.MaterialButton;

/**
 * Forwards each button callback to the action.
 */
public final class MaterialButtonListener implements MaterialButton.a_2 {
    public final p action;

    public MaterialButtonListener(p action) {
        this.action = action;
    }

    @Override
    public final void a(MaterialButton materialButton, boolean state) {
        // The action receives the button and the state, boxed as a Boolean.
        n.d(this.action.invoke(materialButton, Boolean.valueOf(state)), "invoke(...)");
    }
}
