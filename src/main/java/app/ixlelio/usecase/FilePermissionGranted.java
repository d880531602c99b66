package app.ixlelio.usecase;

import app.common.result.StorageRepository;
import app.usecase.FlowUseCase;

import arrow.core.Either;

import es.mellania.widget.domain.usecases.shipment.GetFilePermissionGrantedRun1;
import es.mellania.widget.domain.usecases.shipment.GetFilePermissionGrantedRun2;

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
    public Either execute(Object param) {
        // The literal key selects the preference entry; changing it reads a different entry. The
        // read result is folded with two handlers.
        return Base64Codec.fold(preferencesRepository.readString("filePermissionGranted"),
                GetFilePermissionGrantedRun1.INSTANCE, GetFilePermissionGrantedRun2.INSTANCE);
    }
}
