/*
 * Shows one image, with the URL and title taken from the navigation arguments. Glide loads the
 * image into the view, and the toolbar's back arrow pops the navigation stack.
 */
package app.imagescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ImageToolbarBinding
import com.bumptech.glide.Glide
import es.mellania.widget.R

/** An image full screen, with its title above it. */
class ImageScreenFragment : Fragment() {

    private val args: ImageScreenFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without being attached, and the cast requires its root to be a
        // ConstraintLayout, otherwise it throws ClassCastException.
        val root = inflater.inflate(R.layout.frag_image_screen, container, false) as ConstraintLayout
        // The root fills two of the binding's arguments; the image and the toolbar are found by id
        // inside it.
        val binding = ImageToolbarBinding(root, root.findViewById<ImageView>(R.id.iv_image_screen), root, root.findViewById(R.id.toolbar_image_screen))
        binding.toolbar.title = args.title
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        Glide.with(requireContext()).load(args.url).into(binding.image)
        return binding.root
    }
}
