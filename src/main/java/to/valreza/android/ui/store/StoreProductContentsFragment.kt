/*
 * Shows one store product's details as a single scrolling list built from four section adapters
 * (cover, title, rating, file listing) merged into a GroupedListAdapter. Product and author
 * LiveData are joined and handed out to those adapters. Rating changes and file taps go back to
 * the view model along with the product id read from the navigation args in onCreate. Scroll
 * position drives a view-model flag that toggles the toolbar title, and two loading flags hide the
 * list. Back press, toolbar navigation and a denied permission all leave through popBackOrFinish.
 */
package to.valreza.android.ui.store

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.databinding.StoreProductContentsBinding
import to.valreza.android.R
import to.valreza.android.model.ProductAttachmentsDownload
import to.valreza.android.model.ProductCoverMedia
import to.valreza.android.model.ProductInfo
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.Log
import to.valreza.android.utils.PermissionUtils
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.TextBannerView
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.GroupedListAdapter
import to.valreza.android.utils.getTag

class StoreProductContentsFragment : Fragment() {

    companion object {
        const val TAG = "StoreProductContents"
    }

    private lateinit var sharedViewModel: StoreViewModel
    private var _binding: StoreProductContentsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every view access has to happen from
     * onCreateView onward.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreate from the navigation args; the rating and download callbacks read it
     * later and depend on that having run first.
     */
    private lateinit var productId: String

    private val args by navArgs<StoreProductContentsFragmentArgs>()
    private val viewModel by viewModels<StoreProductContentsViewModel> {
        StoreProductContentsViewModelFactory(this)
    }

    /**
     * Registered while the fragment is constructed, since the Activity Result API requires
     * registration before the fragment is created. A denied result leaves the screen through
     * popBackOrFinish.
     */
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        PermissionUtils.launchPermissionDialog(
            requireActivity(), permissions, onCancelled = { popBackOrFinish() }
        )
    }

    /**
     * Uses binding and viewLifecycleOwner, so it must run after onCreateView; onViewCreated calls
     * it. The adapters are local, so only the observers set up here can reach them.
     */
    private fun setUpAdapters() {
        val coverAdapter = StoreProductContentsCoverAdapter(this)
        val titleAdapter = StoreProductContentsTitleAdapter(this, object :
                AuthorClickListener {
            override fun onAuthorClick(authorUid: String) {
                InAppEventTracker.track {
                    storeProductContentsClickedAuthorProfile()
                }
                openAuthorProfile(authorUid)
            }

        })
        val ratingAdapter =
            StoreProductContentsRatingAdapter(this, object :
                RatingListener {
                override fun onRatingChanged(rating: Int) {
                    viewModel.onRatingChanged(rating, productId)
                }
            })
        val fileListingAdapter = StoreProductContentsFileListingAdapter(this, object :
            FileAttachmentClickListener {
            override fun onItemClick(item: ProductAttachmentsDownload) {
                Log.debug(this.getTag(), "download: ${item.filename}")
                InAppEventTracker.track {
                    eventFactory.storeProductContents(isRepositoryFlagEnabled, productId)
                }
                viewModel.downloadFile(requireContext(), item)
            }
        })
        // The sections appear in this list order: cover, title, rating, then files.
        val adapter = GroupedListAdapter(
            listOf(
                coverAdapter,
                titleAdapter,
                ratingAdapter,
                fileListingAdapter
            )
        )
        binding.productItemView.adapter = adapter

        binding.productItemView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // The last visible position is compared with 2. A value of 3 or more sets the title
                // flag to true, and 0 to 2 sets it to false.
                viewModel.setShowTitle(lastVisibleItemPosition>2)

            }
        })
        viewModel.showTitleData.observe(viewLifecycleOwner) { showTitle ->
            binding.toolbarTitle.visibility = if (showTitle)
                View.VISIBLE
            else
                View.GONE
        }

        // Fires whenever either source changes, so each branch null-checks its own part. The title
        // section is filled only once both the product and the author are present.
        ValrezaTransformations.joinLiveData(viewModel.productData, viewModel._profile)
            .observe(viewLifecycleOwner) { pair ->
                val product = pair.first
                val author = pair.second
                product?.let {
                    binding.toolbarTitle.text = it.title
                }
                product?.coverMedia?.let {
                    // Cover entries are reduced to their URLs before submission; for example, two
                    // cover media give a two-element URL list.
                    val list: List<ProductCoverMedia> = it
                    val urlList = list.map { coverMedia ->
                        coverMedia.url
                    }
                    coverAdapter.submitList(urlList)
                }
                product?.let {
                    if (author != null) {
                        titleAdapter.productInfo =
                            ProductInfo(it.title, author)
                    }
                }
                product?.purchasedProductInfo?.let {
                    // A purchased product with no rating is shown as 0.
                    ratingAdapter.setRating(it.rating ?: 0)
                }
                product?.attachmentsDownload?.let {
                    fileListingAdapter.submitList(it)
                }
            }
        // Each download event shows a short toast, and the event's value is not read.
        viewModel.downloadEventData.observe(viewLifecycleOwner) {
            Toaster.makeToastFromContextText(
                requireContext(),
                getString(R.string.store_product_contents_toast_starting_download),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openAuthorProfile(authorUid: String) {
        val intentUtils = IntentUtils.getInstance()
        requireContext().startActivity(
            intentUtils.getPostListIntent(requireContext(), authorUid)
        )
    }

    /**
     * When s0 on the nav controller returns false, the hosting activity is finished instead.
     */
    private fun popBackOrFinish() {
        if (!findNavController().popBackStack()) requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InAppEventTracker.track {
            storeProductContentsCreate()
        }
        // Set before any view exists, so every later callback sees a value.
        productId = args.productId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = StoreProductContentsBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Scoped to the activity, so this is the same instance other fragments of that activity
        // get from ViewModelProvider.
        sharedViewModel = ViewModelProvider(requireActivity())[StoreViewModel::class.java]
        // Tied to viewLifecycleOwner, so the callback is dropped along with the view and is not
        // added again for an old view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            popBackOrFinish()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            popBackOrFinish()
        }
        // Show the list only while neither loading flag is set
        ValrezaTransformations.joinLiveData(viewModel.loadingData, viewModel.ratingLoadingData)
            .observe(viewLifecycleOwner) { pair ->
                val isLoading = pair.first
                val isRatingLoading = pair.second
                // Either flag alone hides the list; for example, loading false with rating loading
                // true still gives GONE.
                binding.productItemView.visibility = if (isLoading || isRatingLoading)
                    View.GONE
                else
                    View.VISIBLE
            }

        viewModel.ratingResultData.observe(viewLifecycleOwner) {
            when {
                // The pair's first value picks a snackbar when true and a text banner when false;
                // the second value is the message shown in either case.
                it.first -> SnackBarView.create(binding.root, it.second).show()
                else -> TextBannerView.create(binding.root, it.second).show()
            }
        }

        setUpAdapters()

        val requiredPermissions = arrayListOf<String>()
        // WRITE_EXTERNAL_STORAGE is added only on API 28 and below, so on newer versions the array
        // passed to the launcher is empty.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Runs on every onViewCreated, so the request repeats each time the view is recreated.
        permissionRequestLauncher.launch(requiredPermissions.toTypedArray())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
