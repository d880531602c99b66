package app.zalvivia.summary;

import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.KoinContextHandler;

import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel;

import app.analytics.AnalyticsTracker;
import app.navigation.coordinator.AppNavigationCoordinator;
import app.navigation.coordinator.ReviewMeasuresCoordinator;
import app.navigation.coordinator.ShipmentCoordinator;
import app.navigation.coordinator.ZalviViaCoordinator;

import org.koin.core.scope.Scope;

@Metadata(d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u00012\u00020\u0002B7\u0012\u0006\u0010\f\u001a\u00020\u000b\u0012\u0006\u0010\u000e\u001a\u00020\r\u0012\u0006\u0010\u0010\u001a\u00020\u000f\u0012\u0006\u0010\u0012\u001a\u00020\u0011\u0012\u0006\u0010\u0014\u001a\u00020\u0013\u0012\u0006\u0010\u0016\u001a\u00020\u0015\u00a2\u0006\u0004\b\u0017\u0010\u0018R\u0018\u0010\u0006\u001a\u0004\u0018\u00010\u00038\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\u0005R\u001e\u0010\n\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00030\u00078\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\b\u0010\t\u00a8\u0006\u0019", d2 = {"Lm/a/a/b/m0/i/k/b;", "Les/mellania/widget/presentation/shipment/zalvivia/SimpleShptBaseViewModel;", "Lg0/a/c/c;", "Les/mellania/widget/domain/model/ZalviViaData;", "n", "Les/mellania/widget/domain/model/ZalviViaData;", "data", "Lv/r/a0;", "o", "Lv/r/a0;", "_zalviVia", "Lm/a/a/b/f0/w/s;", "simpleShptCoordinator", "Lm/a/a/b/f0/w/t;", "simpleShptDialogCoordinator", "Lm/a/a/b/f0/w/r;", "shipmentCoordinator", "Lm/a/a/b/f0/w/b;", "appCoordinator", "Lm/a/a/c/c;", "adobeAnalyticsManager", "", "editMode", "<init>", "(Lm/a/a/b/f0/w/s;Lm/a/a/b/f0/w/t;Lm/a/a/b/f0/w/r;Lm/a/a/b/f0/w/b;Lm/a/a/c/c;Z)V", "presentation_release"}, mv = {1, 4, 0})
public final class SimpleShptViewModel extends SimpleShptBaseViewModel {

    public final ZalviViaData data;

    public final MutableLiveData<ZalviViaData> zalviVia;


    public SimpleShptViewModel(ZalviViaCoordinator simpleShptCoordinator, ReviewMeasuresCoordinator simpleShptDialogCoordinator, ShipmentCoordinator shipmentCoordinator, AppNavigationCoordinator appCoordinator, AnalyticsTracker adobeAnalyticsManager, boolean editMode) {
        super(simpleShptCoordinator, simpleShptDialogCoordinator, shipmentCoordinator, appCoordinator, adobeAnalyticsManager);
        Intrinsics.checkNotNullParameter(simpleShptCoordinator, "simpleShptCoordinator");
        Intrinsics.checkNotNullParameter(simpleShptDialogCoordinator, "simpleShptDialogCoordinator");
        Intrinsics.checkNotNullParameter(shipmentCoordinator, "shipmentCoordinator");
        Intrinsics.checkNotNullParameter(appCoordinator, "appCoordinator");
        Intrinsics.checkNotNullParameter(adobeAnalyticsManager, "adobeAnalyticsManager");
        // Shipment data shared through the simple shipment Koin scope, if that scope exists
        Scope scope = KoinContextHandler.INSTANCE.get().getScopeOrNull("SimpleShptScopeID");
        this.data = scope != null ? (ZalviViaData) scope.get(JvmClassMappingKt.getKotlinClass(ZalviViaData.class), null, null) : null;
        this.zalviVia = new MutableLiveData<>(data);
        getCurrentPercent().setValue(76);
        if (!editMode) {
            trackEvent("pop up envio sencillo medidas");
            simpleShptDialogCoordinator.showReviewMeasuresDialog();
        }
    }
}
