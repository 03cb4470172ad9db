/*
 * Backs an editor screen by publishing lists and settings through LiveData that UI observers read
 * via read-only getters. Background lists come from two routes: position 0 reads image paths from
 * the device's MediaStore on an IO coroutine, and any other position builds URLs from
 * ApiConstants, as shape and sticker lists always do. Color lists are parsed from JSON asset files
 * with one lazily created Gson. The remaining members pair each editor setting (color, opacity,
 * axis offsets, rotation, flip, stroke, alignment) with a setter that replaces the stored value.
 * Every setter writes `.value`, so callers must be on the main thread.
 */
package com.cynerel.cover.ui

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.data.model.classes.FlipDataModel
import com.cynerel.cover.data.model.classes.HomeCategoryModel
import com.cynerel.cover.data.model.classes.SavedColorDataModel
import com.cynerel.cover.data.model.classes.SelectedColorDataModel
import com.cynerel.cover.data.source.remote.model.UniversalResult
import com.cynerel.cover.utils.ApiConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context is held for the ViewModel's whole life and is used for both the content resolver
 * query and asset reads.
 */
class MainViewModel(val context: Context) : ViewModel() {

    /**
     * Position 0 means the device gallery, which arrives asynchronously. Every other position
     * fills the list synchronously before this call returns.
     */
    fun fetchBgList(position: Int) {
        if (position == 0) getLocalImagesFromStorage()
        else getImagesFromAssets(position)
    }

    private fun getImagesFromAssets(position: Int) {
        val paths = ArrayList<String>()
        // A count of zero still publishes an empty list, so observers get a value either way.
        val count = ApiConstants.bgcategorycount[position]
        for (index in 0 until count) {
            val path = ApiConstants.getBgImageFullUrl(position, index)
            Log.d("getImagesFromAssets", "index = " + index + " , path - " + path)
            paths.add(path)
        }
        _bglist.value = paths
    }

    /**
     * viewModelScope launches on the main dispatcher, so the `_bglist` writes below run on the
     * main thread once the IO work in loadImagesFromStorage returns.
     */
    private fun getLocalImagesFromStorage() = viewModelScope.launch {
        val result = loadImagesFromStorage()
        if (result.isSuccess) {
            // The cast works because the success branch of loadImagesFromStorage returns the
            // ArrayList it built.
            _bglist.value = result.data as ArrayList<String>
        } else {
            // On failure the error text is logged and an empty list is still posted, so the
            // gallery view clears instead of keeping old paths.
            Log.e("Test", result.message)
            _bglist.value = arrayListOf()
        }
    }

    // Reads image paths from the device's MediaStore, stopping after IMAGES_PER_PAGE + 1 entries.
    private suspend fun loadImagesFromStorage(): UniversalResult<List<String>> = withContext(Dispatchers.IO) {
        try {
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val paths = ArrayList<String>()

            val projection = arrayOf(
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )

            // A null cursor makes !! throw, and a missing column makes getColumnIndexOrThrow
            // throw. The catch below turns either into a 401 result with an empty list. use closes
            // the cursor either way.
            context.contentResolver.query(
                collection, projection, null, null, null
            )!!.use { cursor ->
                val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val bucketDisplayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                // The size test runs before each add. At 19 paths it still passes and a 20th is
                // added, and at 20 it stops. moveToNext is evaluated first, so the cursor advances
                // one row past the last one kept.
                while (cursor.moveToNext() && paths.size <= IMAGES_PER_PAGE) {
                    paths.add(cursor.getString(pathColumn))
                }
            }
            // The message carries the count, for example "Total Images - 20" when the cap is
            // reached.
            return@withContext UniversalResult(200, "Total Images - " + paths.size, paths)
        } catch (e: Exception) {
            // If the exception has no message, toString turns the null into the text "null".
            return@withContext UniversalResult(401, e.message.toString(), emptyList<String>())
        }
    }

    /**
     * Works like the asset branch of the background list. Each index from 0 to count - 1 becomes
     * one URL for the chosen category.
     */
    fun fetchShapeList(position: Int) {
        val paths = ArrayList<String>()
        val count = ApiConstants.shapecategorycount[position]
        for (index in 0 until count) {
            paths.add(ApiConstants.getShapeImageFullUrl(position, index))
        }
        _shapelist.value = paths
    }

    fun fetchStickerList(position: Int) {
        val paths = ArrayList<String>()
        val count = ApiConstants.stickercategorycount[position]
        for (index in 0 until count) {
            paths.add(ApiConstants.getStickerImageFullUrl(position, index))
        }
        _stickerlist.value = paths
    }


    /**
     * Each list lives in a private mutable holder behind a read-only getter. Only this class's
     * methods can publish new values.
     */
    private val _bglist = MutableLiveData<ArrayList<String>>()
    val bglivedata: LiveData<ArrayList<String>> get() = _bglist

    private val _shapelist = MutableLiveData<ArrayList<String>>()
    val shapelivedata: LiveData<ArrayList<String>> get() = _shapelist

    private val _stickerlist = MutableLiveData<ArrayList<String>>()
    val stickerlivedata: LiveData<ArrayList<String>> get() = _stickerlist

    /**
     * Reads the whole asset file as text and parses it as a JSON array. A missing file or
     * malformed JSON throws to the caller, because nothing here catches it.
     */
    fun convertJsonToList(fileName: String): List<CustomColor> {
        val json = context.assets.open(fileName).bufferedReader().use { it.readText() }
        return gson.fromJson(json, Array<CustomColor>::class.java).toList()
    }

    private val _colorslist = MutableLiveData<List<CustomColor>>()
    val colorlivedata: LiveData<List<CustomColor>> get() = _colorslist
    /**
     * Runs the asset read and parse on the calling thread, which must be the main thread because
     * of the `.value` write.
     */
    fun fetchColorsList() {
        _colorslist.value = convertJsonToList("StickerColors.json")
    }

    private val _selectedcolordata = MutableLiveData<ArrayList<SelectedColorDataModel>>()
    val selectedcolordatalivedata: LiveData<ArrayList<SelectedColorDataModel>> get() = _selectedcolordata

    /**
     * Each call publishes a new one-element list rather than appending. Observers always see just
     * the latest position and color.
     */
    fun selectedColorData(color: Int?, position: Int) {
        val list = arrayListOf<SelectedColorDataModel>()
        list.add(SelectedColorDataModel(position, color))
        _selectedcolordata.value = list
    }

    private val _savecolordata = MutableLiveData<ArrayList<SavedColorDataModel>>()
    val savecolordatalivedata: LiveData<ArrayList<SavedColorDataModel>> get() = _savecolordata

    /**
     * The model is built with index first, then color, then position, which is a different order
     * from the parameters.
     */
    fun saveColorData(color: Int?, index: Int, position: Int) {
        val list = arrayListOf<SavedColorDataModel>()
        list.add(SavedColorDataModel(index, color, position))
        _savecolordata.value = list
    }

    private val _savebgurl = MutableLiveData<String>()
    val savebgurllivedata: LiveData<String> get() = _savebgurl

    fun saveBGUrl(url: String?) {
        // A null url throws NullPointerException here, before anything is published.
        _savebgurl.value = url!!
    }

    /**
     * Selected and saved values are kept in separate holders, so setting one never changes the
     * other.
     */
    private val _selectedopacityrange = MutableLiveData<Int>()
    val selectedopacitylivedata: LiveData<Int> get() = _selectedopacityrange

    fun selectedOpacityRange(index: Int) {
        _selectedopacityrange.value = index
    }

    private val _saveopacityrange = MutableLiveData<Int>()
    val saveopacitylivedata: LiveData<Int> get() = _saveopacityrange

    fun saveOpacityRange(index: Int) {
        _saveopacityrange.value = index
    }

    private val _selectedxaxisrange = MutableLiveData<Int>()
    val selectedxaxislivedata: LiveData<Int> get() = _selectedxaxisrange

    fun selectedXAxisRange(index: Int) {
        _selectedxaxisrange.value = index
    }

    private val _selectedyaxisrange = MutableLiveData<Int>()
    val selectedyaxislivedata: LiveData<Int> get() = _selectedyaxisrange

    fun selectedYAxisRange(index: Int) {
        _selectedyaxisrange.value = index
    }

    private val _savexaxisrange = MutableLiveData<Int>()
    val savexaxislivedata: LiveData<Int> get() = _savexaxisrange

    fun saveXAxisRange(index: Int) {
        _savexaxisrange.value = index
    }

    private val _saveyaxisrange = MutableLiveData<Int>()
    val saveyaxislivedata: LiveData<Int> get() = _saveyaxisrange

    fun saveYAxisRange(index: Int) {
        _saveyaxisrange.value = index
    }

    private val _selectedrotationvalue = MutableLiveData<Float>()
    val selectedrotationvaluelivedata: LiveData<Float> get() = _selectedrotationvalue

    fun selectedRotationValue(value: Float) {
        _selectedrotationvalue.value = value
    }

    private val _saverotationvalue = MutableLiveData<Float>()
    val saverotationvaluelivedata: LiveData<Float> get() = _saverotationvalue

    fun saveRotationValue(value: Float) {
        _saverotationvalue.value = value
    }

    private val _selectedflipvalue = MutableLiveData<ArrayList<FlipDataModel>>()
    val selectedflipvaluelivedata: LiveData<ArrayList<FlipDataModel>> get() = _selectedflipvalue

    private val _saveflipvalue = MutableLiveData<ArrayList<FlipDataModel>>()
    val saveflipvaluelivedata: LiveData<ArrayList<FlipDataModel>> get() = _saveflipvalue

    /**
     * The x and y pair is wrapped in a new one-element list, so each call replaces the previous
     * flip rather than adding to it.
     */
    fun selectedFlipValue(x: Float, y: Float) {
        val list = arrayListOf<FlipDataModel>()
        list.add(FlipDataModel(x, y))
        _selectedflipvalue.value = list
    }

    fun saveFlipValue(x: Float, y: Float) {
        val list = arrayListOf<FlipDataModel>()
        list.add(FlipDataModel(x, y))
        _saveflipvalue.value = list
    }

    private val _fontlist = MutableLiveData<ArrayList<Int>>()
    val fontlivedata: LiveData<ArrayList<Int>> get() = _fontlist
    fun fetchFontThumbnails() {
        val thumbnails = arrayListOf<Int>()
        // Exactly six thumbnails are requested, for indices 0 through 5.
        for (index in 0 until 6) {
            thumbnails.add(ApiConstants.getFontThumbnails(index))
        }
        _fontlist.value = thumbnails
    }

    private val _selectedtextcolor = MutableLiveData<ArrayList<SelectedColorDataModel>>()
    val selectedtextcolorlivedata: LiveData<ArrayList<SelectedColorDataModel>> get() = _selectedtextcolor
    /**
     * Follows the same replace-with-one-element pattern as selectedColorData, but in its own
     * holder.
     */
    fun selectedTextColor(color: Int?, position: Int) {
        val list = arrayListOf<SelectedColorDataModel>()
        list.add(SelectedColorDataModel(position, color))
        _selectedtextcolor.value = list
    }

    private val _selectedstroketextcolor = MutableLiveData<ArrayList<SelectedColorDataModel>>()
    val selectedstroketextcolorlivedata: LiveData<ArrayList<SelectedColorDataModel>> get() = _selectedstroketextcolor
    fun selectedStrokeTextColor(color: Int?, position: Int) {
        val list = arrayListOf<SelectedColorDataModel>()
        list.add(SelectedColorDataModel(position, color))
        _selectedstroketextcolor.value = list
    }

    private val _selectedstrokerange = MutableLiveData<Int>()
    val selectedstrokelivedata: LiveData<Int> get() = _selectedstrokerange

    fun selectedStrokeRange(index: Int) {
        _selectedstrokerange.value = index
    }

    private val _selectedtextxaxisrange = MutableLiveData<Int>()
    val selectedtextxaxislivedata: LiveData<Int> get() = _selectedtextxaxisrange

    fun selectedTextXAxisRange(index: Int) {
        _selectedtextxaxisrange.value = index
    }

    private val _selectedtextyaxisrange = MutableLiveData<Int>()
    val selectedtextyaxislivedata: LiveData<Int> get() = _selectedtextyaxisrange

    fun selectedTextYAxisRange(index: Int) {
        _selectedtextyaxisrange.value = index
    }

    private val _textalignment = MutableLiveData<Int>()
    val textalignmentlivedata: LiveData<Int> get() = _textalignment

    fun textAlignmentValue(value: Int) {
        _textalignment.value = value
    }

    /**
     * Created on first use by either JSON conversion method. The default lazy is synchronized, so
     * only one instance is ever made.
     */
    val gson: Gson by lazy {
        Gson()
    }

    private val _themecolors = MutableLiveData<List<CustomColor>>()
    val themecolorslivedata: LiveData<List<CustomColor>> get() = _themecolors
    fun fetchThemeColorsList() {
        _themecolors.value = convertJsonToList("ThemeColors.json")
    }

    /**
     * Same read-and-parse steps as convertJsonToList, producing HomeCategoryModel items instead.
     * It also throws to the caller on a missing file or bad JSON.
     */
    fun convertJsonToListHome(fileName: String): List<HomeCategoryModel> {
        val json = context.assets.open(fileName).bufferedReader().use { it.readText() }
        return gson.fromJson(json, Array<HomeCategoryModel>::class.java).toList()
    }

    private val _homecatlist = MutableLiveData<List<HomeCategoryModel>>()
    val homecatdata: LiveData<List<HomeCategoryModel>> get() = _homecatlist

    /**
     * Read only inside the loop condition of loadImagesFromStorage. Because the size test allows
     * one more add, 19 caps the gallery at 20 paths.
     */
    private val IMAGES_PER_PAGE = 19

}
