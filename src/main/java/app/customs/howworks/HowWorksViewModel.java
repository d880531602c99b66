/*
 * Supplies the fixed content of the customs "how it works" screen as a list of rows. The list is
 * built once in the constructor and exposed through LiveData for the adapter to display.
 */
package app.customs.howworks;

import kotlin.collections.CollectionsKt;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customs.CustomsBaseViewModel;

import app.navigation.coordinator.ReturnCoordinator;
import app.nav.DispatcherPair;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

public final class HowWorksViewModel extends CustomsBaseViewModel {

    /**
     * Set once, with a list that never changes. Observers get the full list as soon as they
     * subscribe.
     */
    public final MutableLiveData<List<ListRow>> data = new MutableLiveData<>();

    public HowWorksViewModel(final ReturnCoordinator customsCoordinator) {
        // Mask 6: the remaining constructor arguments take their defaults.
        super(customsCoordinator, null, new DispatcherPair(Dispatchers.getMain(), Dispatchers.getIO()));
        // Seven rows, shown in this order: one Description (view type 0), one Item (type 1), then
        // five ItemSmallTop rows (type 2). setValue runs synchronously, so the view model must be
        // created on the main thread.
        this.data.setValue(CollectionsKt.listOf(new ListRow[]{new ListRow.Description(R.string.curious_shipment_through_customs), new ListRow.Item(R.drawable.atoms_ilustracion_aduanas_1, R.string.buy_foreign_ecommerce, R.string.online_purchase_merchandise_international_company_prepares_shipment), new ListRow.ItemSmallTop(R.drawable.atoms_ilustracion_aduanas_2, R.string.send_package_to_spain, R.string.company_send_package_recipient), new ListRow.ItemSmallTop(R.drawable.ic_atoms_ilustracion_aduanas_3, R.string.arrival_package_customs, R.string.before_reaching_destination_package_through_customs), new ListRow.ItemSmallTop(R.drawable.ic_atoms_ilustracion_aduanas_4, R.string.control_customs_request_payment, R.string.customs_control_package_and_necessary_to_pay), new ListRow.ItemSmallTop(R.drawable.ic_atoms_ilustracion_aduanas_5, R.string.custom_management_correos, R.string.correos_offers_possibility_for_customs_procedures), new ListRow.ItemSmallTop(R.drawable.ic_atoms_ilustracion_aduanas_6, R.string.receipt_merchandise, R.string.once_customs_passed_package_will_arrive)}));
    }
}
