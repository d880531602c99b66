package es.mellania.widget.presentation.belnero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.appointment.date.SafeClickListener
import app.belnero.detail.BelneroDetailFragmentArgs
import app.belnero.detail.RootHeightUpdater
import app.result.Result
import app.ui.binding.BelneroDetailBinding
import es.mellania.widget.domain.model.belnero.BelneRo
import es.mellania.widget.domain.model.belnero.BelneRoDetail
import es.mellania.widget.domain.model.belnero.BelneRoType
import es.mellania.widget.domain.model.belnero.DeliveryStatus
import es.mellania.widget.domain.model.belnero.LastDeliveryState
import es.mellania.widget.presentation.observe
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A managed shipment: its alias, code and state, who sends and receives it, and what the user can
 * do with it (rename, copy the code, track, follow, show in the home, book an appointment).
 */
class BelneroDetailFragment : BelneroBaseFragment() {
    lateinit var binding: BelneroDetailBinding
    val viewModel get() = belneroViewModel
    private val args by lazy { BelneroDetailFragmentArgs.fromBundle(BelneroDetailNavArgs(this).invoke()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BelneroDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened from the list the shipment is already set; from a link, the arguments tell it.
        args.belnero?.let { viewModel.belneRoDetail = it }
        if (!viewModel.isDetailSet() || viewModel.belneRoDetail.code != args.belneroCode && args.belneroCode.isNotEmpty()) {
            viewModel.belneRoDetail = fromArgs()
        }
        with(binding) {
            toolbar.setNavigationOnClickListener { exitFlow() }
            ivEditAlias.setOnClickListener(SafeClickListener(BelneroEditAliasClickListener(this@BelneroDetailFragment)))
            ivCopyCode.setOnClickListener(SafeClickListener(BelneroCopyCodeClickListener(this@BelneroDetailFragment)))
            tvTrack.setOnClickListener(SafeClickListener(BelneroTrackClickListener(this@BelneroDetailFragment)))
            statusText.setOnClickListener(SafeClickListener(BelneroRefreshClickListener(this@BelneroDetailFragment)))
            showInHomeButton.fabBelnero.setOnClickListener(SafeClickListener(BelneroShowInHomeClickListener(this, this@BelneroDetailFragment)))
            followButton.fabBelnero.setOnClickListener(SafeClickListener(BelneroUnfollowClickListener(this, this@BelneroDetailFragment)))
            vBelneroDetailError.buttonErrorGeneric.setOnClickListener(SafeClickListener(BelneroReloadClickListener(this@BelneroDetailFragment)))
            showInHomeButton.root.isVisible = !args.hideButtons
            followButton.root.isVisible = !args.hideButtons
            // The data fills the screen below the header, also while it is short.
            root.post(RootHeightUpdater(root, this))
        }
        showDetail(es.mellania.widget.domain.model.belnero.DomainMapperKt.toBelneRo(viewModel.belneRoDetail))
        observe(viewModel.state, BelneroDetailResultObserver(this))
        observe(viewModel.actionFailed, AliasErrorHandler(this))
        observe(viewModel.xmasCampaign, XmasIconHandler(this))
        viewModel.scope.launch { viewModel.loadXmasCampaign() }
        reload()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("belnero detalle")
    }

    /** The header: alias (or the code), code and last state. */
    fun showDetail(belnero: BelneRo) {
        binding.tvAliasBelnero.text = belnero.alias.ifEmpty { belnero.code }
        binding.tvShippingNumber.text = belnero.code
        binding.statusText.text = belnero.lastDeliveryState.state
    }

    /** Shows the shipment as it stands again, after a change that failed. */
    fun refreshAlias() {
        viewModel.state.value = Result.Success(viewModel.belneRoDetail)
    }

    fun reload() {
        viewModel.scope.launch { viewModel.loadBelneRoDetail() }
    }

    fun showLoading() = showLoader()

    fun hideLoading() = dismissLoader()

    /** An appointment is offered unless the detail was opened only to be looked at. */
    fun appointmentState() = AppointmentState(isAvailable = args.hideButtons)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    private fun fromArgs() = BelneRoDetail(
        alias = args.belneroAlias,
        code = args.belneroCode,
        follow = args.follow,
        lastDeliveryState = LastDeliveryState(
            "", args.belneroState,
            runCatching { SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH).parse(args.belneroDate) }.getOrNull(),
            DeliveryStatus.PREADMITTED
        ),
        showInHome = args.showInHome,
        type = BelneRoType.convertStringToEnum(args.belneroType)
    )

    /** Whether the appointment of the shipment is already taken care of. */
    data class AppointmentState(val isAvailable: Boolean)
}
