package app.shipment.summary;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import es.mellania.widget.common.StringsExtensionKt;
import es.mellania.widget.domain.model.BreakdownSimple;
import es.mellania.widget.domain.model.Measurements;
import es.mellania.widget.domain.model.Payment;
import es.mellania.widget.domain.model.ReceiverType;
import es.mellania.widget.domain.model.SenderType;
import es.mellania.widget.domain.model.ShipmentDeliveryAddress;
import es.mellania.widget.domain.model.ShipmentDeliveryAddressType;
import es.mellania.widget.domain.model.ShipmentExtra;
import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.ZalviViaReceiver;
import es.mellania.widget.domain.model.ZalviViaSender;
import es.mellania.widget.domain.model.shipment.ShipmentRate;
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel;

import app.analytics.AnalyticsTracker;
import app.navigation.coordinator.AppNavigationCoordinator;
import app.navigation.coordinator.ReviewMeasuresCoordinator;
import app.navigation.coordinator.ShipmentCoordinator;
import app.navigation.coordinator.ZalviViaCoordinator;

import app.ui.helpers.UiHelpers;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import org.koin.core.context.KoinContextHandler;
import org.koin.core.scope.Scope;

@Metadata(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u00012\u00020\u0002B/\u0012\u0006\u0010\u0010\u001a\u00020\u000f\u0012\u0006\u0010\u0012\u001a\u00020\u0011\u0012\u0006\u0010\u0014\u001a\u00020\u0013\u0012\u0006\u0010\u0016\u001a\u00020\u0015\u0012\u0006\u0010\u0018\u001a\u00020\u0017\u00a2\u0006\u0004\b\u0019\u0010\u001aR\u0016\u0010\u0006\u001a\u00020\u00038\u0002@\u0002X\u0082D\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\u0005R\u001e\u0010\u000b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\b0\u00078\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\t\u0010\nR\u0018\u0010\u000e\u001a\u0004\u0018\u00010\b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\f\u0010\r\u00a8\u0006\u001b",
   d2 = {"Lm/a/a/b/m0/i/j/b;", "Les/mellania/widget/presentation/shipment/zalvivia/SimpleShptBaseViewModel;", "Lg0/a/c/c;", "", "o", "Ljava/lang/String;", "TYPE_OFFICE", "Lv/r/a0;", "Les/mellania/widget/domain/model/ZalviViaData;", "p", "Lv/r/a0;", "_zalviVia", "n", "Les/mellania/widget/domain/model/ZalviViaData;", "data", "Lm/a/a/b/f0/w/s;", "simpleShptCoordinator", "Lm/a/a/b/f0/w/t;", "simpleShptDialogCoordinator", "Lm/a/a/b/f0/w/r;", "shipmentCoordinator", "Lm/a/a/b/f0/w/b;", "appCoordinator", "Lm/a/a/c/c;", "adobeAnalyticsManager", "<init>", "(Lm/a/a/b/f0/w/s;Lm/a/a/b/f0/w/t;Lm/a/a/b/f0/w/r;Lm/a/a/b/f0/w/b;Lm/a/a/c/c;)V", "presentation_release"}, mv = {1, 4, 0}
)
public final class SimpleShptAnalyticsViewModel extends SimpleShptBaseViewModel {
   public final ZalviViaData data;
   public final String TYPE_OFFICE;
   public MutableLiveData<ZalviViaData> _zalviVia;

   public SimpleShptAnalyticsViewModel(ZalviViaCoordinator simpleShptCoordinator, ReviewMeasuresCoordinator simpleShptDialogCoordinator, ShipmentCoordinator shipmentCoordinator, AppNavigationCoordinator appCoordinator, AnalyticsTracker adobeAnalyticsManager) {
      super(simpleShptCoordinator, simpleShptDialogCoordinator, shipmentCoordinator, appCoordinator, adobeAnalyticsManager);
      Scope scope = KoinContextHandler.INSTANCE.get().getScopeOrNull("SimpleShptScopeID");
      this.data = scope != null ? (ZalviViaData) scope.get(JvmClassMappingKt.getKotlinClass(ZalviViaData.class), null, null) : null;
      this.TYPE_OFFICE = "OFFICE";
      this._zalviVia = new MutableLiveData<>();
      this._zalviVia.postValue(this.data);

      Pair[] pairs = new Pair[8];

      Measurements measurements = this.data != null ? this.data.getMeasurements() : null;
      Double weight = measurements != null ? measurements.getWeight() : null;
      pairs[0] = new Pair<>("peso", String.valueOf(weight));

      Measurements dimensions = this.data != null ? this.data.getMeasurements() : null;
      String size = new StringBuilder()
            .append(dimensions != null ? dimensions.getHeight() : null).append('x')
            .append(dimensions != null ? dimensions.getLength() : null).append('x')
            .append(dimensions != null ? dimensions.getWidth() : null).toString();
      pairs[1] = new Pair<>("medidas", size);

      Iterable<ShipmentExtra> shipmentExtras = this.data != null ? this.data.getShipmentExtras() : null;
      String extras = "";
      if (shipmentExtras != null) {
         for (ShipmentExtra extra : shipmentExtras) {
            if (Intrinsics.areEqual(extra.getId(), "rec")) {
               extras = UiHelpers.concat(extras, "reembolso|");
            } else {
               extras = UiHelpers.newBuilderWith(extras).append(extra.getId()).append('|').toString();
            }
         }
      }
      pairs[2] = new Pair<>("extras", StringsExtensionKt.removeLastCharacterFiltersForAnalytics(extras));

      ZalviViaSender sender = this.data != null ? this.data.getSender() : null;
      SenderType senderType = sender != null ? sender.getType() : null;
      String senderLabel = String.valueOf(senderType).toLowerCase();
      pairs[3] = new Pair<>("tipo_remitente", senderLabel);

      ZalviViaSender depositSender = this.data != null ? this.data.getSender() : null;
      ShipmentDeliveryAddress deliveryAddress = depositSender != null ? depositSender.getDeliveryAddress() : null;
      ShipmentDeliveryAddressType addressType = deliveryAddress != null ? deliveryAddress.getType() : null;
      // Analytics label of the drop-off point, by enum position
      String depositService = "";
      if (addressType != null) {
         switch (addressType.ordinal()) {
            case 0:
               depositService = "citypaq";
               break;
            case 1:
               depositService = "oficina correos";
               break;
            default:
               break;
         }
      }
      pairs[4] = new Pair<>("tipo_servicio_depositar", depositService);

      ZalviViaReceiver receiver = this.data != null ? this.data.getReceiver() : null;
      ReceiverType receiverType = receiver != null ? receiver.getType() : null;
      // Analytics label of the pickup point, by enum position
      String pickupService = "";
      if (receiverType != null) {
         switch (receiverType.ordinal()) {
            case 0:
               pickupService = "citypaq";
               break;
            case 1:
               pickupService = "oficina correos";
               break;
            case 2:
               pickupService = "domicilio";
               break;
            default:
               break;
         }
      }
      pairs[5] = new Pair<>("tipo_servicio_recogida", pickupService);

      Payment payment = this.data != null ? this.data.getPayment() : null;
      Iterable<BreakdownSimple> breakdowns = payment != null ? payment.getBreakdown() : null;
      String deliveryType = "";
      if (breakdowns != null) {
         for (BreakdownSimple item : breakdowns) {
            String name = item.getName();
            deliveryType = name != null && StringsKt.contains(name, ShipmentRate.Type.PREMIUM.toString(), false)
                  ? "premium" : "estandar";
         }
      }
      pairs[6] = new Pair<>("tipo_entrega", deliveryType);

      Payment pricePayment = this.data != null ? this.data.getPayment() : null;
      Double price = pricePayment != null ? pricePayment.getTotalAmount() : null;
      pairs[7] = new Pair<>("precio_total", String.valueOf(price));

      List list = CollectionsKt.listOf(pairs);
      getAdobeAnalyticsManager().trackAction("envio_sencillo", list);
   }
}
