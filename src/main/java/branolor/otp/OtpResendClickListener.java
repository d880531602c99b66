/*
 * Click handler that asks the OTP fragment's view model to resend the code, fetching the view
 * model at click time.
 */
package branolor.otp;

import android.view.View;

import es.mellania.widget.presentation.branolor.otp.BranoLorOTPFragment;

public final class OtpResendClickListener implements View.OnClickListener {
    public final BranoLorOTPFragment fragment;

    public OtpResendClickListener(BranoLorOTPFragment branoLorOTPFragment) {
        this.fragment = branoLorOTPFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().resendCode();
    }
}
