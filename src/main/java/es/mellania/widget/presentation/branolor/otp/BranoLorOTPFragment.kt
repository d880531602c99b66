package es.mellania.widget.presentation.branolor.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.java.KoinJavaComponent
import es.mellania.widget.common.showLastNumbersAndObfuscate
import es.mellania.widget.presentation.configureScreen
import app.ui.binding.FragmentOtpBinding as FragmentBranoLorOtpBinding
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.observe
import app.appointment.date.SafeClickListener
import branolor.otp.ClearTextTouchListener
import branolor.otp.OtpResendClickListener
import branolor.otp.OtpSubmitClickListener
import branolor.otp.OtpTextWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

// Fragmento en el que se introduce el código de verificación de la tarjeta Closer.

class BranoLorOTPFragment : Fragment(), GenericDialog.Listener {

    companion object {
        const val defaultIndex = 0
    }

    // binding is an instance of FragmentBranoLorOtpBinding.
    // viewModel is lazily initialized using Koin.
    val viewModel: BranoLorOTPViewModel by viewModel()
    private var phoneNumber = ""
    // binding es una instancia de FragmentBranoLorOtpBinding que se utiliza para acceder y manipular las vistas de la interfaz de usuario asociadas al fragmento BranoLorOTPFragment.
    private lateinit var binding: FragmentBranoLorOtpBinding

    // lateinit significa que la variable se inicializará más tarde y no necesita ser null.
    // FragmentBranoLorOtpBinding se utiliza para enlazar la vista de fragment_closer_card_otp.xml con el código Kotlin.

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBranoLorOtpBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen is tracked again each time the fragment returns
        // to the foreground.
        viewModel.trackScreen("tarjeta codigo")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a closer card the number is an empty String rather than null, so the masking
        // call below always gets a String.
        phoneNumber = viewModel.branoLor?.let { it.phone.toString() } ?: ""
        viewModel.start()
        // This appends to the layout's current text, so it must run only once per inflated view or
        // the masked number repeats.
        binding.tvWriteCode.text = "${binding.tvWriteCode.text} ${phoneNumber.showLastNumbersAndObfuscate()}"
        configureScreen()

        binding.toolbarAdd.setNavigationClickListener(
            SafeClickListener(
                {
                    viewModel.toolbarClick.call()
                }
            )
        )


        binding.etCode.addTextChangedListener(OtpTextWatcher(this))
        binding.tvSendAgain.setOnClickListener(OtpResendClickListener(this))
        binding.btnSend.setOnClickListener(OtpSubmitClickListener(binding, this))
        binding.etCode.setOnTouchListener(ClearTextTouchListener(binding.etCode))

        // The send button is enabled and fully opaque only while the last emitted value is true.
        // Otherwise it is dimmed to half opacity and disabled.
        observe(viewModel.codeValidated) { isValidState ->
            binding.btnSend.apply {
                if (isValidState) {
                    alpha = 1.0f
                    isEnabled = true
                } else {
                    alpha = 0.5f
                    isEnabled = false
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAccept() {
        // This sends whatever the field holds at accept time, not a value captured earlier.
        viewModel.sendCode(binding.etCode.text.toString())
    }

    override fun onCancel() {
        // Cierra el scope de Koin de la tarjeta Closer si existe
        KoinJavaComponent.getKoin().getScopeOrNull("BranoLorScopeID")?.close()
        // This runs even when no scope was found, since the safe call above only skips closing.
        viewModel.activeState.update(false)
    }
}
