/*
 * Holds the editor canvas as Compose MutableState fields and changes it in response to gestures
 * and tool choices. setTemplateData seeds the background, aspect ratio and element list.
 * setEntities is the path that replaces the whole list and rebuilds positions, angles and
 * elementStack to match. selectedEntityId is shared by the update, delete and duplicate methods,
 * and the two size maps are keyed by that same value, so sizes must be reported while the element
 * is selected. Each mutator builds a new list with mapIndexed or a fresh ArrayList and assigns it,
 * so observers always see a whole new list.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.cynerel.cover.data.model.EdgeType
import com.cynerel.cover.data.model.EditorConfig
import com.cynerel.cover.data.model.EditorPaddingLevel
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.PreviewType
import com.cynerel.cover.data.model.TextRatioFactor
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.data.model.classes.TextColor
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReplaceImage
import com.cynerel.cover.ui.creator.models.ImageSize
import com.cynerel.cover.ui.creator.models.Position
import com.cynerel.cover.ui.creator.models.TextFont
import com.cynerel.cover.ui.creator.models.TextShadow
import com.cynerel.cover.ui.creator.models.TextStroke
import com.cynerel.cover.ui.creator.models.element.Element
import com.cynerel.cover.ui.creator.models.element.ElementType
import com.cynerel.cover.ui.creator.models.element.toElement

const val MAX_TEXT_SIZE = 140f
const val TAGG = "EditorController"
/**
 * Placeholder text given to each new text element and also carried by new image elements.
 */
const val DEFAULT_TEXT = "Double Tap to Edit"

@Composable
fun rememberEditorController(): EditorController {
    // remember keeps one controller while the calling composable stays in the composition; once it
    // leaves, the next composition starts with a fresh, empty controller.
    return remember { EditorController() }
}

/**
 * Holds the editor's Compose state. The update, delete and copy methods treat selectedEntityId
 * as an index into elements.
 */
class EditorController {

    // Latest element list, keyed by the previous stack size
    private var elementStack = mutableStateOf(mapOf<Int,List<Element>>())

    var backgroundImage = mutableStateOf<String>("")
    /**
     * Frame width divided by frame height; stays 0 until setTemplateData runs.
     */
    var aspectRatio = mutableStateOf(0f)
    private var bgImageResolution = mutableStateOf(Pair(0f,0f))
    /**
     * Pixel size of the editor area as last reported through updateEditorSize.
     */
    var editorSize = mutableStateOf<Pair<Int,Int>>(Pair(0,0))
    var scaleRatioValue = mutableStateOf(1f)

    var previewType = mutableStateOf(PreviewType.Multiple)
    var edgeType = mutableStateOf(EdgeType.Default)
    var editorPaddingLevel = mutableStateOf(EditorPaddingLevel.Moderate)
    val textRatioFactor = mutableStateOf(TextRatioFactor.Medium)
    /**
     * The element list the other state is read from. positions and angles hold one entry per
     * element at the same index, and must be rebuilt whenever the list changes those values.
     */
    var elements = mutableStateOf(listOf<Element>())
    var maskImages = mutableStateOf(listOf<ReplaceImage>())
    var positions = mutableStateOf(listOf<Position>())
    var angles = mutableStateOf(listOf<Float>())
    var initiateImageSave = mutableStateOf(false)
    /**
     * -1 means nothing is selected; any other value is a position in elements, not the element's
     * id field.
     */
    var selectedEntityId = mutableStateOf(-1)
    var selectedEntityType = mutableStateOf<ElementType?>(null)
    var initiateCollapse = mutableStateOf(false)

    /**
     * Sizes reported by updatePlaceableSize and updateFrameSize, keyed by whichever index was
     * selected when they arrived. frameSize feeds the pixel-to-fraction conversion in
     * updateEntityPosition; neither map is cleared or re-keyed when elements are removed.
     */
    private val entitySizes = HashMap<Int, Pair<Int, Int>>()
    private val frameSize = HashMap<Int, Pair<Int, Int>>()

    fun initiateSaveImage(status: Boolean){
        this.initiateImageSave.value = status
    }

    fun selectEntity(entityId: Int) {
        // An index past the end of elements throws inside openEditor. The catch keeps the new
        // selectedEntityId while selectedEntityType keeps its previous value.
        try {
            this.selectedEntityId.value = entityId
            openEditor()
            Log.e("EditorController", "SelectEntity >> Id:$entityId")
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
    /**
     * Copies the selected element's type into selectedEntityType; at -1 it returns early and
     * leaves the type as it was.
     */
    private fun openEditor(){
        val entityId = this.selectedEntityId.value
        if(entityId == -1){
            Log.e("EditorController", "openEditor >> Return Block: -1: $entityId")
            return
        }else if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "openEditor >> Return Block: EntityId: $entityId")
            return
        }

        // Remember the type of the selected entity
        this.selectedEntityType.value = elements.value[entityId].type


    }

    /**
     * Add, delete, duplicate and template load all pass through here, so positions and angles are
     * rebuilt from the new list at matching indexes.
     */
    fun setEntities(newElements: List<Element>) {
        Log.d("setEntities", "EntitiesSize: ${newElements.size}")
        elements.value = newElements
        updateStack(newElements)
        positions.value = newElements.map { it.position }
        angles.value = newElements.map { it.angle }
    }
    fun setTemplateData(layoutDetailModel: LayoutDetailModel){
        Log.d("setTemplateData", "${layoutDetailModel.bgImage}")
        backgroundImage.value = layoutDetailModel.bgImage.toString()

        // frame is read as width x height, e.g. "1080x1920" gives bgWidth 1080. A non-integer part
        // throws from toInt, and a string with no "x" throws at resolution[1] below.
        val bgResolution = layoutDetailModel.frame.split("x")
        val bgWidth = bgResolution.first().toInt()
        // filterNotNull drops media models that convert to null, so an element's list position,
        // which selection uses, can be lower than the index handed to toElement.
        setEntities(layoutDetailModel.mediaModels.mapIndexed{ index, mediaModel ->
            mediaModel.toElement(index, bgWidth, layoutDetailModel.textRatioFactor)
        }.filterNotNull())

        // The same frame string parsed as floats: for "1080x1920" the aspect ratio is 1080 / 1920
        // = 0.5625. This runs after setEntities, so the element list is already replaced when
        // these values change.
        val resolution = layoutDetailModel.frame.split("x")
        val screenWidth = resolution[0].toFloat()
        val screenHeight = resolution[1].toFloat()
        bgImageResolution.value = Pair(screenWidth,screenHeight)
        // A null replaceImage list is stored as empty.
        maskImages.value = layoutDetailModel.replaceImage ?: listOf()
        aspectRatio.value = screenWidth / screenHeight
    }


    fun releaseEntity() {
        selectedEntityId.value = -1
        selectedEntityType.value = null
    }

    fun collapseAllTools(status:Boolean) {
        initiateCollapse.value = status
    }

    /**
     * elementStack holds a single entry after this. Its key is the previous map size, so the key
     * is 0 on the first call and 1 on every call after that.
     */
    private fun updateStack(elements: List<Element>) {
        elementStack.value = hashMapOf(elementStack.value.size to elements)
    }

    /**
     * Drag deltas arrive in pixels and are stored as fractions of the selected element's frame
     * size.
     */
    fun updateEntityPosition(xCord: Float, yCord: Float) {
        val entityId = selectedEntityId.value
        // This guard stops only when nothing is selected and the list is empty. With -1 selected
        // and elements present, the frameSize lookup below returns instead, unless a size was
        // recorded under key -1.
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "updateEntityPosition1 >> Return Block: Position: x:$xCord, y:$yCord, EntityId: $entityId")
            return
        }
        val (width, height) = frameSize[entityId] ?: return

        // Example: a 54 px drag on a 1080 px wide frame gives 0.05. A zero width turns a non-zero
        // drag into infinity, which the clamp below caps at ±0.999.
        val xCordNew = xCord / width
        val yCordNew = yCord / height

        Log.e("EditorController", "updateEntityPosition2 >> EntityId: $entityId, updatedPosition : xCord:$xCordNew, yCord:$yCordNew")
        Log.e("EditorController", "updateEntityPosition2 >> EntityId: $entityId, updatedPosition : xCord:$xCordNew, yCord:$yCordNew")

        val updatedElements = elements.value.mapIndexed { index, element ->
            if(index == entityId){
                // The clamp limits a single drag step, not the resulting position, so repeated
                // steps can move a coordinate above 1 or below 0.
                val maxBound = 0.999f
                val minBound = -0.999f
                val updatedXCord = (element.position.x + (xCordNew.coerceIn(minBound,maxBound)))
                val updatedYCord = (element.position.y +(yCordNew.coerceIn(minBound,maxBound)))
                element.copy(position = element.position.copy(x = updatedXCord, y = updatedYCord))
            }else{
                element
            }
        }
        elements.value = updatedElements
        // Only positions is rebuilt here; a move leaves the angles unchanged.
        positions.value = updatedElements.map { it.position }
    }

    fun updatePlaceableSize(width: Int, height: Int) {
        Log.d("updatePlaceableSize", "updatePlaceableSize: $width,$height" )
        // Keyed by the current selection, so a size reported while nothing is selected is stored
        // under -1.
        entitySizes[selectedEntityId.value] = Pair(width, height)
    }

    fun updateEditorSize(width: Int, height: Int) {
        Log.d("updateEditorSize", "EditorSize: $width,$height")
        editorSize.value = Pair(width, height)
    }

    fun updateFrameSize(width: Int, height: Int) {
        Log.d("updateFrameSize", "EnityId:${selectedEntityId.value} , width:$width, height:$height")
        // Must be reported while the element is selected, because updateEntityPosition looks up
        // the frame by the selected index.
        frameSize[selectedEntityId.value] = Pair(width, height)
    }

    fun updateTextFont(selectedFont: TextFont) {
        val entityId = selectedEntityId.value
        Log.e("EditorController", "updateTextFont >> TextFont: $selectedFont")

        // With -1 selected and a non-empty list, the guard passes, no index matches, and elements
        // is reassigned with the same contents. The other update methods below behave the same
        // way.
        if (entityId == -1 && elements.value.isEmpty()) {
            Log.e("EditorController", "updateTextFont >> Return Block: EntityId: $entityId")
            return
        }

        val updatedElements = elements.value.mapIndexed { index, element ->
            if (index == entityId) {
                // Font, stroke, shadow and alignment changes touch only Text elements; a selected
                // image is left unchanged.
                if (element.type == ElementType.Text) {
                    val updatedEntity = element.copy(fontPath = selectedFont.filePath)
                    Log.e("EditorController", "updateTextFont >> UpdatedEntity: $updatedEntity")
                    updatedEntity
                }else{
                    Log.e("EditorController", "updateTextFont >> Else Block: EntityId: $entityId, Entity is not Text type")
                    element
                }
            }else{
                element
            }
        }

        elements.value = updatedElements

    }

    fun updateTextStroke(textStroke: TextStroke) {
        val entityId = selectedEntityId.value
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "updateTextStroke >> Return Block: EntityId: $entityId")
            return
        }
        Log.e("EditorController", "updateTextStroke >> strokeValue: $textStroke")

        val updatedElements = elements.value.mapIndexed { index, element ->
            if (index == entityId) {
                if (element.type == ElementType.Text) {
                    val updatedEntity = element.copy(textStroke = textStroke)
                    Log.e("EditorController", "updateTextStroke >> UpdatedEntity: $updatedEntity")
                    updatedEntity
                }else{
                    Log.e("EditorController", "updateTextStroke >> Else Block: EntityId: $entityId, Entity is not Text type")
                    element
                }
            }else{
                element
            }
        }

        elements.value = updatedElements


    }

    fun updateTextShadow(textShadow: TextShadow) {
        val entityId = selectedEntityId.value
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "updateTextStroke >> Return Block: EntityId: $entityId")
            return
        }

        val updatedElements = elements.value.mapIndexed { index, element ->
            if (index == entityId) {
                if (element.type == ElementType.Text) {
                    val updatedEntity = element.copy(textShadow = textShadow)
                    Log.e("EditorController", "updateTextStroke >> UpdatedEntity: $updatedEntity")
                    updatedEntity
                }else{
                    Log.e("EditorController", "updateTextStroke >> Else Block: EntityId: $entityId, Entity is not Text type")
                    element
                }
            }else{
                element
            }
        }

        elements.value = updatedElements


    }

    /**
     * The alignment string is stored as given; this method does not check its value.
     */
    fun updateTextAlignment(alignment: String) {
        val entityId = selectedEntityId.value
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "updateTextStroke >> Return Block: EntityId: $entityId")
            return
        }
        val updatedElements = elements.value.mapIndexed { index, element ->
            if (index == entityId) {
                if (element.type == ElementType.Text) {
                    val updatedEntity = element.copy(textAlign = alignment)
                    Log.e("EditorController", "updateTextStroke >> UpdatedEntity: $updatedEntity")
                    updatedEntity
                }else{
                    Log.e("EditorController", "updateTextStroke >> Else Block: EntityId: $entityId, Entity is not Text type")
                    element
                }
            }else{
                element
            }
        }

        elements.value = updatedElements


    }

    /**
     * The new angle replaces the current rotation rather than adding to it. The angles list is
     * then rebuilt so it stays index-aligned with elements.
     */
    fun updateEntityAngle(angle: Float) {
        val entityId = selectedEntityId.value
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "updateTextStroke >> Return Block: EntityId: $entityId")
            return
        }
        val updatedElements = elements.value.mapIndexed { index, element ->
            if (index == entityId) {
                val updatedEntity = element.copy(angle = angle)
                Log.e("EditorController", "updateTextStroke >> UpdatedEntity: $updatedEntity")
                updatedEntity
            }else{
                element
            }
        }

        elements.value = updatedElements
        angles.value = updatedElements.map { it.angle }


    }

    /**
     * Applies to any element type; passing null sets customColor to null on the selected element.
     */
    fun updateColorLayer(customColor: CustomColor?) {
        val entityId = selectedEntityId.value
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "updateTextStroke >> Return Block: EntityId: $entityId")
            return
        }
        val updatedElements = elements.value.mapIndexed { index, element ->
            if (index == entityId) {
                val updatedEntity = element.copy(customColor = customColor)
                Log.e("EditorController", "updateTextStroke >> UpdatedEntity: $updatedEntity")
                updatedEntity
            }else{
                element
            }
        }

        elements.value = updatedElements
        angles.value = updatedElements.map { it.angle }


    }

    /**
     * Applies to images as well as text, since this method has no type check.
     */
    fun updateEntityText(text: String) {
        val entityId = selectedEntityId.value
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "updateTextStroke >> Return Block: EntityId: $entityId")
            return
        }


        val updatedElements = elements.value.mapIndexed { index, element ->
            if (index == entityId) {
                val updatedEntity = element.copy(text = text)
                Log.e("EditorController", "updateTextStroke >> UpdatedEntity: $updatedEntity")
                updatedEntity
            }else{
                element
            }
        }

        elements.value = updatedElements


    }

    /**
     * Only the sign of the horizontal drag counts. An x below 0 shrinks the element; any other x,
     * including 0, grows it, by a fixed step per event.
     */
    fun onSizeChange(dragAmount: Offset) {
        val entityId = selectedEntityId.value
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "updateTextStroke >> Return Block: EntityId: $entityId")
            return
        }
        val directionX = dragAmount.x
        val directionY = dragAmount.y
        val updatedElements = elements.value.mapIndexed { index, element ->
            if (index == entityId) {
                when(element.type) {
                    ElementType.Text -> {
                        // Text changes by 1.5 per event, e.g. 20 becomes 21.5. A null fontSize
                        // stays null because of the safe call, and no upper or lower limit is
                        // applied here.
                        val value = if(directionX < 0) -1.5f else 1.5f
                        val updatedEntity = element.copy(fontSize = element.fontSize?.plus(value))
                        Log.e("EditorController", "updateTextSize >> UpdatedEntity: $updatedEntity")
                        updatedEntity
                    }
                    ElementType.Image -> {
                        // Image width and height change by the same 0.01, starting from a default
                        // ImageSize() when the element has none.
                        val value = if(directionX < 0) -0.01f else 0.01f
                        val updatedEntity = element.copy(imageSize = (element.imageSize ?: ImageSize()).let {
                            it.copy(width = it.width+value, height = it.height+value)
                        })
                        Log.e("EditorController", "updateImage >> UpdatedEntity: $updatedEntity")
                        updatedEntity
                    }
                }

            }else{
                element
            }
        }

        elements.value = updatedElements
        angles.value = updatedElements.map { it.angle }

    }

    fun deleteSelectedEntity() {
        Log.e("EditorController", "deleteSelectedEntity >> deleteSelectedEntity: 1")
        // Elements after the removed one keep their id fields but move down one position, so ids
        // and list positions can differ afterwards. Selection and the size maps go by position.
        val list = elements.value
        // The element at the selected index goes, whatever its type; with nothing selected
        // nothing is removed.
        val selectedEntity = list.getOrNull(selectedEntityId.value)
        selectedEntity?.let {
            Log.e("EditorController", "deleteSelectedEntity >> deleteSelectedEntity: inside")

            val updateList = list.filterIndexed { index, _ ->
                index != selectedEntityId.value
            }

            val updatedList = ArrayList<Element>().apply {
                addAll(updateList)
            }
            Log.d("EditorController", "deleteSelectedEntity >> UpdatedListSize: $updatedList")

            setEntities(updatedList)
            // Selection is cleared after the list is replaced. Without this, the old index would
            // now point at the element that followed the deleted one.
            releaseEntity()
        }
    }

    /**
     * The new element's id is the current list size, which equals its position once appended.
     * selectEntity is then passed that id as the index.
     */
    fun createNewTextEntity() {
        Log.e("EditorController", "createNewTextEntity >> createNewTextEntity: 1")
        val list = elements.value

        Log.e("EditorController", "createNewTextEntity >> createNewTextEntity: inside")
        // Placed at x 0.5 and y 0.5 - 0.28 = 0.22.
        val textEntity = Element(
            id = list.size,
            isVisible = true,
            type = ElementType.Text,
            position = Position(0.5f, 0.5f - 0.28f),
            angle = 0.0f,
            fontPath = "",
            text = DEFAULT_TEXT,
            fontSize = 20.0f,
            textAlign = null,
            textColor = TextColor(255, 0, 0, 0),
            textStroke = null,
            textShadow = null,
            customColor = null,
            imagePath = null,
        )

        val updatedList = ArrayList<Element>().apply {
            addAll(list)
            add(textEntity)
        }
        Log.d("EditorController", "createNewTextEntity >> UpdatedListSize: $updatedList")

        // setEntities must run before selectEntity, because openEditor reads the type from
        // elements at the new index.
        setEntities(updatedList)
        selectEntity(textEntity.id)
    }

    fun duplicateEntity() {
        val entityId = selectedEntityId.value
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "duplicateEntity >> Return Block: EntityId: $entityId")
            return
        }
        Log.e("EditorController", "duplicateEntity >> createNewTextEntity: 1")
        val list = elements.value
        // Proceeds only when the selected index holds an element. The copy is taken from it,
        // whatever that element's type.
        val selectedEntity = list.getOrNull(entityId)
        selectedEntity?.let {
            Log.e("EditorController", "duplicateEntity >> createNewTextEntity: inside")
            // The copy gets id list.size so it can be selected by its new position. It takes a
            // default Position() instead of the source element's position.
            val duplicateEntity = it.copy(id = list.size, position = Position())
            val updatedList = ArrayList<Element>().apply {
                addAll(list)
                add(duplicateEntity)
            }
            Log.d("EditorController", "duplicateEntity >> UpdatedListSize: $updatedList")

            setEntities(updatedList)
            selectEntity(duplicateEntity.id)

        }
    }

    fun createNewImageEntity(imageUrl: String) {
        Log.e("EditorController", "createNewImageEntity >> createNewImageEntity: 1")
        val list = elements.value

        Log.e("EditorController", "createNewImageEntity >> createNewImageEntity: inside")

        // Image elements carry the same text fields as new text elements; imagePath holds the
        // given URL.
        val imageEntity = Element(
            id = list.size,
            isVisible = true,
            type = ElementType.Image,
            position = Position(0.5f, 0.5f - 0.28f),
            angle = 0.0f,
            fontPath = "",
            text = DEFAULT_TEXT,
            fontSize = 20.0f,
            textAlign = null,
            textColor = TextColor(255, 0, 0, 0),
            textStroke = null,
            textShadow = null,
            customColor = null,
            imagePath = imageUrl,
        )

        val updatedList = ArrayList<Element>().apply {
            addAll(list)
            add(imageEntity)
        }
        Log.d("EditorController", "createNewImageEntity >> UpdatedListSize: $updatedList")

        setEntities(updatedList)
        selectEntity(imageEntity.id)

    }

    /**
     * Applies to any element type; the opacity is stored as given, with no range check.
     */
    fun updateEntityOpacity(opacity: Float){
        val entityId = selectedEntityId.value
        if(entityId == -1 && elements.value.isEmpty()){
            Log.e("EditorController", "updateTextStroke >> Return Block: EntityId: $entityId")
            return
        }
        val updatedElements = elements.value.mapIndexed { index, element ->
            if (index == entityId) {
                val updatedEntity = element.copy(opacity = opacity)
                Log.e("EditorController", "updateTextStroke >> UpdatedEntity: $updatedEntity")
                updatedEntity
            }else{
                element
            }
        }

        elements.value = updatedElements

    }

    fun setEditorConfig(editorConfig: EditorConfig) {
        // Scale-down configs set the scale to 0.7; all others set it to 0.95.
        this.scaleRatioValue.value = if (editorConfig.isScaleDown) 0.7f else 0.95f
        this.previewType.value = editorConfig.previewType
        this.edgeType.value = editorConfig.edgeType
        this.editorPaddingLevel.value = editorConfig.paddingLevel
    }

}
