package com.cynerel.cover.custom.sticker_classes.sticker_textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue

/**
 * A text sticker. The drawable's size is the text box; resizeText picks the largest text size
 * between the minimum and the maximum at which the text fits that box, and the text is drawn
 * centred vertically in it, aligned horizontally by textAlign. Stroke and shadow are drawn
 * under the filled text.
 */
class TextSticker(private val context: Context) : Sticker() {

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private var staticLayout: StaticLayout? = null

    /**
     * Set when something the layout depends on changed after the last resizeText, so draw
     * rebuilds it at the current text size.
     */
    private var layoutDirty = true

    /**
     * The text box. Setting a drawable of another size keeps the box centred where it was.
     */
    var drawable: Drawable = GradientDrawable().apply { setColor(Color.TRANSPARENT) }
        set(value) {
            val oldWidth = width
            val oldHeight = height
            field = value
            value.setBounds(0, 0, value.intrinsicWidth.coerceAtLeast(0), value.intrinsicHeight.coerceAtLeast(0))
            if (oldWidth > 0 && oldHeight > 0) {
                matrix.preTranslate((oldWidth - width) / 2f, (oldHeight - height) / 2f)
            }
            layoutDirty = true
        }

    var text: String? = null
        set(value) {
            field = value
            layoutDirty = true
        }

    override val width: Int
        get() = drawable.bounds.width()

    override val height: Int
        get() = drawable.bounds.height()

    val typeface: Typeface?
        get() = textPaint.typeface

    private var textColorValue = Color.BLACK

    val mainTextColor: Int
        get() = textColorValue

    /**
     * In ems, as TextView.letterSpacing.
     */
    val characterSpacing: Float
        get() = textPaint.letterSpacing

    private var alignment = Layout.Alignment.ALIGN_CENTER

    val textAlign: Layout.Alignment
        get() = alignment

    private var minTextSizeSp = DEFAULT_MIN_TEXT_SIZE_SP

    private var maxTextSizeSp = DEFAULT_MAX_TEXT_SIZE_SP

    /** In sp. */
    val minTextSize: Float
        get() = minTextSizeSp

    /** In sp. */
    val maxTextSize: Float
        get() = maxTextSizeSp

    /**
     * The size the text is drawn at, in pixels.
     */
    val textSize: Float
        get() = textPaint.textSize

    var textStrokeColor: Int = Color.TRANSPARENT
        private set

    /** In dp; 0 means no stroke. */
    var textStrokeWidth: Float = 0f
        private set

    /** In dp. */
    var shadowDx: Int = 0
        private set

    /** In dp. */
    var shadowDy: Int = 0
        private set

    init {
        textPaint.color = textColorValue
        textPaint.textSize = spToPx(maxTextSizeSp)
    }

    fun setTypeface(typeface: Typeface?) {
        textPaint.typeface = typeface
        layoutDirty = true
    }

    fun setMainTextColor(color: Int) {
        textColorValue = color
    }

    fun setCharacterSpacing(spacing: Float) {
        textPaint.letterSpacing = spacing
        layoutDirty = true
    }

    fun setMinTextSize(size: Float) {
        minTextSizeSp = size
    }

    fun setMaxTextSize(size: Float) {
        maxTextSizeSp = size
        textPaint.textSize = spToPx(size)
        layoutDirty = true
    }

    fun setTextAlign(alignment: Layout.Alignment) {
        this.alignment = alignment
        layoutDirty = true
    }

    /**
     * Offsets in dp; both 0 removes the shadow.
     */
    fun setShadow(dx: Int, dy: Int) {
        shadowDx = dx
        shadowDy = dy
    }

    /**
     * A width of 0 removes the stroke.
     */
    fun setTextStrokeColorValue(color: Int, width: Float) {
        textStrokeColor = color
        textStrokeWidth = width
    }

    fun setTextStrokeWidthValue(width: Float) {
        textStrokeWidth = width
    }

    /**
     * Finds the largest size between minTextSize and maxTextSize at which the wrapped text is no
     * taller than the box and no single word is wider than it. When even the minimum does not
     * fit, the minimum is used.
     */
    fun resizeText() {
        val currentText = text
        val boxWidth = width
        val boxHeight = height
        val maxPx = spToPx(maxTextSizeSp)
        val minPx = spToPx(minTextSizeSp).coerceAtMost(maxPx)
        if (currentText.isNullOrEmpty() || boxWidth <= 0 || boxHeight <= 0 || maxPx <= 0f) {
            textPaint.textSize = maxPx.coerceAtLeast(1f)
            rebuildLayout()
            return
        }

        val size = when {
            fits(currentText, maxPx, boxWidth, boxHeight) -> maxPx
            !fits(currentText, minPx, boxWidth, boxHeight) -> minPx
            else -> {
                var low = minPx
                var high = maxPx
                while (high - low > SIZE_PRECISION_PX) {
                    val middle = (low + high) / 2f
                    if (fits(currentText, middle, boxWidth, boxHeight)) low = middle else high = middle
                }
                low
            }
        }
        textPaint.textSize = size
        rebuildLayout()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        applyFlip(canvas)
        drawable.draw(canvas)

        if (layoutDirty) rebuildLayout()
        val layout = staticLayout
        if (layout != null) {
            canvas.translate(0f, (height - layout.height) / 2f)
            val strokePx = dpToPx(textStrokeWidth)
            if (strokePx > 0f) {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = strokePx
                textPaint.strokeJoin = Paint.Join.ROUND
                textPaint.color = textStrokeColor
                applyShadow()
                layout.draw(canvas)
                textPaint.clearShadowLayer()
                textPaint.style = Paint.Style.FILL
                textPaint.color = textColorValue
                layout.draw(canvas)
            } else {
                textPaint.style = Paint.Style.FILL
                textPaint.color = textColorValue
                applyShadow()
                layout.draw(canvas)
                textPaint.clearShadowLayer()
            }
        }
        canvas.restore()
    }

    private fun applyShadow() {
        if (shadowDx != 0 || shadowDy != 0) {
            textPaint.setShadowLayer(dpToPx(SHADOW_RADIUS_DP), dpToPx(shadowDx.toFloat()), dpToPx(shadowDy.toFloat()), SHADOW_COLOR)
        }
    }

    private fun fits(text: String, sizePx: Float, boxWidth: Int, boxHeight: Int): Boolean {
        textPaint.textSize = sizePx
        if (makeLayout(text, boxWidth).height > boxHeight) return false
        return text.split(WHITESPACE).all { word ->
            word.isEmpty() || Layout.getDesiredWidth(word, textPaint) <= boxWidth
        }
    }

    private fun rebuildLayout() {
        val currentText = text
        staticLayout = if (currentText.isNullOrEmpty() || width <= 0) null else makeLayout(currentText, width)
        layoutDirty = false
    }

    private fun makeLayout(text: String, layoutWidth: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, layoutWidth)
            .setAlignment(alignment)
            .setLineSpacing(0f, 1f)
            .setIncludePad(true)
            .build()

    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    companion object {
        private const val DEFAULT_MIN_TEXT_SIZE_SP = 6f
        private const val DEFAULT_MAX_TEXT_SIZE_SP = 32f
        private const val SIZE_PRECISION_PX = 0.5f
        private const val SHADOW_RADIUS_DP = 2f
        private const val SHADOW_COLOR = 0x99000000.toInt()
        private val WHITESPACE = Regex("\\s+")
    }
}
