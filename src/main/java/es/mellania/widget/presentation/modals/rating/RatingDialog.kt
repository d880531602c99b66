/*
 * Shows a star-rating dialog that the user cannot dismiss with back or an outside tap, and passes
 * their choice to one of four callbacks set by the host. The accept button compares the chosen
 * rating against a threshold to pick the success or failure callback. The negative button and
 * close icon each fire their own callback, and every handler then dismisses the dialog. The
 * binding is inflated in onCreateView and then used by onViewCreated to attach the listeners.
 */
package es.mellania.widget.presentation.modals.rating

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import es.mellania.widget.databinding.RatingDialogBinding
import app.core.ui.common.setOnClick as setClickListener

open class RatingDialog : DialogFragment() {

    private lateinit var binding: RatingDialogBinding

    /**
     * Each defaults to a no-op, so a callback the host never assigns is skipped without error.
     */
    internal var onDialogAcceptSuccess: () -> Unit = {}
    internal var onDialogAcceptFailure: () -> Unit = {}
    internal var onDialogCancel: () -> Unit = {}
    internal var onDialogClose: () -> Unit = {}

    companion object {
        /**
         * These equal ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT.
         */
        private const val MATCH_PARENT = -1
        private const val WRAP_CONTENT = -2
        // Ratings up to this value count as a negative rating
        private const val MAX_RATING = 3
        private const val TRANSPARENT_BACKGROUND = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RatingDialogBinding.inflate(layoutInflater)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT_BACKGROUND))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can close only through one of the three click handlers below.
        isCancelable = false

        binding.btnPositive.setClickListener {
            // A rating of 3 calls the failure callback, while 4 calls success.
            if (binding.ratingStars.rating <= MAX_RATING) {
                onDialogAcceptFailure()
            } else {
                onDialogAcceptSuccess()
            }
            // Runs after the callback, so the callback still sees the dialog attached.
            dismiss()
        }

        binding.btnNegative.setClickListener {
            onDialogCancel()
            dismiss()
        }

        binding.ivClose.setClickListener {
            onDialogClose()
            dismiss()
        }

        binding.ratingStars.setStarListener {
            // The accept button is switched on when the star listener fires.
            binding.btnPositive.isEnabled = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
