/*
 * Hosts the cover editor. On launch it reads the background image, media list, rounded flag, size
 * ratio and frame ratio from the intent, waits until the edit area has been measured, sizes the
 * cover frame and loads the background with Glide. Once the background is ready, addLayouts turns
 * each media item into either a downloaded image sticker (a StickerImageView in rlMain) or a text
 * sticker on the shared stickerView. Editing runs on two pieces of current state: mstickerview for
 * the image sticker and msticker for the text sticker, and the public setters act only on those.
 * Fragments in parentFramelayout are swapped through addFrag, and saving renders mainStickerView
 * or mainviewRelative to a bitmap.
 */
package com.cynerel.cover.ui.editor

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Layout
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cynerel.cover.R
import com.cynerel.cover.custom.sticker_classes.sticker_imageview.StickerImageView
import com.cynerel.cover.custom.sticker_classes.sticker_textview.Sticker
import com.cynerel.cover.custom.sticker_classes.sticker_textview.StickerViewText
import com.cynerel.cover.custom.sticker_classes.sticker_textview.TextSticker
import com.cynerel.cover.custom.view.PinchImageView
import com.cynerel.cover.data.model.EditorMediaType
import com.cynerel.cover.data.model.MediaModel
import com.cynerel.cover.databinding.ActivityEditScreenBinding
import com.cynerel.cover.ui.dialogs.BubbleInputDialog
import com.cynerel.cover.ui.dialogs.RatingFragment
import com.cynerel.cover.ui.dialogs.SaveCoverDialog
import com.cynerel.cover.ui.fragments.EditMainFragment
import com.cynerel.cover.ui.fragments.EditOptionFragment
import com.cynerel.cover.ui.fragments.edit_screen.TextFragment
import com.cynerel.cover.utils.ApiConstants
import com.cynerel.cover.utils.AppNavigatorUtil
import com.cynerel.cover.utils.FileUtil
import com.cynerel.cover.utils.createBitmap
import com.cynerel.cover.utils.notifySystemGallery
import com.cynerel.cover.utils.saveImageToGallery
import com.cynerel.cover.utils.showToast
import com.cynerel.cover.utils.networkutils.NetworkUtils
import com.theartofdev.edmodo.cropper.CropImage
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.URL

@AndroidEntryPoint(AppCompatActivity::class)
class EditorActivity : Hilt_EditorActivity() {

    /**
     * Background size in pixels, worked out by loadView from sizeRatio and the measured edit area;
     * it sets the frame size only when the cover is not rounded.
     */
    private var calculatedheight = 0
    private var calculatedwidth = 0

    /**
     * Measured size of editviewRelative, filled in by the first global layout in initView before
     * loadView runs.
     */
    private var editviewheight = 0
    private var editviewwidth = 0

    /**
     * Set to 1 by an image sticker's delete click; onEdit then removes the view instead of editing
     * it and clears the flag 100 ms later.
     */
    private var deletecheck = 0

    /**
     * Current text sticker, set when a text sticker is added, touched down or double tapped; the
     * text setters and the bubble dialog callback act on it only when it is a TextSticker.
     */
    var msticker: Sticker? = null
    /**
     * Current image sticker; editSticker and clearEdit switch its edit state, and the image
     * setters act on it, doing nothing while it is null.
     */
    private var mstickerview: StickerImageView? = null

    /**
     * Text sticker most recently built by addTextView, which is the only place that assigns it.
     */
    private lateinit var mainsticker: TextSticker
    /**
     * Pinch-zoom image inside the frame container; created only by addZoomImageView, which runs
     * from addFrame on the non-rounded path, and given the cropped image in onActivityResult.
     */
    private lateinit var zoomview: PinchImageView
    /**
     * Frame size in dp, set by loadView and turned back into pixels with convertHeightWidth.
     */
    private var frameHeightDp = 0F


    /**
     * Black container for the photo slot, created by addFrame inside mainviewRelative; it holds
     * addimageLinear and zoomview.
     */
    private lateinit var relativeLayout: RelativeLayout
    private var frameWidthDp = 0F

    /**
     * Created in initView, which has to run before showRatingDialog.
     */
    private lateinit var ratingDialog: RatingFragment
    private var frameratio: String? = null
    /**
     * Text input dialog for text stickers, created in initTextSticker; its callback applies the
     * typed text to msticker.
     */
    private var mBubbleInputDialog: BubbleInputDialog? = null

    /**
     * When true, touching a text sticker keeps the current fragment instead of showing
     * TextFragment; manageEditOption sets it, and deleting a text sticker or an image sticker's
     * onEdit clears it.
     */
    private var editcheck = false
    /**
     * Prefill for the bubble dialog; a double tap replaces it with the sticker's text, and each
     * completed entry replaces it again.
     */
    var lasttext = "Double tap to edit"

    private var stickerView: StickerImageView? = null

    /**
     * True when the media list holds any TEXT item; addSticker then uses setLargeStickerBitmap
     * instead of setBitmap.
     */
    private var isLargeScale = false


    /**
     * Inflated on first access; onCreate touches it first through setContentView, so every later
     * use shares this one view tree.
     */
    val binding by lazy {
        ActivityEditScreenBinding.inflate(layoutInflater)
    }


    private val navigationUtil by lazy { AppNavigatorUtil(this) }
    /**
     * Offline, only the toast appears: the early return skips initView and initTextSticker, so no
     * background, media or text sticker setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(
                this,
                getString(R.string.error_message_no_internet),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            initView()
        }

        initTextSticker()

        Log.d(
            "DisplayMetrics1",
            resources.displayMetrics.widthPixels.toString() + " + " + resources.displayMetrics.heightPixels
        )
    }

    /**
     * Passed to SaveCoverDialog as its follow-up action; the isVisible check stops the rating
     * dialog from being shown again while it is already up.
     */
    fun showRatingDialog() {
        if (!ratingDialog.isVisible) {
            ratingDialog.show(supportFragmentManager, "RatingDialog")
        } else {
            Log.d("AppSettingDialogFragment", "Rating Dialog is already visible")
        }
    }

    /**
     * Sets up the shared text sticker view and links its touch events to fragment changes.
     * Touching a text sticker takes the image sticker out of edit and, unless editcheck is set,
     * shows TextFragment. Deleting a text sticker returns to EditMainFragment. Double tapping
     * opens the bubble dialog prefilled with the sticker's text.
     */
    private fun initTextSticker() {
        binding.stickerView.configDefaultIcons()
        binding.stickerView.setLocked(false)
        binding.stickerView.setConstrained(true)
        binding.stickerView.setOnStickerOperationListener(object :
            StickerViewText.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                msticker = sticker
                Log.d(TAG, "onStickerAdded")
            }

            override fun onStickerClicked(sticker: Sticker) {
                Log.i("sticker", "onStickerClicked")
            }

            override fun onStickerDeleted(sticker: Sticker) {
                editcheck = false
                addFrag(EditMainFragment.newInstance())
                Log.d(TAG, "onStickerDeleted")
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                Log.d(TAG, "onStickerDragFinished")
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
                clearEdit()
                msticker = sticker
                // Unlocks the text layer, which clearTextEdit locks after texts are added, on save
                // and when an image sticker is edited.
                binding.stickerView.setLocked(false)
                if (editcheck) {
                    Log.i(TAG, "true: ")
                } else {
                    Log.i(TAG, "false: ")
                    addFrag(TextFragment.newInstance())
                }
                Log.d(TAG, "onStickerTouchedDown")
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
                Log.d(TAG, "onStickerZoomFinished")
            }

            override fun onStickerFlipped(sticker: Sticker) {
                Log.d(TAG, "onStickerFlipped")
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {

                msticker = sticker
                // A non-text sticker leaves the previous lasttext as the prefill.
                if (sticker is TextSticker)
                    lasttext = "${sticker.text}"

                mBubbleInputDialog?.setBubbleTextView(lasttext)
                mBubbleInputDialog?.show()
            }
        })

        // onStickerDoubleTapped reaches the dialog only through ?., so a double tap before this
        // line only updates lasttext.
        mBubbleInputDialog = BubbleInputDialog(this)
        mBubbleInputDialog?.setCompleteCallBack(object : BubbleInputDialog.CompleteCallBack {
            override fun onComplete(text: String) {
                // Text from the dialog is applied only when the current sticker is a TextSticker;
                // otherwise it is dropped and lasttext stays as it was.
                if (msticker is TextSticker) {

                    // Measured at this sticker's own size and spacing, not the last added text's.
                    binding.textviewDummy.textSize = (msticker as TextSticker).maxTextSize
                    binding.textviewDummy.letterSpacing = (msticker as TextSticker).characterSpacing
                    binding.textviewDummy.text = text

                    // Setting the text triggers a new layout of textviewDummy. The listener waits
                    // for that layout so measuredWidth and measuredHeight match the new text, and
                    // it removes itself so that one entry updates the sticker once.
                    binding.textviewDummy.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.textviewDummy.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            val w = binding.textviewDummy.measuredWidth
                            val h = binding.textviewDummy.measuredHeight

                            // Transparent rectangle sized like the measured text
                            val shape = GradientDrawable()
                            shape.shape = GradientDrawable.RECTANGLE
                            shape.setColor(Color.TRANSPARENT)
                            shape.mutate()
                            shape.setSize(w, h)

                            // The drawable is swapped for one sized to the new text before
                            // resizeText, so the sticker's bounds follow the measured text.
                            val sticker = msticker as TextSticker
                            sticker.drawable = shape
                            lasttext = text
                            sticker.text = text
                            sticker.resizeText()
                            // The same sticker object is passed back to replace, and invalidate
                            // redraws it with its new text.
                            binding.stickerView.replace(sticker)
                            binding.stickerView.invalidate()
                        }
                    })
                }
            }
        })
    }

    /**
     * The bitmap is fetched on a background thread. The view is added and put into edit state at
     * once, before the image arrives. Progress is hidden and save is re-enabled once the download
     * has ended, whether or not a bitmap was decoded.
     */
    fun addSticker(logoimage: String, inEdit: Boolean) {
        // Each call creates a new StickerImageView, so every image sticker is its own child of
        // rlMain.
        val stickerView = StickerImageView(this)
        // The current sticker leaves edit mode before the new one takes its place.
        clearEdit()
        mstickerview = stickerView

        // The download runs on a plain worker thread. A failure in openStream lands in the outer
        // catch; a failure while decoding or setting the bitmap lands in the inner catch, and
        // finally closes the stream either way. The runOnUiThread block after both catches
        // therefore always runs.
        Thread {
            try {
                Log.d("ImageUrlZZ", logoimage)
                val inputStream = URL(logoimage).openStream()
                try {
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    Log.i("addSticker: ", bitmap.toString())
                    // decodeStream returns null for data it cannot decode, and then no bitmap is
                    // set on the sticker.
                    bitmap?.let {
                        if (isLargeScale) stickerView.setLargeStickerBitmap(it)
                        else stickerView.setBitmap(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            runOnUiThread {
                binding.cvProgress.visibility = View.GONE
                binding.saveImageview.isEnabled = true
            }
        }.start()

        // A delete click removes the view and returns to EditMainFragment. onEdit makes this
        // sticker the current one unless a delete click has just set deletecheck. onClick opens
        // EditOptionFragment with the sticker's current colour position, colour, opacity and
        // shadow, unless that fragment is already showing.
        stickerView.setOperationListener(object : StickerImageView.OperationListener {
            override fun onDeleteClick(stickerView: StickerImageView) {
                deletecheck = 1
                addFrag(EditMainFragment.newInstance())
                binding.rlMain.removeView(stickerView)
            }

            override fun onEdit(stickerView: StickerImageView) {
                Log.i("TAG", "onEdit: MOve")
                clearTextEdit()
                editcheck = false
                // deletecheck is 1 right after a delete click: the view is removed, and the flag
                // goes back to 0 after 100 ms so later edits work again.
                if (deletecheck == 0) {
                    editSticker(stickerView, true)
                } else {
                    addFrag(EditMainFragment.newInstance())

                    binding.rlMain.removeView(stickerView)
                    Handler().postDelayed({ deletecheck = 0 }, 100)
                }
            }

            override fun onTop(stickerView: StickerImageView) {}

            override fun onClick(stickerView: StickerImageView) {
                if (!EditOptionFragment.fragmentVisible)
                    addFrag(
                        EditOptionFragment.newInstance(
                            stickerView.imageColorPosition!!,
                            stickerView.imageColor,
                            stickerView.imageOpacity,
                            stickerView.shadow
                        )
                    )
            }

        })
        // MATCH_PARENT makes the sticker cover all of rlMain; because it is added last, it draws
        // above the earlier stickers.
        val params =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.rlMain.addView(stickerView, params)
        // With inEdit false, as when called from addLayouts, the sticker becomes current but shows
        // no edit state.
        editSticker(stickerView, inEdit)
    }

    /**
     * Unlike addSticker, this always uses setBitmap, whatever isLargeScale holds, and it catches
     * only IOException. Progress is hidden and save is re-enabled once the download has ended.
     */
    fun addStickerFromFragment(logoimage: String, inEdit: Boolean) {
        val stickerView = StickerImageView(this)
        // The current sticker leaves edit mode before the new one takes its place.
        clearEdit()
        mstickerview = stickerView

        // use closes the stream even when decoding throws; the UI block below runs after the
        // catch.
        Thread {
            try {
                Log.d("ImageUrlZZ", logoimage)
                val bitmap = URL(logoimage).openStream().use { BitmapFactory.decodeStream(it) }
                Log.i("addSticker: ", bitmap.toString())
                stickerView.setBitmap(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            runOnUiThread {
                binding.cvProgress.visibility = View.GONE
                binding.saveImageview.isEnabled = true
            }
        }.start()

        // Same delete, edit and click handling as in addSticker.
        stickerView.setOperationListener(object : StickerImageView.OperationListener {
            override fun onDeleteClick(stickerView: StickerImageView) {
                deletecheck = 1
                addFrag(EditMainFragment.newInstance())
                binding.rlMain.removeView(stickerView)
            }

            override fun onEdit(stickerView: StickerImageView) {
                Log.i("TAG", "onEdit: MOve")
                clearTextEdit()
                editcheck = false
                if (deletecheck == 0) {
                    editSticker(stickerView, true)
                } else {
                    addFrag(EditMainFragment.newInstance())

                    binding.rlMain.removeView(stickerView)
                    Handler().postDelayed({ deletecheck = 0 }, 100)
                }
            }

            override fun onTop(stickerView: StickerImageView) {}

            override fun onClick(stickerView: StickerImageView) {
                if (!EditOptionFragment.fragmentVisible)
                    addFrag(
                        EditOptionFragment.newInstance(
                            stickerView.imageColorPosition!!,
                            stickerView.imageColor,
                            stickerView.imageOpacity,
                            stickerView.shadow
                        )
                    )
            }

        })
        val params =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.rlMain.addView(stickerView, params)
        editSticker(stickerView, inEdit)
    }

    /**
     * Only one image sticker is in edit mode at a time, because the previous current sticker is
     * switched off first.
     */
    fun editSticker(stickerView: StickerImageView, inEdit: Boolean) {
        // The old sticker is switched off before reassignment, so when stickerView is already
        // current it still ends in the requested inEdit state.
        mstickerview?.setInEdit(false)
        mstickerview = stickerView
        stickerView.setInEdit(inEdit)
    }

    /**
     * mstickerview stays set, so the image setters still act on the last sticker after it leaves
     * edit mode.
     */
    fun clearEdit() {
        mstickerview?.setInEdit(false)
    }

    /**
     * This and each image setter below forward to the current image sticker, then invalidate it so
     * it redraws; with no current sticker they do nothing.
     */
    fun setStickerColor(color: Int?, check: Int, position: Int) {
        mstickerview?.changeStickerColor(color, check, position)
        mstickerview?.invalidate()
    }

    fun changeOpacity(value: Int) {
        mstickerview?.changeOpacity(value)
        mstickerview?.invalidate()
    }

    fun changeShadow(xOffset: Int, yOffset: Int) {
        mstickerview?.changeShadow(xOffset, yOffset)
        mstickerview?.invalidate()
    }

    fun setRotation(angle: Float) {
        mstickerview?.rotate(angle)
        mstickerview?.invalidate()
    }

    /**
     * Clears the rotation that setRotation applied to the current sticker.
     */
    fun setDefaultRotation() {
        mstickerview?.clearRotation()
        mstickerview?.invalidate()
    }

    fun flipImage(sx: Float, sy: Float) {
        mstickerview?.flip(sx, sy)
        mstickerview?.invalidate()
    }

    /**
     * Clears the flip that flipImage applied to the current sticker.
     */
    fun setDefaultFlip() {
        mstickerview?.clearFlip()
        mstickerview?.invalidate()
    }

    private fun initView() {
        // Starts with EditMainFragment; addFrag commits it only when online, which onCreate has
        // just checked.
        addFrag(EditMainFragment.newInstance())
        ratingDialog = RatingFragment()

        val selectedCoverList = intent.getParcelableArrayListExtra<MediaModel>(EXTRA_KEY_LIST_MEDIA_MODEL)
        // A missing flag counts as rounded.
        val isRounded = intent.getBooleanExtra(EXTRA_KEY_IS_ROUNDED, true)


        // Copied into the companion object, so the value is shared by all EditorActivity instances
        // and outlives this one.
        isRoundedCheck = isRounded


        // The rating dialog's two actions are bound to navigationUtil's sendFeedbackMail and
        // openStoreRatings.
        ratingDialog.setActions(navigationUtil::sendFeedbackMail, navigationUtil::openStoreRatings)


        // A missing size ratio reads as 0f; loadView describes what that yields.
        val sizeRatio = intent.getFloatExtra(EXTRA_KEY_SIZE_RATIO, 0f)
        val frameratio = intent.getStringExtra(EXTRA_KEY_FRAME_RATIOS)
        val bgImage = intent.getStringExtra(EXTRA_KEY_BG_IMAGE)
        intent.getStringExtra(EXTRA_KEY_TEXT_DATA)

        // loadView needs the real size of the edit area, so it waits for the first global layout;
        // the listener removes itself so the cover is built once.
        binding.editviewRelative.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.editviewRelative.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    editviewwidth = binding.editviewRelative.measuredWidth
                    editviewheight = binding.editviewRelative.measuredHeight

                    loadView(bgImage, isRounded, sizeRatio, selectedCoverList, editviewwidth, editviewheight, frameratio)
                }
            })
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }


        // Before mainStickerView is captured, the image sticker leaves edit mode, the text layer
        // is locked, EditMainFragment is restored and the add-image prompt is set to GONE, so the
        // prompt is not in the bitmap. SaveCoverDialog gets showRatingDialog as its follow-up.
        binding.saveImageview.setOnClickListener {
            clearEdit()
            clearTextEdit()
            addFrag(EditMainFragment.newInstance())

            binding.addimageLinear.visibility = View.GONE

            val bitmap = binding.mainStickerView.createBitmap()
            SaveCoverDialog(this, bitmap, ::showRatingDialog).show()
        }
    }

    /**
     * Shows the add-image prompt again after the save button or a successful crop has hidden it.
     */
    fun addImageVisible() {
        binding.addimageLinear.visibility = View.VISIBLE
    }

    private fun loadView(
        bgImage: String?,
        isRounded: Boolean,
        sizeRatio: Float,
        selectedCoverList: ArrayList<MediaModel>?,
        editviewwidth: Int,
        editviewheight: Int,
        frameratio: String?
    ) {

        // Save stays disabled until a Glide callback, the end of a sticker download or addTextView
        // enables it again.
        binding.saveImageview.isEnabled = false

        // The background keeps the ratio sizeRatio = height / width inside the edit area. With
        // sizeRatio 0.5 and a 1080 px wide area, the result is 1080 x 540. With sizeRatio 1.5 and
        // an 800 px high area, the result is 533 x 800. A missing extra gives 0, which yields a
        // height of 0.
        if (sizeRatio < 1.0) {
            calculatedwidth = editviewwidth
            calculatedheight = (editviewwidth * sizeRatio).toInt()
        } else if (sizeRatio > 1.0) {
            calculatedwidth = (editviewheight / sizeRatio).toInt()
            calculatedheight = editviewheight
        } else {
            calculatedwidth = editviewwidth
            calculatedheight = editviewheight
        }

        val frameviewwidth: Int
        val frameviewheight: Int

        if (isRounded) {
            // The dimension is divided by density here and multiplied back by convertHeightWidth,
            // so the frame returns to about its pixel size, truncated. At density 3, a 750 px
            // dimension becomes 250, then 750 px. In this branch the frame is a fixed square, and
            // sizeRatio and calculatedwidth are not used.
            frameWidthDp = resources.getDimension(R.dimen._250sdp) / resources.displayMetrics.density
            frameHeightDp = resources.getDimension(R.dimen._250sdp) / resources.displayMetrics.density

            // Corner inset: 15sdp is divided by density, truncated and then used as pixels of
            // padding. For example, 45 px at density 3 gives 15 px on each side.
            val radius = (resources.getDimension(R.dimen._15sdp) / resources.displayMetrics.density).toInt()

            binding.rvMainimage.visibility = View.GONE
            binding.cvMainimage.visibility = View.VISIBLE
            binding.addimageLinear.visibility = View.GONE

            frameviewwidth = convertHeightWidth(frameWidthDp)
            frameviewheight = convertHeightWidth(frameHeightDp)

            binding.mainviewRelative.let {
                val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = frameviewwidth
                layoutParams.height = frameviewheight
                it.layoutParams = layoutParams

                it.setPadding(radius, radius, radius, radius)
            }

            // The background goes into cvMainimage; both callbacks return false, so Glide still
            // shows the image or the error in the target.
            Glide.with(this)
                .load(bgImage)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.cvProgress.visibility = View.GONE
                        binding.saveImageview.isEnabled = true
                        Log.d("Glide Error", "${e?.message}")
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.cvMainimage.visibility = View.VISIBLE

                        Log.i("addLayout", "mediamodel - $selectedCoverList")

                        // Media layouts are built only after the background is ready and only when
                        // the list has items; an empty or null list ends loading here.
                        if (selectedCoverList?.isNotEmpty() == true) {
                            addLayouts(selectedCoverList, frameviewwidth, frameviewheight)
                        } else {
                            Log.e("onResourceReady", "Media Model is empty")
                            binding.cvProgress.visibility = View.GONE
                            binding.saveImageview.isEnabled = true
                        }
                        return false
                    }
                }).into(binding.cvMainimage)

        } else {
            showToast("Load not rounded")

            // Non-rounded: the frame takes the size derived from sizeRatio. The dp round trip
            // gives back about the same pixel size; at density 2, 533 px becomes 266.5 dp and then
            // 533 px again.
            frameWidthDp = calculatedwidth / resources.displayMetrics.density
            frameHeightDp = calculatedheight / resources.displayMetrics.density

            binding.cvMainimage.visibility = View.GONE
            binding.rvMainimage.visibility = View.VISIBLE

            frameviewwidth = convertHeightWidth(frameWidthDp)
            frameviewheight = convertHeightWidth(frameHeightDp)

            binding.mainviewRelative.let {
                val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = frameviewwidth
                layoutParams.height = frameviewheight
                it.layoutParams = layoutParams // Apply the modified layout parameters
            }

            binding.roundcornerlayout.setCornerRadius(0f)

            // The progress card is hidden at once on this path, before the background has loaded.
            binding.cvProgress.visibility = View.GONE

            Glide.with(this)
                .load(bgImage)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.cvProgress.visibility = View.GONE
                        binding.saveImageview.isEnabled = true
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Stickers are laid out first, then addFrame inserts the black photo
                        // container at index 0 of mainviewRelative.
                        addLayouts(selectedCoverList, frameviewwidth, frameviewheight)

                        addFrame(frameviewwidth, frameviewheight, frameratio)
                        return false
                    }
                })
                .into(binding.rvMainimage)
        }


    }

    /**
     * Places the photo slot inside the cover. getAxisXYFrame supplies x, y, width and height
     * factors, which are multiplied by the frame's pixel size. With a 1000 x 800 frame and factors
     * 0.25, 0.1, 0.5 and 0.6, the slot is 500 x 480 px at (250, 80). The size passes through dp
     * and back through convertHeightWidth, which can drop a pixel when it truncates.
     */
    private fun addFrame(
        frameviewwidth: Int,
        frameviewheight: Int,
        frameratio: String?
    ) {
        val frameXYWH = ApiConstants.getAxisXYFrame(frameratio!!)

        val frameX = frameXYWH[0]
        val frameY = frameXYWH[1]
        val frameW = frameXYWH[2]
        val frameH = frameXYWH[3]
        val frameRealWidth = (frameviewwidth * frameW).toInt()
        val frameRealHeight = (frameviewheight * frameH).toInt()
        val frameRealWidthDp = frameRealWidth / resources.displayMetrics.density
        val frameRealHeightDp = frameRealHeight / resources.displayMetrics.density
        Log.i(
            TAG,
            "addFrame: $frameRealWidth $frameviewwidth $frameviewheight"
        )
        relativeLayout = RelativeLayout(this)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        layoutParams.width = convertHeightWidth(frameRealWidthDp)
        layoutParams.height = convertHeightWidth(frameRealHeightDp)

        relativeLayout.setBackgroundColor(Color.BLACK)
        val frameLeft = (frameviewwidth * frameX).toInt()
        val frameTop = (frameviewheight * frameY).toInt()
        relativeLayout.x = frameLeft.toFloat()
        relativeLayout.y = frameTop.toFloat()
        // Index 0 puts the container first among mainviewRelative's children, so it draws under
        // the others.
        binding.mainviewRelative.addView(relativeLayout, 0, layoutParams)
        addImageView()
    }


    private fun addImageView() {
        binding.addimageLinear.visibility = View.VISIBLE

        // A view can have only one parent, so addimageLinear is detached from roundcornerlayout
        // before it moves into the container; addView would throw otherwise.
        binding.roundcornerlayout.removeView(binding.addimageLinear)

        relativeLayout.addView(binding.addimageLinear)

        // zoomview is added after the prompt, so it sits above the prompt in the container; a
        // click on either one opens the cropper.
        addZoomImageView()
        binding.addimageLinear.setOnClickListener {
            openGalleryForImages()
        }
    }

    private fun addZoomImageView() {
        zoomview = PinchImageView(this)
        // FIT_XY stretches the chosen image to the view's bounds, ignoring its aspect ratio.
        zoomview.scaleType = ImageView.ScaleType.FIT_XY
        relativeLayout.addView(zoomview)
        zoomview.setOnClickListener {
            openGalleryForImages()
        }
    }

    private fun openGalleryForImages() {
        // Starts the image cropper for this activity; its result arrives in onActivityResult with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity().start(this)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only cropper results are handled here. On success the prompt is hidden, and the cropped
        // image goes into cvMainimage through Glide and into zoomview.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri
                binding.addimageLinear.visibility = View.GONE

                Glide.with(this)
                    .load(resultUri.path)
                    .into(binding.cvMainimage)


                // zoomview exists only after addFrame has run.
                zoomview.setImageURI(resultUri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error : Exception? = result.error
            }
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates; 250 dp at density 3 gives 750
     * px.
     */
    private fun convertHeightWidth(valueInDp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            valueInDp,
            resources.displayMetrics
        ).toInt()
    }


    /**
     * Multiplies textSize by frameWidth and divides by a factor that rises by band: none below
     * 0.12, 1.05 below 0.14, 1.08 below 0.16, 1.1 below 0.18, 1.2 below 0.22 and 1.7 from 0.22 up.
     * For example, 0.15 with a 1000 px frame gives 150 / 1.08 ≈ 138.9.
     */
    private fun getFinalTextSize(frameWidth: Float, textSize: Float): Float{
        if(textSize<0.12){
            return textSize*frameWidth
        }else if(textSize<0.14){
            return (textSize*frameWidth)/1.05f
        }else if(textSize<0.16){
            return (textSize*frameWidth)/1.08f
        }else if(textSize<0.18){
            return (textSize*frameWidth)/1.1f
        }else if((textSize<0.2) || (textSize<0.22)){
            return (textSize*frameWidth)/1.2f
        }else {
            return (textSize*frameWidth)/1.7f
        }
    }

    /**
     * Turns the media list into stickers in list order. Each STICKER item with a logo URL starts
     * an image download, and each TEXT item is measured and queued as a text sticker. Image
     * stickers therefore appear as their downloads finish, and text stickers appear after the next
     * layout pass.
     */
    private fun addLayouts(
        selectedCoverList: ArrayList<MediaModel>?,
        frameviewwidth: Int,
        frameviewheight: Int
    ) {

        // Set before the loop, so every image sticker added in this pass uses the same bitmap
        // mode.
        isLargeScale = hasTextItem(selectedCoverList!!)

        Log.i("addLayout", "mediamodel - $selectedCoverList")

        val itemSize = selectedCoverList.size
        for (i in 0 until itemSize) {
            val mediaData = selectedCoverList[i]

            if (mediaData.mediaType == EditorMediaType.STICKER) {
                val stickerURL = mediaData.sticker?.logoImage
                stickerURL?.let {
                    addSticker(it, false)
                }
            } else if (mediaData.mediaType == EditorMediaType.TEXT) {
                // getAxisXY turns the item's center into the x and y values passed on as sideX and
                // sideY.
                val coordinates = ApiConstants.getAxisXY(mediaData.center!!)
                val sideX = coordinates[0]
                val sideY = coordinates[1]
                val textData = mediaData.textData?.text.orEmpty()
                val a = mediaData.textData?.textColor?.alpha
                val r = mediaData.textData?.textColor?.red
                val g = mediaData.textData?.textColor?.green
                val b = mediaData.textData?.textColor?.blue
                Log.d("AddLayouts", "" + mediaData.textData?.textColor)
                // The colour is rebuilt from its alpha, red, green and blue parts.
                val textColor = Color.argb(a!!, r!!, g!!, b!!)
                Log.i("testEditor","text color $textColor r $r, blue $b, green $g")
                val textSpacing = mediaData.textData?.characterSpacing
                val size = mediaData.textData?.fontSize
                // Integer arithmetic: a 750 px wide frame gives (750 + 750) / 9 = 166, dropping
                // the fraction. A fontSize of 0.2 then gives a text size of 33.2, which addText
                // applies in sp.
                val frameTextSizeMultiplier = (frameviewwidth + frameviewwidth)/9
                val textSize = frameTextSizeMultiplier * size!!
                Log.d("TextSize","textsize - $size, final - $textSize, frame - $frameviewwidth")
                val fontName = mediaData.textData?.fontName

                addText(
                    textData,
                    determinePosition(sideX,sideY),
                    sideX,
                    sideY,
                    textColor,
                    textSpacing,
                    textSize,
                    fontName
                )
                // Locks the text layer after each added text.
                clearTextEdit()


            }
        }

    }

    /**
     * Scans the whole list; returns true when at least one item is TEXT and false for an empty
     * list.
     */
    private fun hasTextItem(selectedCoverList: ArrayList<MediaModel>) : Boolean {
        var found = false
        selectedCoverList.forEach {
            if (it.mediaType == EditorMediaType.TEXT) found = true
        }
        return found
    }


    /**
     * Resolves a typeface in three steps. It first loads fontName as an asset path. If that
     * throws, it looks for a file in internal storage whose name without extension equals
     * fontName, and the last match wins. If nothing was found, it uses the default asset font. A
     * successful asset load skips the storage scan.
     */
    private fun getFontByName(fontName: String): Typeface {
        var typeface: Typeface? = null
        try {
            typeface = Typeface.createFromAsset(assets, fontName)
        } catch (e: Exception) {
            val files = FileUtil.getFontsFromInternalStorage(this)
            files?.forEach {
                if (it.nameWithoutExtension == fontName) typeface = Typeface.createFromFile(it)
            }
        }

        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, defaultfont)
        }

        return typeface!!
    }


    /**
     * Asset path of the fallback typeface used by getFontByName.
     */
    val defaultfont: String = "fonts/font_2.ttf"

    /**
     * Returns false when the cover could not be saved.
     */
    fun saveCover(): Boolean {
        // If getNewFile returns null, the method returns false without capturing anything.
        val imageFile = FileUtil.getNewFile(this, "Covers")
        return imageFile?.let {
            // whiteBg is hidden while mainviewRelative is rendered, so it is left out of the saved
            // image, and it is shown again right after; INVISIBLE keeps the layout unchanged
            // during the capture.
            binding.whiteBg.visibility = View.INVISIBLE
            // The gallery is notified only when saveImageToGallery returns a file.
            val saved = saveImageToGallery(it, binding.mainviewRelative.createBitmap())?.also { file -> notifySystemGallery(file) }
            binding.whiteBg.visibility = View.VISIBLE
            saved != null
        } ?: false
    }

    fun addText(
        text: String,
        position: Int,
        sideX: Float,
        sideY: Float,
        color: Int,
        textspacing: Float?,
        textsize: Float?,
        fontName: String?
    ) {
        Log.d("AddTexxt","" + textsize +", "+ sideX + ", " + sideY)

        binding.textviewDummy.text = text
        // textsize is applied in sp; both it and textspacing must be non-null here.
        binding.textviewDummy.textSize = textsize!!
        binding.textviewDummy.letterSpacing = textspacing!!

        // The text is measured at once, so texts added one after another each get their own
        // size. The sticker is added after the next layout. The listener removes itself so that
        // each call adds exactly one text sticker.
        binding.textviewDummy.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val w = binding.textviewDummy.measuredWidth
        val h = binding.textviewDummy.measuredHeight
        binding.textviewDummy.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.textviewDummy.viewTreeObserver.removeOnGlobalLayoutListener(this)

                Log.d("onGlobalLayout","w - $w, h- $w")
                addTextView(w, h, text, color, textspacing, position, sideX, sideY, textsize, fontName)
            }
        })
    }




    /**
     * Builds one text sticker. A transparent drawable the size of the measured text gives it its
     * bounds; then font, text, colour, spacing, centred alignment and a size range are set. The
     * sticker is positioned with setStickerPosition, sized by resizeText and finally added to
     * stickerView.
     */
    private fun addTextView(
        w: Int,
        h: Int,
        text: String,
        color: Int,
        textspacing: Float,
        position: Int,
        sideX: Float, //x coordinate
        sideY: Float, //y coordinate
        textsize: Float,
        fontName: String?
    ) {
        mainsticker = TextSticker(this)

        // Transparent rectangle sized like the measured text
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(Color.TRANSPARENT)
        shape.mutate()
        shape.setSize(w, h)
        mainsticker.drawable = shape
        Log.d("ADDText","$w $h")

        // Without a font name, the sticker keeps its default typeface.
        if(fontName != null){
            val font = getFontByName(fontName)
            mainsticker.setTypeface(font)
        }

        mainsticker.text = text
        mainsticker.setMainTextColor(color)
        mainsticker.setCharacterSpacing(textspacing)
        // The text may shrink to two thirds of the requested size; 33 gives a minimum of 22.
        mainsticker.setMinTextSize(textsize / 1.5f)
        mainsticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
        mainsticker.setMaxTextSize(textsize)

        Log.d("addTextView","position - $position, sideX - $sideX, sideY - $sideY")
        binding.stickerView.setStickerPosition(mainsticker,position,sideX,sideY)

        mainsticker.resizeText()

        binding.stickerView.addSticker(mainsticker)

        // Each added text re-enables saving.
        binding.saveImageview.isEnabled = true

    }


    /**
     * This and the text setters below change the current sticker only when it is a TextSticker.
     * Each runs resizeText so the bounds fit the new look, passes the sticker back to
     * stickerView.replace and invalidates to redraw. With any other current sticker they do
     * nothing.
     */
    fun setShadow(xOffset: Int, yOffset: Int) {
        if (msticker is TextSticker) {
            (msticker as TextSticker).setShadow(xOffset, yOffset)
            if (msticker is TextSticker) {
                val sticker = msticker as TextSticker
                sticker.resizeText()
                binding.stickerView.replace(sticker)
                binding.stickerView.invalidate()
            }
        }
    }


    fun setStrokeColor(color: Int, width: Float) {
        if (msticker is TextSticker) {
            (msticker as TextSticker).setTextStrokeColorValue(color, width)
            if (msticker is TextSticker) {
                val sticker = msticker as TextSticker
                sticker.resizeText()
                binding.stickerView.replace(sticker)
                binding.stickerView.invalidate()
            }
        }
    }

    fun setStrokeWidth(width: Float) {
        if (msticker is TextSticker) {
            (msticker as TextSticker).setTextStrokeWidthValue(width)
            if (msticker is TextSticker) {
                val sticker = msticker as TextSticker
                sticker.resizeText()
                binding.stickerView.replace(sticker)
                binding.stickerView.invalidate()
            }
        }
    }

    fun setTextColor(color: Int) {
        if (msticker is TextSticker) {
            (msticker as TextSticker).setMainTextColor(color)
            if (msticker is TextSticker) {
                val sticker = msticker as TextSticker
                sticker.resizeText()
                binding.stickerView.replace(sticker)
                binding.stickerView.invalidate()
            }
        }
    }

    /**
     * Repositions the current text sticker with the given position constant at 0.5, 0.5 instead of
     * its own coordinates.
     */
    fun setAlignment(position: Int) {
        if (msticker is TextSticker) {
            binding.stickerView.setStickerPosition(msticker as TextSticker, position, 0.5f, 0.5f)
            if (msticker is TextSticker) {
                val sticker = msticker as TextSticker
                sticker.resizeText()
                binding.stickerView.replace(sticker)
                binding.stickerView.invalidate()
            }
        }
    }

    /**
     * font must name a file in the assets' fonts folder. createFromAsset throws if the asset is
     * missing, and there is no fallback here, unlike getFontByName.
     */
    fun setFont(font: String) {
        if (msticker is TextSticker) {
            val typeface = Typeface.createFromAsset(assets, "fonts/$font")
            (msticker as TextSticker).setTypeface(typeface)
            if (msticker is TextSticker) {
                val sticker = msticker as TextSticker
                sticker.resizeText()
                binding.stickerView.replace(sticker)
                binding.stickerView.invalidate()
            }
        }
    }

    fun manageEditOption(check: Boolean) {
        editcheck = check
    }

    /**
     * Locks the text layer; called after each added text, on save and when an image sticker enters
     * onEdit.
     */
    fun clearTextEdit() {
        binding.stickerView.setLocked(true)
    }

    fun textEdit() {
        binding.stickerView.setLocked(false)
    }
    /**
     * Replaces whatever fragment is in parentFramelayout. Offline, it shows a toast, makes the
     * progress card INVISIBLE and leaves the current fragment in place.
     */
    fun addFrag(fragment: Fragment) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(
                this,
                getString(R.string.error_message_no_internet),
                Toast.LENGTH_SHORT
            ).show()
            binding.cvProgress.visibility = View.INVISIBLE
            return
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.parentFramelayout, fragment)
                .commit()
        }
    }

    /**
     * Back goes through FileUtil.exitDialog, which receives finish and an empty action, instead of
     * closing the screen at once.
     */
    override fun onBackPressed() {
        FileUtil.exitDialog(
            "Are you sure?",
            "Your current Progress will be lost.",
            this,
            layoutInflater,
            ::finish,
            {}
        )
    }

    /**
     * Ignores its arguments and always returns Sticker.POSITION_TOP, so every text from addLayouts
     * is placed with that position.
     */
    private fun determinePosition(sideX:Float, sideY: Float): Int
    {
        return Sticker.POSITION_TOP
    }

    /**
     * Intent extra keys read in initView; the starting side must put its values under these same
     * keys.
     */
    companion object {
        private const val TAG = "BubbleTextView"
        internal const val EXTRA_KEY_BG_IMAGE = "bgimg"
        internal const val EXTRA_KEY_FRAME_RATIOS = "frameratios"
        internal const val EXTRA_KEY_LIST_MEDIA_MODEL = "mediamodellist"
        internal const val EXTRA_KEY_IS_ROUNDED = "isrounded"
        internal const val EXTRA_KEY_SIZE_RATIO = "sizeratio"
        internal const val EXTRA_KEY_TEXT_DATA = "textData"
        internal const val KEY_CONTENT_TYPE = "content_type"
        /**
         * Shared by every instance; initView overwrites it with the intent's rounded flag.
         */
        var isRoundedCheck = true
    }
}
