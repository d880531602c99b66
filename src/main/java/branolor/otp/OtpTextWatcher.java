/*
 * Text watcher on the OTP input that updates the view model's codeValid flag after each edit; the
 * other two callbacks do nothing.
 */
package branolor.otp;

import android.text.Editable;
import android.text.TextWatcher;

import es.mellania.widget.presentation.branolor.otp.BranoLorOTPFragment;
import es.mellania.widget.presentation.branolor.otp.BranoLorOTPViewModel;

import kotlin.text.StringsKt;

public final class OtpTextWatcher implements TextWatcher {
    public final BranoLorOTPFragment fragment;

    public OtpTextWatcher(BranoLorOTPFragment branoLorOTPFragment) {
        this.fragment = branoLorOTPFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        BranoLorOTPViewModel model = this.fragment.getViewModel();
        String s = String.valueOf(editable);
        // Valid only for exactly 8 characters that are not all whitespace. "12345678" passes,
        // while "1234" and eight spaces fail; any characters count, not only digits.
        model.getCodeValid().setValue(!StringsKt.isBlank(s) && s.length() == 8);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
