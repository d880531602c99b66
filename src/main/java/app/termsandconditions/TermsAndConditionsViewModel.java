/*
 * Keeps the terms-and-conditions use case and a public list of terms that starts empty. It does no
 * loading itself.
 */
package app.termsandconditions;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions;
import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditionsFlow;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TermsAndConditionsViewModel {
    public final GetApiSaveDbTermsAndConditionsFlow termsUseCase;
    public List<TermsAndConditions> reloadTermsAndConditions;

    public TermsAndConditionsViewModel(@NonNull Context context,
            @NonNull GetApiSaveDbTermsAndConditionsFlow getApiSaveDbTermsAndConditionsFlow) {
        // The context is only checked for null and is not stored.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(getApiSaveDbTermsAndConditionsFlow, "getApiSaveDbTermsAndConditionsFlow");
        this.termsUseCase = getApiSaveDbTermsAndConditionsFlow;
        // Kotlin's shared EmptyList is read-only, so this list must be replaced rather than added
        // to.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.reloadTermsAndConditions = emptyList;
    }
}
