/*
 * Shows the outcome of a finished customs procedure for one shipment. After the view is created it
 * registers its view-model observers and then asks the view model to load the shipment. A
 * successful result fills the sender, receiver, shipment and payment summaries, and an error
 * result swaps them for an error panel with a retry button. Toolbar and button clicks go back to
 * the view model: closing, editing the alias through an input dialog, fetching the payment ticket,
 * or jumping to the shipment locator. Back presses and the `buttonsVisible` flag also depend on
 * view-model state.
 */
package es.mellania.widget.presentation.customs.procedurecarriedout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.CustomsCarriedOutBinding
import es.mellania.widget.presentation.customs.formatForDisplay
import es.mellania.widget.presentation.bindToLifecycle as injectDependencies
import app.customs.ticket.args.CustomsProcedureCarriedOutFragmentArgs
import es.mellania.widget.presentation.observe
import app.result.Result2 as Result
import es.mellania.widget.presentation.setSafeClickListener as setSafeClick
import es.mellania.widget.presentation.customs.toCountryName
import app.appointment.date.PriceFormatter
import app.appointment.date.SafeClickListener
import app.shared.core.presentation.extensions.view.show as isVisible
import app.navigation.views.CorreosSnackbar as AppSnackbar
import es.mellania.widget.R
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.modals.GenericInputDialog
import es.mellania.widget.presentation.navigation.base.BaseNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements the input dialog listener so that text typed into the alias dialog opened from the
 * toolbar comes back through `onInputAccepted`.
 */
class CustomsProcedureCarriedOutFragment : Fragment(), GenericInputDialog.Listener {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val viewModel: CustomsProcessCarriedOutViewModel by viewModel()
    private val args: CustomsProcedureCarriedOutFragmentArgs by navArgs()
    private lateinit var binding: CustomsCarriedOutBinding

    /**
     * Shows exactly one of the two scroll views: true shows the error panel and hides the data,
     * false does the opposite.
     */
    private fun setProcessErrorVisible(visibility: Boolean) {
        binding.run {
            scrollviewProcessData.isVisible(!visibility)
            scrollviewProcessError.isVisible(visibility)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The callback is tied to this fragment's lifecycle and is enabled, so while the fragment
        // is started a back press runs only `resetCustomsProcess` instead of the default back
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.resetCustomsProcess()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without a parent, so the container's layout params are not
        // applied; the binding is then created from the inflated root.
        val viewCustomsProcedureFinished = layoutInflater.inflate(R.layout.fragment_customs_carried_out, null, false)
        binding = CustomsCarriedOutBinding.bind(viewCustomsProcedureFinished)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any listener or observer is set up below, so the view model is touched only
        // after this lifecycle binding.
        injectDependencies()
        (activity as? BaseActivity)?.setupActivity()

        // Whether the shipment-state button appears comes from the navigation arguments, not from
        // the loaded shipment.
        binding.btnShowShipmentState.isVisible(args.showStateButton)

        binding.tbCustomsProcessFinished.setLeftClickListener(
            SafeClickListener {
                // The left toolbar button closes the scope with `true` rather than popping the
                // back stack directly.
                viewModel.closeScope(true)
            },
        )
        binding.tbCustomsProcessFinished.setRightFirstClickListener(
            SafeClickListener {
                // The existing alias pre-fills the dialog under the "modify" title; with no
                // shipment data or no alias, the "add" title is used with an empty field.
                val title = getString(R.string.do_you_want_to_add_an_alias_to_this_shipment)
                val modifiedTitle = getString(R.string.do_you_want_to_modify_an_alias_to_this_shipment)
                // Offers to modify the current alias, or to add one when the shipment has none
                viewModel.customsShipment.shipmentData?.alias?.let { alias ->
                    viewModel.dialogNavigator?.showAliasDialog(requireContext(), childFragmentManager, modifiedTitle, alias)
                } ?: viewModel.dialogNavigator?.showAliasDialog(requireContext(), childFragmentManager, title, "")
            },
        )
        binding.vCustomsProcessError.buttonErrorGeneric.setSafeClick {
            viewModel.loadShipment()
        }
        binding.btnShowBill.setSafeClick {
            viewModel.getPaymentTicket()
        }
        binding.btnShowShipmentState.setSafeClick {
            val shippingCode = viewModel.shippingCode
            val navigator = viewModel.customsNavigator.baseNavigator
            // Navigation options come from clearing the back stack to the current destination; if
            // there is no current fragment or destination they stay null and the default options
            // apply.
            val navOptions = navigator.currentFragment()?.findNavController()?.currentDestination?.let { destination ->
                navigator.clearBackStackTo(false, destination.id, false, BaseNavigator.NavigationType.NORMAL)
            }
            navigator.currentFragment()?.let { fragment ->
                fragment.findNavController().navigate(
                    R.id.action_customProcedureCarriedOut_to_shipmentLocator,
                    Bundle().apply {
                        // These keys must match the argument names of the shipment locator
                        // destination; the state-button flag is passed as false.
                        putString("shippingCode", shippingCode)
                        putBoolean("isCustomsStateButtonVisible", false)
                    },
                    navOptions,
                )
            }
        }
        binding.vCustomsProcessError.buttonErrorGeneric.setSafeClick {
            viewModel.loadShipment()
        }

        observe(viewModel.titleLiveData) { title ->
            binding.tbCustomsProcessFinished.titleTextView.text = title
        }
        // Only `Success` and `Error` change the screen; any other result variant leaves the views
        // as they are.
        observe(viewModel.shipmentResult) { result: Result<CustomsShipment> ->
            if (result is Result.Success) {
                binding.senderSummary.run {
                    setLoading(false)
                    // For the sender only the name is shown, with the other contact fields null,
                    // and the city slot receives the sender's country name.
                    setUserData(
                        fullName = result.data.senderData?.fullName?.formatForDisplay()?.trim().orEmpty(),
                        null,
                        null,
                        null,
                    )
                    setAddressData(
                        addressA = result.data.senderData?.address?.formatForDisplay()?.trim(),
                        city = result.data.senderData?.country.toCountryName().formatForDisplay().trim(),
                    )
                }
                binding.receiverSummary.run {
                    setLoading(false)
                    setUserData(
                        fullName = result.data.receiverData?.fullName?.formatForDisplay()?.trim().orEmpty(),
                        null,
                        phoneNumber = result.data.receiverData?.phone ?: "",
                        email = result.data.receiverData?.email ?: "",
                    )
                    // A missing receiver address becomes an empty string, while a missing postal
                    // code or city is passed as null.
                    setAddressData(
                        addressA = result.data.receiverData?.address?.formatForDisplay()?.trim() ?: "",
                        postalCode = result.data.receiverData?.postalCode?.trim(),
                        city = result.data.receiverData?.city?.formatForDisplay()?.trim(),
                    )
                }
                binding.shipmentSummary.run {
                    updateSummaryData(
                        mutableListOf<Pair<String, String>>().apply {
                            add(Pair(getString(R.string.shipment_data_code), result.data.shipmentData?.code ?: ""))
                            // The route row joins both country values with a dash, for example "ES
                            // - US".
                            add(Pair(getString(R.string.shipment_customs_tramit_detail), "${result.data.senderData?.country} - ${result.data.receiverData?.country}"))
                            result.data.shipmentData?.quantity?.let {
                                add(Pair(getString(R.string.shipment_data_quantity), it))
                            }
                            result.data.shipmentData?.totalWeight?.let {
                                // The unit is appended to the raw weight text, so "2.5" is shown
                                // as "2.5 Kg".
                                add(Pair(getString(R.string.shipment_data_total_weight), it + " Kg"))
                            }
                            result.data.shipmentData?.description?.let {
                                add(Pair(getString(R.string.shipment_data_description), it))
                            }
                            // With no payment date the empty string fails both parses, `date` ends
                            // up null, and no date row is added.
                            val payDate = result.data.payment?.status?.paymentDate ?: ""
                            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val inputFormat2 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            // The second format is only tried when the first one fails to parse
                            val date: Date? = try {
                                inputFormat.parse(payDate)
                            } catch (e: Exception) {
                                try {
                                    inputFormat2.parse(payDate)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            // The parsed instant is reformatted as day/month/year, comma,
                            // hour.minute, plus "h", using the device's default locale.
                            date?.time?.let { tLong ->
                                add(Pair(getString(R.string.shipment_customs_tramit_date), SimpleDateFormat("dd/MM/yyyy, HH.mm", Locale.getDefault()).format(Calendar.getInstance().apply { timeInMillis = tLong }.time) + "h"))
                            }
                        },
                    )
                }
                binding.paymentSummary.run {
                    updateSummaryData(
                        mutableListOf<Pair<String, String>>().apply {
                            // Breakdown entries without a name are skipped; each price goes
                            // through `formatAmount` and then `formatPrice` before the euro sign
                            // is added.
                            result.data.payment?.breakdown?.forEach { breakdown ->
                                breakdown.name?.let { name ->
                                    add(Pair(name, "${PriceFormatter.INSTANCE.formatPrice(PriceFormatter.INSTANCE.formatAmount(breakdown.totalPrice))} €"))
                                }
                            }
                            val totalFormat = DecimalFormat("0.00")
                            // Rounding down truncates instead of rounding, so a total of 12.349 is
                            // shown as "12.34".
                            totalFormat.roundingMode = RoundingMode.DOWN
                            // A null total makes `DecimalFormat.format` throw, so the row shows "0
                            // €" rather than "0.00 €".
                            val totalAmount = try {
                                totalFormat.format(result.data.payment?.totalAmount)
                            } catch (e: Throwable) {
                                "0"
                            }
                            add(Pair(getString(R.string.payment_total), "$totalAmount €"))
                            // The status row always shows the paid text, whatever the payment data
                            // says.
                            add(Pair(getString(R.string.customs_payment_status), getString(R.string.customs_shipment_paid_state)))
                        },
                    )
                }
                // The error panel is hidden only after every summary has been filled.
                setProcessErrorVisible(false)
            } else if (result is Result.Error) {
                setProcessErrorVisible(true)
            }
        }
        // Only a failed ticket fetch shows feedback, a red snackbar for 3000 ms; if the fragment
        // has no context, nothing is shown.
        observe(viewModel.paymentResult) { result: Result<Boolean> ->
            if (result is Result.Error) {
                context?.getString(R.string.get_file_error)?.let { message ->
                    AppSnackbar.make(binding.root, 3000).apply {
                        withText(message)
                        withCardColor(ContextCompat.getColor(this.context, R.color.color_error))
                        withImage(ContextCompat.getDrawable(this.context, R.drawable.ic_notif_wrong))
                        show()
                    }
                }
            }
        }
        // One flag shows or hides together the alias toolbar button, the bill button and the
        // payment summary.
        observe(viewModel.buttonsVisible) { buttonsVisible: Boolean ->
            binding.run {
                tbCustomsProcessFinished.rightFirstButton.visibility = if (buttonsVisible) View.VISIBLE else View.GONE
                btnShowBill.isVisible(buttonsVisible)
                paymentSummary.isVisible(buttonsVisible)
            }
        }
        // The load starts after all observers are registered, so its result reaches the handlers
        // above.
        viewModel.loadShipment()
    }

    override fun onInputAccepted(data: String) {
        // Alias text accepted in the dialog is passed to the view model as is; cancelling does
        // nothing.
        viewModel.onEditAliasDialogPressed(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInputCancelled() {}
}
