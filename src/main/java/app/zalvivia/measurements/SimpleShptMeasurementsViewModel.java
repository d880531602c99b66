package app.zalvivia.measurements;

import es.mellania.widget.common.ModelExtensionKt;
import es.mellania.widget.domain.model.Measurements;
import es.mellania.widget.domain.model.MeasurementsType;
import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel;
import es.mellania.widget.presentation.shipment.zalvivia.measurements.ValidationError;

import java.util.List;
import java.util.Map;

import app.navigation.coordinator.AppNavigationCoordinator;
import app.navigation.coordinator.DialogCoordinator;
import app.navigation.coordinator.ReviewMeasuresCoordinator;
import app.navigation.coordinator.ShipmentCoordinator;
import app.navigation.coordinator.ZalviViaCoordinator;
import app.analytics.AnalyticsTracker;
import app.nav.ViewExtensions;
import app.zalvivia.SimpleShptScope;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import v.r.a0_2;
import v.r.y_2;

@Metadata(d1 = {"\0\u0094\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u00012\u00020\u0002B?\u0012\u0006\u0010?\u001a\u00020>\u0012\u0006\u0010A\u001a\u00020@\u0012\u0006\u0010C\u001a\u00020B\u0012\u0006\u0010E\u001a\u00020D\u0012\u0006\u0010G\u001a\u00020F\u0012\u0006\u0010 \u001a\u00020\u001a\u0012\u0006\u0010*\u001a\u00020'\u00a2\u0006\u0004\bH\u0010IJ\u0015\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0017\u0010\n\u001a\u00020\u00052\b\u0010\t\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0004\b\n\u0010\u000bJ\u001b\u0010\u000e\u001a\u00020\u00052\f\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00050\f\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u000f\u0010\u0010\u001a\u00020\u0005H\u0014\u00a2\u0006\u0004\b\u0010\u0010\u0011J-\u0010\u0017\u001a\u00020\u00052\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\b0\u00122\u0006\u0010\u0014\u001a\u00020\b2\u0006\u0010\u0016\u001a\u00020\u0015H\u0002\u00a2\u0006\u0004\b\u0017\u0010\u0018R\u001c\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00198\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u001b\u0010\u001cR\u0016\u0010 \u001a\u00020\u001a8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u001e\u0010\u001fR\u001c\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00198\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b!\u0010\u001cR\u001c\u0010$\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00198\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b#\u0010\u001cR\u001c\u0010&\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00198\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b%\u0010\u001cR\u0016\u0010*\u001a\u00020'8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b(\u0010)R\u001e\u0010+\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\b0\u00198\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0017\u0010\u001cR\u0016\u0010.\u001a\u00020,8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000e\u0010-R\u001e\u00101\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010/0\u00198\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b0\u0010\u001cR\u001e\u00103\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010,0\u00198\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b2\u0010\u001cR+\u0010;\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u000206\u0012\u0004\u0012\u00020\u001a05048\u0006@\u0006\u00a2\u0006\f\n\u0004\b7\u00108\u001a\u0004\b9\u0010:R\u0018\u0010\u0013\u001a\u0004\u0018\u00010<8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\n\u0010=\u00a8\u0006J"}, d2 = {"Lm/a/a/b/m0/i/e/e;", "Les/mellania/widget/presentation/shipment/zalvivia/SimpleShptBaseViewModel;", "Lg0/a/c/c;", "Lm/a/a/b/m0/i/e/a;", "measure", "Lc0/n;", "m", "(Lm/a/a/b/m0/i/e/a;)V", "", "value", "o", "(Ljava/lang/Double;)V", "Lkotlin/Function0;", "backBlock", "n", "(Lc0/t/a/a;)V", "b", "()V", "", "measurements", "weight", "Les/mellania/widget/domain/model/MeasurementsType;", "measurementsType", "p", "(Ljava/util/List;DLes/mellania/widget/domain/model/MeasurementsType;)V", "Lv/r/a0;", "", "D", "Lv/r/a0;", "_width", "F", "Z", "edit", "B", "_height", "E", "_weight", "C", "_length", "Lm/a/a/b/f0/w/c;", "G", "Lm/a/a/b/f0/w/c;", "appDialogCoordinator", "_volumetricWeight", "Les/mellania/widget/domain/model/ZalviViaData;", "Les/mellania/widget/domain/model/ZalviViaData;", "data", "Les/mellania/widget/presentation/shipment/zalvivia/measurements/ValidationError;", "q", "_validationMeasurements", "z", "_zalviViaEdit", "Lv/r/y;", "", "", "A", "Lv/r/y;", "getValidated", "()Lv/r/y;", "validated", "Les/mellania/widget/domain/model/Measurements;", "Les/mellania/widget/domain/model/Measurements;", "Lm/a/a/b/f0/w/s;", "simpleShptCoordinator", "Lm/a/a/b/f0/w/t;", "simpleShptDialogCoordinator", "Lm/a/a/b/f0/w/r;", "shipmentCoordinator", "Lm/a/a/b/f0/w/b;", "appCoordinator", "Lm/a/a/c/c;", "adobeAnalyticsManager", "<init>", "(Lm/a/a/b/f0/w/s;Lm/a/a/b/f0/w/t;Lm/a/a/b/f0/w/r;Lm/a/a/b/f0/w/b;Lm/a/a/c/c;ZLm/a/a/b/f0/w/c;)V", "presentation_release"}, mv = {1, 4, 0})
public final class SimpleShptMeasurementsViewModel extends SimpleShptBaseViewModel implements g0.a.c.c {
    public Measurements measurements;
    public final boolean edit;
    public final DialogCoordinator appDialogCoordinator;
    public final ZalviViaData zalviViaData;
    public a0_2<Double> volumetricWeight;
    public a0_2<ValidationError> validationErrors;
    public a0_2<ZalviViaData> zalviViaEdit;
    public final y_2<Map<String, Boolean>> validated;
    public a0_2<Boolean> heightEnabled;
    public final a0_2<Boolean> lengthEnabled;
    public final a0_2<Boolean> widthEnabled;
    public final a0_2<Boolean> weightEnabled;

    public SimpleShptMeasurementsViewModel(ZalviViaCoordinator simpleShptCoordinator, ReviewMeasuresCoordinator simpleShptDialogCoordinator, ShipmentCoordinator shipmentCoordinator, AppNavigationCoordinator appCoordinator, AnalyticsTracker adobeAnalyticsManager, boolean edit, DialogCoordinator appDialogCoordinator) {
        Intrinsics.checkNotNullParameter(simpleShptCoordinator, "simpleShptCoordinator");
        Intrinsics.checkNotNullParameter(simpleShptDialogCoordinator, "simpleShptDialogCoordinator");
        Intrinsics.checkNotNullParameter(shipmentCoordinator, "shipmentCoordinator");
        Intrinsics.checkNotNullParameter(appCoordinator, "appCoordinator");
        Intrinsics.checkNotNullParameter(adobeAnalyticsManager, "adobeAnalyticsManager");
        Intrinsics.checkNotNullParameter(appDialogCoordinator, "appDialogCoordinator");
        super(simpleShptCoordinator, simpleShptDialogCoordinator, shipmentCoordinator, appCoordinator, adobeAnalyticsManager);
        this.edit = edit;
        this.appDialogCoordinator = appDialogCoordinator;
        // Reuse the simple shipment scope when it already exists, otherwise create it
        g0.a.c.a_2 koin = c0.x.t.a.o.m.z0.a_2.h0();
        g0.a.c.j.c qualifier = new g0.a.c.j.c(Reflection.getOrCreateKotlinClass(SimpleShptScope.class));
        Scope scope = koin.a.d("SimpleShptScopeID");
        this.zalviViaData = (ZalviViaData) (scope == null ? g0.a.c.a_2.c(koin, "SimpleShptScopeID", qualifier, null, 4) : scope)
                .c(Reflection.getOrCreateKotlinClass(ZalviViaData.class), null, null);
        this.volumetricWeight = new a0_2<>();
        this.validationErrors = new a0_2<>();
        this.zalviViaEdit = new a0_2<>();
        this.validated = new y_2<>();
        this.heightEnabled = new a0_2<>();
        this.lengthEnabled = new a0_2<>();
        this.widthEnabled = new a0_2<>();
        this.weightEnabled = new a0_2<>();
        if (edit) {
            stepProgress.l(-1);
        } else {
            stepProgress.l(21);
        }
    }

    @Override
    public void b() {
        if (!this.edit) {
            Scope scope = c0.x.t.a.o.m.z0.a_2.h0().d("SimpleShptScopeID");
            if (scope != null) {
                scope.b();
            }
        }
        super.b();
    }

    public final void setApproxMeasure(SimpleShptPackageInfo measure) {
        Intrinsics.checkNotNullParameter(measure, "measure");
        updateMeasurements(measure.measurements, measure.weight, MeasurementsType.APPROX);
        setVolumetricWeight(ViewExtensions.calculateValue(measure.measurements));
    }

    public final void onBack(Function0<Unit> backBlock) {
        Intrinsics.checkNotNullParameter(backBlock, "backBlock");
        if (!this.edit || !ModelExtensionKt.different(this.zalviViaData.getMeasurements(), this.measurements)) {
            backBlock.invoke();
        } else {
            this.appDialogCoordinator.showExitEditDialog();
        }
    }

    public final void setVolumetricWeight(Double value) {
        if (value != null) {
            this.volumetricWeight.l(Double.valueOf(value.doubleValue()));
        }
    }

    public final void updateMeasurements(List<Double> measurements, double weight, MeasurementsType measurementsType) {
        this.measurements = new Measurements(measurementsType, measurements.get(0), measurements.get(2), measurements.get(1), weight, ViewExtensions.calculateValue(measurements));
    }
}
