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
import app.zalvivia.SimpleShptScope;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.Fragment;

import org.koin.core.Koin;
import org.koin.core.context.KoinContextHandler;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.scope.Scope;

@Metadata(d1 = {"\0\u0094\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u00012\u00020\u0002B?\u0012\u0006\u0010?\u001a\u00020>\u0012\u0006\u0010A\u001a\u00020@\u0012\u0006\u0010C\u001a\u00020B\u0012\u0006\u0010E\u001a\u00020D\u0012\u0006\u0010G\u001a\u00020F\u0012\u0006\u0010 \u001a\u00020\u001a\u0012\u0006\u0010*\u001a\u00020'\u00a2\u0006\u0004\bH\u0010IJ\u0015\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0017\u0010\n\u001a\u00020\u00052\b\u0010\t\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0004\b\n\u0010\u000bJ\u001b\u0010\u000e\u001a\u00020\u00052\f\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00050\f\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u000f\u0010\u0010\u001a\u00020\u0005H\u0014\u00a2\u0006\u0004\b\u0010\u0010\u0011J-\u0010\u0017\u001a\u00020\u00052\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\b0\u00122\u0006\u0010\u0014\u001a\u00020\b2\u0006\u0010\u0016\u001a\u00020\u0015H\u0002\u00a2\u0006\u0004\b\u0017\u0010\u0018R\u001c\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00198\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u001b\u0010\u001cR\u0016\u0010 \u001a\u00020\u001a8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u001e\u0010\u001fR\u001c\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00198\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b!\u0010\u001cR\u001c\u0010$\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00198\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b#\u0010\u001cR\u001c\u0010&\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00198\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b%\u0010\u001cR\u0016\u0010*\u001a\u00020'8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b(\u0010)R\u001e\u0010+\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\b0\u00198\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0017\u0010\u001cR\u0016\u0010.\u001a\u00020,8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000e\u0010-R\u001e\u00101\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010/0\u00198\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b0\u0010\u001cR\u001e\u00103\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010,0\u00198\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b2\u0010\u001cR+\u0010;\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u000206\u0012\u0004\u0012\u00020\u001a05048\u0006@\u0006\u00a2\u0006\f\n\u0004\b7\u00108\u001a\u0004\b9\u0010:R\u0018\u0010\u0013\u001a\u0004\u0018\u00010<8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\n\u0010=\u00a8\u0006J"}, d2 = {"Lm/a/a/b/m0/i/e/e;", "Les/mellania/widget/presentation/shipment/zalvivia/SimpleShptBaseViewModel;", "Lg0/a/c/c;", "Lm/a/a/b/m0/i/e/a;", "measure", "Lc0/n;", "m", "(Lm/a/a/b/m0/i/e/a;)V", "", "value", "o", "(Ljava/lang/Double;)V", "Lkotlin/Function0;", "backBlock", "n", "(Lc0/t/a/a;)V", "b", "()V", "", "measurements", "weight", "Les/mellania/widget/domain/model/MeasurementsType;", "measurementsType", "p", "(Ljava/util/List;DLes/mellania/widget/domain/model/MeasurementsType;)V", "Lv/r/a0;", "", "D", "Lv/r/a0;", "_width", "F", "Z", "edit", "B", "_height", "E", "_weight", "C", "_length", "Lm/a/a/b/f0/w/c;", "G", "Lm/a/a/b/f0/w/c;", "appDialogCoordinator", "_volumetricWeight", "Les/mellania/widget/domain/model/ZalviViaData;", "Les/mellania/widget/domain/model/ZalviViaData;", "data", "Les/mellania/widget/presentation/shipment/zalvivia/measurements/ValidationError;", "q", "_validationMeasurements", "z", "_zalviViaEdit", "Lv/r/y;", "", "", "A", "Lv/r/y;", "getValidated", "()Lv/r/y;", "validated", "Les/mellania/widget/domain/model/Measurements;", "Les/mellania/widget/domain/model/Measurements;", "Lm/a/a/b/f0/w/s;", "simpleShptCoordinator", "Lm/a/a/b/f0/w/t;", "simpleShptDialogCoordinator", "Lm/a/a/b/f0/w/r;", "shipmentCoordinator", "Lm/a/a/b/f0/w/b;", "appCoordinator", "Lm/a/a/c/c;", "adobeAnalyticsManager", "<init>", "(Lm/a/a/b/f0/w/s;Lm/a/a/b/f0/w/t;Lm/a/a/b/f0/w/r;Lm/a/a/b/f0/w/b;Lm/a/a/c/c;ZLm/a/a/b/f0/w/c;)V", "presentation_release"}, mv = {1, 4, 0})
public final class SimpleShptMeasurementsViewModel extends SimpleShptBaseViewModel {
    public Measurements measurements;
    public final boolean edit;
    public final DialogCoordinator appDialogCoordinator;
    public final ZalviViaData zalviViaData;
    public MutableLiveData<Double> volumetricWeight;
    public MutableLiveData<ValidationError> validationErrors;
    public MutableLiveData<ZalviViaData> zalviViaEdit;
    public final MediatorLiveData<Map<String, Boolean>> validated;
    public MutableLiveData<Boolean> heightEnabled;
    public final MutableLiveData<Boolean> lengthEnabled;
    public final MutableLiveData<Boolean> widthEnabled;
    public final MutableLiveData<Boolean> weightEnabled;
    /** Whether the parcel may be handed in only at an office, which allows processing it there. */
    public boolean canBeOnlyDepot;

    public SimpleShptMeasurementsViewModel(ZalviViaCoordinator simpleShptCoordinator, ReviewMeasuresCoordinator simpleShptDialogCoordinator, ShipmentCoordinator shipmentCoordinator, AppNavigationCoordinator appCoordinator, AnalyticsTracker adobeAnalyticsManager, boolean edit, DialogCoordinator appDialogCoordinator) {
        super(simpleShptCoordinator, simpleShptDialogCoordinator, shipmentCoordinator, appCoordinator, adobeAnalyticsManager);
        Intrinsics.checkNotNullParameter(simpleShptCoordinator, "simpleShptCoordinator");
        Intrinsics.checkNotNullParameter(simpleShptDialogCoordinator, "simpleShptDialogCoordinator");
        Intrinsics.checkNotNullParameter(shipmentCoordinator, "shipmentCoordinator");
        Intrinsics.checkNotNullParameter(appCoordinator, "appCoordinator");
        Intrinsics.checkNotNullParameter(adobeAnalyticsManager, "adobeAnalyticsManager");
        Intrinsics.checkNotNullParameter(appDialogCoordinator, "appDialogCoordinator");
        this.edit = edit;
        this.appDialogCoordinator = appDialogCoordinator;
        // Reuse the simple shipment scope when it already exists, otherwise create it
        Koin koin = KoinContextHandler.INSTANCE.get();
        TypeQualifier qualifier = new TypeQualifier(JvmClassMappingKt.getKotlinClass(SimpleShptScope.class));
        Scope scope = koin.getScopeOrNull("SimpleShptScopeID");
        this.zalviViaData = (ZalviViaData) (scope == null ? koin.createScope("SimpleShptScopeID", qualifier, null) : scope)
                .get(JvmClassMappingKt.getKotlinClass(ZalviViaData.class), null, null);
        this.volumetricWeight = new MutableLiveData<>();
        this.validationErrors = new MutableLiveData<>();
        this.zalviViaEdit = new MutableLiveData<>();
        this.validated = new MediatorLiveData<>();
        this.heightEnabled = new MutableLiveData<>();
        this.lengthEnabled = new MutableLiveData<>();
        this.widthEnabled = new MutableLiveData<>();
        this.weightEnabled = new MutableLiveData<>();
        if (edit) {
            getCurrentPercent().setValue(-1);
        } else {
            getCurrentPercent().setValue(21);
        }
    }

    @Override
    protected void onCleared() {
        if (!this.edit) {
            Scope scope = KoinContextHandler.INSTANCE.get().getScopeOrNull("SimpleShptScopeID");
            if (scope != null) {
                scope.close();
            }
        }
        super.onCleared();
    }

    /** An approximate size: its three sides, and its scale's multiplier as the weight. */
    public final void applyMeasure(ChartScale measure) {
        Intrinsics.checkNotNullParameter(measure, "measure");
        updateMeasurements(measure.getValues(), measure.getMultiplier(), MeasurementsType.APPROX);
        setVolumetricWeight(calculateVolumetricWeight(measure.getValues()));
    }

    /** The volumetric weight in kg of the sides in cm: their product divided by 6000. */
    public final double calculateVolumetricWeight(List<Double> measurements) {
        return measurements.get(0) * measurements.get(1) * measurements.get(2) / 6000.0;
    }

    public final void onBack(Function0<Unit> backBlock) {
        Intrinsics.checkNotNullParameter(backBlock, "backBlock");
        if (!this.edit || !ModelExtensionKt.different(this.zalviViaData.getMeasurements(), this.measurements)) {
            backBlock.invoke();
        } else {
            this.appDialogCoordinator.showExitEditDialog();
        }
    }

    /** The changes are dropped: the block leaves. */
    public final void onExitEditCancel(Function0<Unit> backBlock) {
        backBlock.invoke();
    }

    public final void navigateBack() {
        Fragment fragment = getSimpleShptCoordinator().simpleShptNavigator.getActiveFragment();
        if (fragment != null) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }

    /** Null clears the volumetric weight. */
    public final void setVolumetricWeight(Double value) {
        this.volumetricWeight.setValue(value);
    }

    public final void updateMeasurements(List<Double> measurements, double weight, MeasurementsType measurementsType) {
        this.measurements = new Measurements(measurementsType, measurements.get(0), measurements.get(2), measurements.get(1), weight, calculateVolumetricWeight(measurements));
    }
}
