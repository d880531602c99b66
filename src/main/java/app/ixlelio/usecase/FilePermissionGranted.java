package app.ixlelio.usecase;

import app.common.result.StorageRepository;
import app.usecase.FlowUseCase;

import core.functional.Result;

import es.mellania.widget.domain.usecases.shipment.GetFilePermissionGranted$run$1;
import es.mellania.widget.domain.usecases.shipment.GetFilePermissionGranted$run$2;

import barcode.Base64Codec;

/**
 * Use case that tells if the file permission has been granted, according to the app preferences
 *
 * @property preferencesRepository Repository of app preferences
 */
public final class FilePermissionGranted extends FlowUseCase {
    public final StorageRepository preferencesRepository;

    public FilePermissionGranted(StorageRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    /**
     * The parameter is ignored; the answer depends only on the stored preference.
     */
    @Override
    public Result execute(Object param) {
        // The literal key selects the preference entry; changing it reads a different entry. The
        // read result is folded with two handlers.
        return Base64Codec.fold(preferencesRepository.readString("filePermissionGranted"),
                GetFilePermissionGranted$run$1.INSTANCE, GetFilePermissionGranted$run$2.INSTANCE);
    }
}
