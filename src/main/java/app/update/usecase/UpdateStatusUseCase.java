/*
 * A FlowUseCase whose run ignores its params and returns the StringSource's primary text, either a
 * SearchFilter on the left or the text on the right.
 */
package app.update.usecase;

import app.data.remote2.StringSource;
import app.error.SearchFilter;
import app.usecase.FlowUseCase;

import arrow.core.Either;

public class UpdateStatusUseCase extends FlowUseCase {
    public final StringSource updateRepository;

    public UpdateStatusUseCase(StringSource updateRepository) {
        this.updateRepository = updateRepository;
    }

    @Override
    public Either<SearchFilter, String> run(Object params) {
        return updateRepository.getPrimaryText();
    }
}
