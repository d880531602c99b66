/*
 * Holds the two update use cases under the field names getAppMinVersion and getAppCurrentVersion.
 * Both must be non-null at construction, and neither is reassigned afterwards.
 */
package app.version;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import app.update.usecase.UpdateStatusUseCase;
import app.update.usecase.UpdateTermsUseCase;

public final class AppVersionState {
    public final UpdateStatusUseCase getAppMinVersion;
    public final UpdateTermsUseCase getAppCurrentVersion;

    public AppVersionState(@NonNull UpdateStatusUseCase updateStatusUseCase,
            @NonNull UpdateTermsUseCase updateTermsUseCase) {
        Intrinsics.checkNotNullParameter(updateStatusUseCase, "getAppMinVersion");
        Intrinsics.checkNotNullParameter(updateTermsUseCase, "getAppCurrentVersion");
        this.getAppMinVersion = updateStatusUseCase;
        this.getAppCurrentVersion = updateTermsUseCase;
    }
}
