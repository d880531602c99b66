/*
 * Exposes the data source's init status stream as a state use case; the execute argument is
 * ignored and the flow is whatever observeInitStatus returns.
 */
package app.belnero.usecase;

import app.data.remote2.BelneRoInitDataSource;

import app.usecase.StateUseCase;

import kotlinx.coroutines.flow.Flow;

public final class ConfigurationUseCase extends StateUseCase {
    public final BelneRoInitDataSource configurationRepository;

    public ConfigurationUseCase(BelneRoInitDataSource belneRoInitDataSource) {
        this.configurationRepository = belneRoInitDataSource;
    }

    @Override
    public Flow execute(Object obj) {
        return this.configurationRepository.observeInitStatus();
    }
}
