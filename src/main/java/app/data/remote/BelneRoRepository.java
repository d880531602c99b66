/*
 * Each method builds a call on one of the two datasources' services and hands it, with a mapper or
 * handler singleton, to that datasource's request or requestWithBody. The Either that comes back
 * is returned as is, except in removeBelneRo and getBelneRoDetail, which pass Left through and
 * reshape Right. removeBelneRo runs two calls in order: it fetches the phone's shipments first,
 * then registers them through the BelneRo service. The datasources are the only state, so calls do
 * not depend on each other's order.
 */
package app.data.remote;

import es.mellania.widget.data.datasource.PaqBooksMapper;
import es.mellania.widget.data.datasource.RegisterPaqBooksHandler;
import es.mellania.widget.data.datasource.UnregisterFromBelneRoHandler;
import es.mellania.widget.data.datasource.UpdateBelneRoHandler;
import es.mellania.widget.data.datasource.GetShipmentDetailMapper;
import es.mellania.widget.data.datasource.GetShipmentsMapper;
import es.mellania.widget.data.datasource.UpdateShipmentAliasCallback;
import es.mellania.widget.data.network.mapper.belnero.Domain2ApiMapperKt;
import es.mellania.widget.data.network.model.ApiBelneRoRequest;
import es.mellania.widget.data.network.model.ApiShipmentResponse;
import es.mellania.widget.domain.model.belnero.BelneRo;
import es.mellania.widget.domain.model.belnero.BelneRoDetail;
import es.mellania.widget.domain.model.belnero.PaqBooks;
import es.mellania.widget.domain.model.shipment.ShipmentDetail;

import app.data.datasource.BelneRoNetworkDatasource;
import app.data.datasource.ShipmentNetworkDatasource;
import app.error.SearchFilter;
import app.data.remote2.BelneRoDataSource;
import arrow.core.Either;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the BelneRo and shipment network datasources as a BelneRoDataSource. Failures come back
 * typed as SearchFilter.
 */
public final class BelneRoRepository implements BelneRoDataSource {

    public final BelneRoNetworkDatasource belneRoNetworkDatasource;
    public final ShipmentNetworkDatasource shipmentNetworkDatasource;


    public BelneRoRepository(BelneRoNetworkDatasource belneRoNetworkDatasource,
                             ShipmentNetworkDatasource shipmentNetworkDatasource) {
        // The Kotlin intrinsic throws a NullPointerException naming the parameter, so a null
        // datasource fails here rather than on first use.
        Intrinsics.checkNotNullParameter(belneRoNetworkDatasource, "belneRoNetworkDatasource");
        Intrinsics.checkNotNullParameter(shipmentNetworkDatasource, "shipmentNetworkDatasource");
        this.belneRoNetworkDatasource = belneRoNetworkDatasource;
        this.shipmentNetworkDatasource = shipmentNetworkDatasource;
    }



    @Override
    public Either<SearchFilter, PaqBooks> getPaqBooks() {
        // The PaqBooks value, or the SearchFilter on failure, comes straight from requestWithBody
        // after PaqBooksMapper; nothing is post-processed.
        return belneRoNetworkDatasource.requestWithBody(belneRoNetworkDatasource.service.getPaqBooks(),
                PaqBooksMapper.INSTANCE);
    }

    // Registers the shipments of the phone as PaqBooks; the value is true only when registration succeeds.
    @Override
    public Either<SearchFilter, Boolean> removeBelneRo(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        var result = shipmentNetworkDatasource.request(shipmentNetworkDatasource.service.getShipments(phone),
                GetShipmentsMapper.INSTANCE);

        Either<SearchFilter, Boolean> mappedResult;

        // A failed shipment lookup is passed on with its SearchFilter, and no registration call is
        // made.
        if (result instanceof Either.Left) {
            mappedResult = new Either.Left<>((SearchFilter) ((Either.Left) result).getA());
        } else if (result instanceof Either.Right) {
            var shipments = (List) ((Either.Right) result).getB();
            // Starting at false means a null shipment list and a failed registration both yield
            // Right(false), not Left. The registration's SearchFilter is dropped. Only a Right
            // from registerPaqBooks gives Right(true).
            Boolean value = false;

            if (shipments != null) {
                // The whole list, even an empty one, is mapped into a single registration request,
                // so one call registers every shipment.
                ApiBelneRoRequest.ApiRegisterPaqbooks request = Domain2ApiMapperKt.toApiRegisterPaqBooks(shipments);
                var remoteResult = belneRoNetworkDatasource.request(
                        belneRoNetworkDatasource.service.registerPaqBooks(request),
                        RegisterPaqBooksHandler.INSTANCE);

                if(remoteResult instanceof Either.Left) {
                    // a failed registration keeps the value false
                } else if (remoteResult instanceof Either.Right) {
                    value = true;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }


            mappedResult = new Either.Right<>(value);

        } else {
            // Arrow's Either has only Left and Right, so this branch is not reached.
            throw new NoWhenBranchMatchedException();
        }
        return mappedResult;
    }

    @Override
    public Either<SearchFilter, Unit> addBelneRo(BelneRo belneRo) {
        Intrinsics.checkNotNullParameter(belneRo, "belneRo");
        // Maps the BelneRo to a modify request and sends it through updateBelneRo. No separate add
        // call is made.
        ApiBelneRoRequest.ApiModifyBelnero request = Domain2ApiMapperKt.toApiModifyBelnero(belneRo);
        return belneRoNetworkDatasource.request(belneRoNetworkDatasource.service.updateBelneRo(request),
                UpdateBelneRoHandler.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Unit> updateBelneRo(String alias, String code) {
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(code, "code");
        // Only the alias of the shipment with this code is sent, and it goes through the shipment
        // service, not the BelneRo service.
        return shipmentNetworkDatasource.request(
                shipmentNetworkDatasource.service.updateShipmentAlias(new ApiShipmentResponse.ApiShipmentAlias(alias), code),
                UpdateShipmentAliasCallback.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Unit> clearPaqBooks() {
        // The service call takes no arguments. The Unit or SearchFilter comes from
        // UnregisterFromBelneRoHandler applied to the response.
        return belneRoNetworkDatasource.request(belneRoNetworkDatasource.service.unregisterFromBelneRo(),
                UnregisterFromBelneRoHandler.INSTANCE);
    }

    @Override
    public Either<SearchFilter, BelneRoDetail> getBelneRoDetail(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // The detail comes from the shipment service. BelneRo fields it has no source for are
        // filled with null or false below.
        var result = shipmentNetworkDatasource.requestWithBody(shipmentNetworkDatasource.service.getShipmentDetail(code),
                GetShipmentDetailMapper.INSTANCE);

        Either<SearchFilter, BelneRoDetail> mappedResult;

        if (result instanceof Either.Left) {
            // The SearchFilter is re-wrapped unchanged; only the Right type changes.
            mappedResult = new Either.Left<>((SearchFilter) ((Either.Left) result).getA());
        } else if (result instanceof Either.Right) {
            var fullShipment = (ShipmentDetail) ((Either.Right) result).getB();
            // A null ShipmentDetail from the mapper gives Right(null) rather than a Left, so
            // callers must handle a null detail.
            BelneRoDetail value = null;
            if (fullShipment != null) {
                // BelneRoDetail's arguments are positional. The third and last are null, the
                // fourth, seventh and eighth are FALSE, and the fifth is isFavourite boxed.
                // Reordering the constructor's parameters would silently misplace these values.
                value = new BelneRoDetail(fullShipment.getAlias(), fullShipment.getCode(), null, Boolean.FALSE,
                        Boolean.valueOf(fullShipment.isFavourite()), fullShipment.getLastDeliveryState(),
                        Boolean.FALSE, Boolean.FALSE, fullShipment.getType(), fullShipment.getSender(),
                        fullShipment.getReceiver(), fullShipment.getOffice(), null);
            }
            mappedResult = new Either.Right<>(value);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return mappedResult;
    }
}
