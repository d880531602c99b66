package es.mellania.widget.presentation

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.appointment.date.NetworkStatusViewModel
import app.belnero.usecase.ConfigurationUseCase
import app.customs.loader.LoaderContract
import app.common.result.Result2
import app.navigation.coordinator.ErrorSnackbarCoordinator
import es.mellania.widget.R
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.presentation.navigation.coordinator.collectInMaintenance
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of the main version: the navigation graph above the bottom bar. Starts the session, the
 * remote configuration and the connectivity watch.
 */
class BaseActivity : AppCompatActivity() {

    val navigationCoordinator by lazy(BaseActivityNavigationCoordinatorProvider(this, null, null))
    val configInteractor by lazy(BaseActivityConfigInteractorProvider(this, null, null))
    val pushNotificationManager by lazy(BaseActivityEventDispatcherProvider(this, null, null))
    val sessionRepository by lazy(BaseActivitySessionStoreProvider(this, null, null))
    val tokenDataSource by lazy(BaseActivityTokenDataSourceProvider(this, null, null))
    val viewModel by lazy(BaseActivityViewModelProvider(this, null, null))
    val authViewModel by lazy(AuthViewModelProvider(this, null, null))
    val decryptUserViewModel by lazy(DecryptUserViewModelProvider(this, null, null))
    val sessionHandler get() = authViewModel

    // Account: the sign-in hands its session to the host
    fun loginCallback() = BaseActivityLoginCallback(this)

    private val getFromPersistenceUseCase by inject<GetFromPersistenceUseCase>()
    private val errorSnackbarCoordinator by inject<ErrorSnackbarCoordinator>()
    private val networkStatusViewModel by viewModel<NetworkStatusViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        findViewById<View>(R.id.nav_host_fragment).doOnApplyWindowInsets(ViewBottomMargins)
        findViewById<View>(R.id.customNavBar_main).apply {
            doOnApplyWindowInsets { view, insets, padding -> onBottomNavInsets(view, insets, padding) }
            findViewById<View>(R.id.tab_home).setOnClickListener { navigationCoordinator.popToHome() }
            findViewById<View>(R.id.tab_profile).setOnClickListener(BaseActivityProfileClickListener(this@BaseActivity))
            findViewById<View>(R.id.tab_shipment).setOnClickListener(BaseActivityShipmentClickListener(this@BaseActivity))
        }
        networkStatusViewModel.networkLiveData.observe(this, Observer { connected ->
            if (!connected) errorSnackbarCoordinator.showErrorSnackbar(R.string.no_connection)
        })
        viewModel.loadRemoteConfig(configInteractor)
        // A later start's profile comes back decrypted (initAppSession): it becomes the session, as a sign-in's does
        decryptUserViewModel.successLiveData.observe(this, Observer { loginCallback().onLoginSuccess(it) })
        lifecycleScope.launch {
            val userId = getFromPersistenceUseCase.execute("userId")
            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            initAppSession((userId as? Result2.Success)?.value.orEmpty(), deviceId.orEmpty(), "")
            authViewModel.refresh()
            checkForDynamicLinks(intent)
        }
        lifecycleScope.launch { get<ConfigurationUseCase>().collectInMaintenance(this@BaseActivity) }
    }

    // search: the stored session flags ("sessionActive") and the app-wide loader
    val sharedPreferences: SharedPreferences get() = getSharedPreferences("default", Context.MODE_PRIVATE)

    fun hideLoader() = (supportFragmentManager.findFragmentByTag("app_loader_dialog") as? LoaderContract)?.dismissLoader()

    /** The card screens name the window after the card. */
    fun showBranoLorShowCardTitle() {
        title = getString(R.string.perfil_tarjeta_mas_cerca)
    }
    // shipment screens: the bottom bar marks the tab they belong to, and the host's loader goes once they show
    fun selectTab(index: Int) = listOf(R.id.tab_home, R.id.tab_shipment, R.id.tab_profile)
        .forEachIndexed { i, id -> findViewById<View>(id).isSelected = i == index }

    fun hideProgress() = hideLoader()
    // customs: an inner screen offers the way back on the action bar, where the app has one; a screen of its own takes it away
    fun showBackButton() = supportActionBar?.setDisplayHomeAsUpEnabled(true)

    fun setupActivity() = supportActionBar?.setDisplayHomeAsUpEnabled(false)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch { checkForDynamicLinks(intent) }
    }
}
