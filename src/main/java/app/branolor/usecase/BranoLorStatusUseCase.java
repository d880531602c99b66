/*
 * Returns the data source's closer cards result unchanged and ignores the execute argument. A Left
 * carries a SearchFilter error, while a Right carries the list of cards.
 */
package app.branolor.usecase;

import app.data.remote2.BranoLorDataSource;
import app.error.SearchFilter;
import es.mellania.widget.domain.model.branoLor.BranoLor;
import java.util.List;

import app.usecase.FlowUseCase;

import arrow.core.Either;

public final class BranoLorStatusUseCase extends FlowUseCase {
    public final BranoLorDataSource branoLorRepository;

    public BranoLorStatusUseCase(BranoLorDataSource BranoLorDataSource) {
        this.branoLorRepository = BranoLorDataSource;
    }

    @Override
    @androidx.annotation.NonNull
    public Either<SearchFilter, List<BranoLor>> execute(Object obj) {
        return this.branoLorRepository.getCloserCards();
    }
}
