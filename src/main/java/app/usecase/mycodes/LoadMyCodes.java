package app.usecase.mycodes;

import app.data.remote2.MyCodesDataSource;
import app.usecase.FlowUseCase;

import arrow.core.Either;

/**
 * Use case to get the codes of the user
 *
 * @property myCodesRepository Repository of the user's codes
 */
public final class LoadMyCodes extends FlowUseCase {
    public final MyCodesDataSource myCodesRepository;

    public LoadMyCodes(MyCodesDataSource myCodesRepository) {
        this.myCodesRepository = myCodesRepository;
    }

    /**
     * The parameter is ignored; the repository's result comes back unchanged, failures included.
     */
    @Override
    public Either execute(Object param) {
        return myCodesRepository.getMyCodes();
    }
}
