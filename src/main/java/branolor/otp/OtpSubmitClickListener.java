/*
 * Click handler that submits the code typed on the OTP screen. When clicked, it reads the etCode
 * field from the binding and passes its current text as a String to the view model's submitCode.
 */
package branolor.otp;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import es.mellania.widget.presentation.branolor.otp.BranoLorOTPFragment;
import es.mellania.widget.presentation.branolor.otp.BranoLorOTPViewModel;

import app.ui.binding.FragmentOtpBinding;

public final class OtpSubmitClickListener implements View.OnClickListener {
    public final FragmentOtpBinding binding;
    public final BranoLorOTPFragment fragment;

    public OtpSubmitClickListener(FragmentOtpBinding fragmentOtpBinding, BranoLorOTPFragment branoLorOTPFragment) {
        this.binding = fragmentOtpBinding;
        this.fragment = branoLorOTPFragment;
    }

    @Override
    public final void onClick(View view) {
        BranoLorOTPViewModel model = this.fragment.getViewModel();
        AppCompatEditText etCode = this.binding.etCode;
        // String.valueOf turns the Editable into plain text; a null Editable would be sent as
        // "null".
        model.submitCode(String.valueOf(etCode.getText()));
    }
}
