/*
 * The view model is built with the animal from the navigation arguments and exposes three
 * LiveData, each handled by an observer that receives this fragment. The photo button only asks
 * the view model to show the photo. The binding lives from onCreateView to onDestroyView and is
 * set to null there, so the destroyed view is not held.
 */
package es.mellania.widget.presentation.zalbenix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.common.ui.animalcampaign.AnimalCampaignViewModel
import app.ui.binding.FragmentDetailAnimalScreenBinding
import app.zalbenix.AnimalDetailObserver
import app.zalbenix.AnimalInfoListObserver
import app.zalbenix.AnimalPhotoVisibilityObserver
import app.zalbenix.DetailAnimalScreenFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Ficha de un animal de la campaña: su nombre, su foto y lo que se cuenta de él. */
class DetailAnimalScreenFragment : Fragment() {

    private val args: DetailAnimalScreenFragmentArgs by navArgs()
    /**
     * It is created lazily on first access, and that access reads args.
     */
    private val viewModel: AnimalCampaignViewModel by viewModel { parametersOf(args.animal) }

    @JvmField
    var viewBinding: FragmentDetailAnimalScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDetailAnimalScreenBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView set this just before, so the assertion holds here.
        val binding = viewBinding!!
        binding.rvAnimalInfo.layoutManager = LinearLayoutManager(requireContext())
        binding.btnShowAnimalPhoto.setOnClickListener { viewModel.showPhoto() }
        viewModel.animal.observe(viewLifecycleOwner, AnimalDetailObserver(this))
        viewModel.information.observe(viewLifecycleOwner, AnimalInfoListObserver(this))
        // Observing with viewLifecycleOwner stops the updates once the view is destroyed.
        viewModel.photoVisible.observe(viewLifecycleOwner, AnimalPhotoVisibilityObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
