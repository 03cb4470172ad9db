/*
 * Lets the user pick a background for the activity's main circular image, either from a category
 * list or from the device gallery. Tapping a category records its position and asks MainViewModel
 * for that category's backgrounds. Each list emitted on bglivedata rebuilds the backgrounds
 * adapter. Tapping a background saves it through the view model and loads it into the main image
 * with Glide. In the local category, "See More" entries clear the remembered url and open the
 * gallery, and the picked image is decoded and shown in the main image.
 */
package com.cynerel.cover.ui.fragments.edit_screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.cynerel.cover.R
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.custom.CenterSmoothScroll
import com.cynerel.cover.databinding.FragmentBGBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.adapters.BackgroundsAdapter
import com.cynerel.cover.ui.adapters.CategoryAdapter
import de.hdodenhof.circleimageview.CircleImageView

class BGFragment : Fragment() {

    private val binding by lazy { FragmentBGBinding.inflate(layoutInflater) }
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(),
            ViewModelFactory {
                MainViewModel(requireContext())
            })[MainViewModel::class.java]
    }

    private lateinit var backgroundsAdapter: BackgroundsAdapter
    /**
     * Mirrors the latest value from savebgurllivedata and is passed to each new backgrounds
     * adapter; it is cleared before the gallery opens.
     */
    private var lasturl: String? = null
    private lateinit var cvMainImage: CircleImageView
    private var localImagesPosition = 0
    /**
     * The selected category index, which decides whether a list gets the "See More" entries and
     * which list is refetched after a gallery pick.
     */
    private var currentPosition = localImagesPosition

    companion object {
        fun newInstance(): BGFragment = BGFragment()
    }

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    val PICK_IMAGE = 69

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it resolves cvMainImage, which the click handlers and
        // the gallery result load into, and it issues the first fetch; observers registered
        // afterwards still receive the latest LiveData value.
        initView()
        setupObservers()
        setupCategoryRecycler()
    }

    private fun openGalleryToSelectImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a different request code is ignored.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            val selectedImageURI: Uri? = data?.data
            if (selectedImageURI != null) {
                val selectedBitmap = uriToBitmap(selectedImageURI)
                Glide.with(requireActivity()).load(selectedBitmap).into(cvMainImage)
                // Refetching the current category makes the observer rebuild the adapter with the
                // current lasturl.
                viewModel.fetchBgList(currentPosition)
            }
        }
    }

    private fun uriToBitmap(uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Any failure, such as an unreadable uri, is printed and the method returns null.
            bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    private fun setupCategoryRecycler() {
        binding.rvCategory.run {
            layoutManager = CenterSmoothScroll(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = CategoryAdapter(requireActivity(), object : CategoryAdapter.Click {
                @SuppressLint("NotifyDataSetChanged")
                override fun onClick(position: Int) {

                    // The position is stored before fetching, so the observer applies the "See
                    // More" rule for the newly chosen category.
                    currentPosition = position
                    binding.rvCategory.smoothScrollToPosition(currentPosition)
                    viewModel.fetchBgList(currentPosition)

                }
            })
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupObservers() {
        viewModel.savebgurllivedata.observe(viewLifecycleOwner) {
            lasturl = it
        }

        viewModel.bglivedata.observe(viewLifecycleOwner) {

            // Local images get a "See More" entry at both ends of the list
            if (currentPosition == localImagesPosition) {
                it.add(0, "See More")
                // Example: the list a, b becomes See More, a, b, See More, since adding at
                // lastIndex + 1 appends to the end.
                it.add(it.lastIndex + 1, "See More")
            }
            setupBackgroundsRecycler(it)
            // backgroundsAdapter is only initialised inside setupBackgroundsRecycler, so this call
            // must stay after it.
            backgroundsAdapter.notifyDataSetChanged()

        }
    }

    private fun initView() {
        cvMainImage = requireActivity().findViewById(R.id.cv_mainimage)
        viewModel.fetchBgList(localImagesPosition)
    }

    private fun setupBackgroundsRecycler(list: ArrayList<String>) {
        binding.rvBackgrounds.run {
            // A new layout manager and adapter are built for every emission, so the scroll
            // position starts fresh with each list.
            layoutManager = CenterSmoothScroll(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            backgroundsAdapter = BackgroundsAdapter(list,
                lasturl,
                object : BackgroundsAdapter.Click {
                    override fun setBg(value: String, position: Int) {
                        binding.rvBackgrounds.smoothScrollToPosition(position)
                        viewModel.saveBGUrl(value)
                        Glide.with(requireContext()).load(value)
                            .into(cvMainImage)
                    }
                },
                currentPosition == localImagesPosition,
                {
                    lasturl = null
                    openGalleryToSelectImage()
                }
                )
            adapter = backgroundsAdapter
        }
    }
}
