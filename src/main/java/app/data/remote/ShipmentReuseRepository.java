/*
 * Keeps shipment and office form data in a shared ShipmentState for reuse. The setters write its
 * fields directly and the getters wrap them in an Either, so any holder of that same state sees
 * the same values.
 */
package app.data.remote;

import es.mellania.widget.data.usecase.ShipmentState;
import app.error.SearchFilter;
import arrow.core.Either;
import app.shipment.presentation.ShipmentViewModel;
import es.mellania.widget.domain.model.ShipmentData;
import es.mellania.widget.domain.model.ShipmentOfficeFormData;

public final class ShipmentReuseRepository implements ShipmentViewModel {
  public final ShipmentState memoryDatasource;

  public ShipmentReuseRepository(ShipmentState memoryDatasource) {
    this.memoryDatasource = memoryDatasource;
  }

  @Override
  public Either<SearchFilter, ShipmentData> getShipmentDataFlow() {
    ShipmentData shipmentReuse = this.memoryDatasource.shipmentReuse;
    Either result;
    // A null field, whether never set or set to null, reads as SearchFilter.NoData on the left.
    if (shipmentReuse != null) {
      result = new Either.Right<>(shipmentReuse);
    } else {
      result = new Either.Left<>(SearchFilter.NoData.INSTANCE);
    }
    return result;
  }

  @Override
  public Either<SearchFilter, ShipmentOfficeFormData> getOfficeFormDataFlow() {
    ShipmentOfficeFormData officeFormReuse = this.memoryDatasource.officeFormReuse;
    Either result;
    // Same rule as the shipment: a missing office form yields NoData instead of a null on the
    // right.
    if (officeFormReuse != null) {
      result = new Either.Right<>(officeFormReuse);
    } else {
      result = new Either.Left<>(SearchFilter.NoData.INSTANCE);
    }
    return result;
  }

  @Override
  public void setShipmentData(ShipmentData shipmentReuse) {
    this.memoryDatasource.shipmentReuse = shipmentReuse;
  }

  @Override
  public void setOfficeFormData(ShipmentOfficeFormData shipmentOfficeFormReuse) {
    this.memoryDatasource.officeFormReuse = shipmentOfficeFormReuse;
  }

  @Override
  public void reset() {
    // Only the shipment is cleared, so a stored office form stays readable after reset.
    this.memoryDatasource.shipmentReuse = null;
  }
}
