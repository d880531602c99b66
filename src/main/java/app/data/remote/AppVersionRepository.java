/*
 * Supplies two version strings through StringSource. getPrimaryText reads the android_version
 * entry from the config repository held by the injected ConfigInteractor. getSecondaryText reads
 * the installed package's versionName from the Android PackageManager and strips it. Both return
 * an Either: the config read is wrapped as Right, and the package read becomes Left
 * SearchFilter.OpenFilter when it fails.
 */
package app.data.remote;

import android.content.Context;

import app.common.result.ConfigInteractor;
import app.error.SearchFilter;
import app.data.remote2.StringSource;
import arrow.core.Either;
import core.functional.Outcome;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class AppVersionRepository implements StringSource {

    private final String key = "android_version";
    public final Context context;
    public final ConfigInteractor configUseCase;

    public AppVersionRepository(Context context, ConfigInteractor configUseCase) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configUseCase, "configUseCase");
        this.context = context;
        this.configUseCase = configUseCase;
    }

    @Override
    public Either<SearchFilter, String> getPrimaryText() {
        // The literal 3.0.0 is passed to getValue along with the key, and whatever getValue
        // returns is wrapped as Right.
        return new Either.Right<>(configUseCase.configRepository.getValue(key, "3.0.0"));
    }

    // Installed version name without letters and hyphens.
    @Override
    public Either<SearchFilter, String> getSecondaryText() {
        Outcome<String> outcome;
        try {
            String versionName = context.getPackageManager()
                                        .getPackageInfo(context.getPackageName(), 0)
                                        .versionName;
            // Removes every ASCII letter and every hyphen, so 3.2.1-beta becomes 3.2.1 and 4.0-rc1
            // becomes 4.01; digits and dots stay.
            var mRegex = new Regex("[a-zA-Z]|-");
            outcome = new Outcome.ValueOutcome<>(mRegex.replace(versionName, ""));
        } catch (Throwable e) {
            // Any Throwable from the package lookup or the regex, such as an unknown package name,
            // becomes an ErrorOutcome instead of escaping the method.
            outcome = new Outcome.ErrorOutcome(e);
        }

        Either<SearchFilter, String> result;
        if (outcome instanceof Outcome.ErrorOutcome) {
            result = new Either.Left<>(SearchFilter.OpenFilter.INSTANCE);
        } else if (outcome instanceof Outcome.ValueOutcome) {
            result = new Either.Right<>(((Outcome.ValueOutcome<String>) outcome).value);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
