/*
 * Click handler on a detail bottom dialog, with its action chosen by variant. Variant 0 opens the
 * edit-alias dialog for the dialog's code and alias. It wires the accept callback from
 * showEditAlias through two wrapper objects. Variant 1 closes the dialog, records a reuse
 * analytics action and navigates to a form-summary deep link in reuse mode. Both branches reach
 * the screen through a navigator and skip the dialog or navigation when it has no active fragment.
 * Any other variant throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.nav.ViewExtensions;
import app.mycodes.navigation.MyCodesRouter;
import es.mellania.widget.R;
import es.mellania.widget.presentation.modals.EditAliasType;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;
import es.mellania.widget.presentation.shipment.mycodes.DetailBottomDialogFragment;
import es.mellania.widget.presentation.shipment.mycodes.MyCodesViewModel;
import es.mellania.widget.presentation.shipment.mycodes.ShowEditAliasKt;
import es.mellania.widget.presentation.shipment.mycodes.dialogs.MyCodesDialogCoordinatorEditAliasAccept;
import es.mellania.widget.presentation.shipment.mycodes.dialogs.MyCodesDialogNavigatorEditAliasAccept;
import es.mellania.widget.presentation.shipment.mycodes.dialogs.MyCodesDialogNavigatorEditAliasDismiss;

import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class DetailClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public DetailClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                String deeplink = null;
                DetailBottomDialogFragment detailBottomDialogFragment = (DetailBottomDialogFragment) this.target;
                // The dialog is closed first, so it goes away even when no navigation follows.
                detailBottomDialogFragment.closeDialog();
                MyCodesViewModel viewModel = detailBottomDialogFragment.getViewModel();
                List<Pair<String, String>> extras = ViewExtensions.listOf(new Pair<>("tipo_envio", "formulario"));
                // The action is tracked on every click of this variant, before the navigator is
                // checked.
                viewModel.analytics.trackAction("reutilizar", extras);
                BaseNavigator navigator = viewModel.navigation.myCodesNavigator;
                Fragment activeFragment = navigator.getActiveFragment();
                Context context;
                String template;
                // The template is read from the active fragment's Context. With no fragment or no
                // context, the template stays null.
                if (activeFragment != null && (context = activeFragment.getContext()) != null) {
                    template = context.getString(R.string.internal_deeplink_office_form_summary);
                } else {
                    template = null;
                }
                if (template != null) {
                    // Replaces the literal {reuseMode} placeholder with true; false means the
                    // match is case-sensitive. For example, a template ending in
                    // ?reuse={reuseMode} becomes ?reuse=true.
                    deeplink = StringsKt.replace(template, "{reuseMode}", "true", false);
                }
                // The active fragment is looked up a second time, and only this second result
                // decides whether navigation happens.
                Fragment navFragment = navigator.getActiveFragment();
                if (navFragment != null) {
                    NavController controller = NavHostFragment.findNavController(navFragment);
                    // Navigation goes by deep-link URI rather than by destination id.
                    controller.navigate(Uri.parse(deeplink));
                }
                return;
            }
            throw null;
        }
        MyCodesViewModel viewModel = ((DetailBottomDialogFragment) this.target).getViewModel();
        DetailBottomDialogFragment detailBottomDialogFragment = (DetailBottomDialogFragment) this.target;
        String code = detailBottomDialogFragment.code;
        String alias = detailBottomDialogFragment.alias;
        MyCodesRouter myCodesRouter = viewModel.router;
        // showEditAlias returns a String-taking callback built for this code, which is run with
        // the alias the user enters.
        kotlin.jvm.functions.Function1<String, kotlin.Unit> onAccept = ShowEditAliasKt.showEditAlias(viewModel, code);
        BaseNavigator baseNavigator = myCodesRouter.navigator;
        // The callback is wrapped for the dialog coordinator. That wrapper is then wrapped again,
        // together with the current alias, for the dialog navigator.
        MyCodesDialogCoordinatorEditAliasAccept dialogOnAccept = new MyCodesDialogCoordinatorEditAliasAccept(onAccept);
        Fragment activeFragment = baseNavigator.getActiveFragment();
        if (activeFragment != null) {
            // Shown only when the router's navigator has an active fragment. SHIPMENT sets the
            // alias type, and the dismiss handler is a shared singleton instance.
            ViewExtensions.showEditAliasDialog(activeFragment, EditAliasType.SHIPMENT, alias,
                    new MyCodesDialogNavigatorEditAliasAccept(alias, dialogOnAccept),
                    MyCodesDialogNavigatorEditAliasDismiss.INSTANCE);
        }
    }
}
