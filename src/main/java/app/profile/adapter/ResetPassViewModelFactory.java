/*
 * ViewModelProvider factory that builds ResetPassViewModel from the five password-reset use cases
 * it receives once at construction. create hands the same use case instances to every model it
 * builds and rejects any other requested class. A caller asking the provider for
 * ResetPassViewModel gets a model wired with these use cases.
 */
package app.profile.adapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import es.mellania.widget.domain.login.GetPublicKeyPasswordUseCase;
import es.mellania.widget.domain.login.ResetPasswordUseCase;
import es.mellania.widget.domain.login.SendEmailCodePasswordUseCase;
import es.mellania.widget.domain.login.SendPhoneCodePasswordUseCase;
import es.mellania.widget.domain.login.VerifyCodePasswordUseCase;
import es.mellania.widget.presentation.profile.ResetPassViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPassViewModelFactory implements ViewModelProvider.Factory {
    public final GetPublicKeyPasswordUseCase getPublicKeyPasswordUseCase;
    public final ResetPasswordUseCase resetPasswordUseCase;
    public final SendEmailCodePasswordUseCase sendEmailCodePasswordUseCase;
    public final SendPhoneCodePasswordUseCase sendPhoneCodePasswordUseCase;
    public final VerifyCodePasswordUseCase verifyCodePasswordUseCase;

    /**
     * Every use case must be non-null. The parameter order here, not the field order, is the order
     * in which they are passed to ResetPassViewModel.
     */
    public ResetPassViewModelFactory(GetPublicKeyPasswordUseCase getPublicKeyPasswordUseCase, SendEmailCodePasswordUseCase sendEmailCodePasswordUseCase, SendPhoneCodePasswordUseCase sendPhoneCodePasswordUseCase, VerifyCodePasswordUseCase verifyCodePasswordUseCase, ResetPasswordUseCase resetPasswordUseCase) {
        Intrinsics.checkNotNullParameter(getPublicKeyPasswordUseCase, "getPublicKeyPasswordUseCase");
        Intrinsics.checkNotNullParameter(sendEmailCodePasswordUseCase, "sendEmailCodePasswordUseCase");
        Intrinsics.checkNotNullParameter(sendPhoneCodePasswordUseCase, "sendPhoneCodePasswordUseCase");
        Intrinsics.checkNotNullParameter(verifyCodePasswordUseCase, "verifyCodePasswordUseCase");
        Intrinsics.checkNotNullParameter(resetPasswordUseCase, "resetPasswordUseCase");
        this.getPublicKeyPasswordUseCase = getPublicKeyPasswordUseCase;
        this.sendEmailCodePasswordUseCase = sendEmailCodePasswordUseCase;
        this.sendPhoneCodePasswordUseCase = sendPhoneCodePasswordUseCase;
        this.verifyCodePasswordUseCase = verifyCodePasswordUseCase;
        this.resetPasswordUseCase = resetPasswordUseCase;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true when modelClass is ResetPassViewModel itself or any superclass
        // or interface of it. Example: ResetPassViewModel.class passes, while an unrelated model
        // class falls through to the exception.
        if (modelClass.isAssignableFrom(ResetPassViewModel.class)) {
            // The cast to T is unchecked, and the check above is what makes it hold for the
            // requested class.
            return (T) new ResetPassViewModel(this.getPublicKeyPasswordUseCase, this.sendEmailCodePasswordUseCase, this.sendPhoneCodePasswordUseCase, this.verifyCodePasswordUseCase, this.resetPasswordUseCase);
        }
        // Any class that fails the check ends here rather than returning null.
        throw new IllegalArgumentException("ResetPassViewModel Not Found");
    }
}
