/*
 * Declares a use case typed with SyncFavouritesService and Object that adds nothing to
 * BaseUseCase.
 */
package favourites;

import app.usecase.BaseUseCase;

import es.mellania.widget.domain.profile.SyncFavouritesService;

public final class SyncFavouritesUseCase extends BaseUseCase<SyncFavouritesService, Object> {
}
