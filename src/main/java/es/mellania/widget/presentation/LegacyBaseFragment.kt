package es.mellania.widget.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics.EventDispatcher
import es.mellania.widget.presentation.base.BaseViewModel
import app.customs.loader.LoaderContract
import app.customs.loader.LoaderDialog
import app.navigation.coordinator.AppNavigationCoordinator
import app.appointment.date.NetworkStatusViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class LegacyBaseFragment : Fragment() {

    abstract val screenName: String

    protected val analytics: EventDispatcher by inject()
    protected val appCoordinator: AppNavigationCoordinator by inject()
    
    val authViewModel: AuthViewModel by sharedViewModel()
    private val netStatusViewModel: NetworkStatusViewModel by viewModel()
    private val baseViewModel: BaseViewModel by viewModel()

    private var listener: LoaderContract? = null
    private var netStatus = false
    private val netObserver: Observer<Boolean> = Observer {
        netStatus = it
    }

    /**
     * Ejecuta la operación si hay red; si no, la delega en runWhenOnline
     * para volver a intentarla.
     */
    fun executeNetOp(function: () -> Unit) {
        // netStatus starts false and only follows the network once onViewCreated has run
        // observeNetStatus, so calls made before the first emission always go to runWhenOnline.
        if (netStatus) {
            function()
        } else {
            // The retry calls executeNetOp again, so netStatus is checked again rather than
            // running function directly.
            runWhenOnline({ executeNetOp(function) }, null)
        }
    }


    open fun hideLoader() {
        listener?.dismissLoader()
        // Cleared so a second hideLoader call does nothing.
        listener = null
    }

    // Protegemos el Cast con ? para evitar Crashes por ClassCastException
    fun hideActivityLoader() {
        (activity as? BaseActivity)?.hideLoader()
    }

    open fun showLoader(type: Int) {
        // Showing a dialog after state is saved would throw IllegalStateException, so the loader
        // is silently skipped and listener keeps its old value.
        if (!isStateSaved) {
            listener = LoaderDialog().also { newDialog ->
                newDialog.arguments = Bundle().apply {
                    putInt("loading_type", type)
                }

                newDialog.show(childFragmentManager, "loader")
            }
        }
    }

    /**
     * Escuchar el estado de red de la App
     */
    fun observeNetStatus(ob: Observer<Boolean>) {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed;
        // calling this before the view exists throws.
        netStatusViewModel.networkLiveData.observe(viewLifecycleOwner, ob)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // El botón atrás se delega en el coordinador de navegación de la App.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            appCoordinator.goBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireActivity throws IllegalStateException when the fragment is detached, so the
        // failure is logged and view setup still runs.
        try {
            analytics.trackScreen(requireActivity(), screenName)
        } catch (e: IllegalStateException) {
            Log.e(
                "CORREOS_APP",
                "No se ha podido reportar el fragment actual - $screenName"
            )
        }
        
        initViews()
        initData()
        initListeners()
        observeViewModel()
        updateViewsWithInsets()
        observeNetStatus(netObserver)
    }

    open fun observeViewModel() {}
    
    abstract fun getLayoutId(): Int

    /**
     * Instanciado de vistas, adapters, layout managers...
     */
    open fun initViews() {}

    /**
     * Carga de Datos a variables internas, templates o api...
     */
    open fun initData() {}

    /**
     * Vistas que dependen de la ventana: márgenes de los insets y lo que la pantalla prepara.
     */
    fun initBaseViews() {
        updateViewsWithInsets()
        onViewsReady()
    }

    open fun updateViewsWithInsets() {}

    open fun onViewsReady() {}
    /**
     * Creación de listeners a vistas
     */
    abstract fun initListeners()
}
