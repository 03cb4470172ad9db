package com.cynerel.cover.custom.sticker_classes.sticker_imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * A full-size view that draws one bitmap, which one finger moves and two fingers (or the corner
 * handle) scale and rotate. In edit state it draws a border with a delete handle at the bitmap's
 * top-left corner and a zoom/rotate handle at its bottom-right corner. The bitmap can be tinted,
 * faded, given a drop shadow, rotated and flipped. Touches that land outside the bitmap (and its
 * handles while in edit) are not consumed, so they reach the views below.
 */
class StickerImageView(context: Context) : View(context) {

    /**
     * onDeleteClick: the delete handle was touched. onEdit: a touch went down on the sticker (it
     * also follows onDeleteClick, for the same touch). onTop: the touched sticker was brought in
     * front of its siblings. onClick: the sticker was tapped without being moved.
     */
    interface OperationListener {
        fun onDeleteClick(stickerView: StickerImageView)
        fun onEdit(stickerView: StickerImageView)
        fun onTop(stickerView: StickerImageView)
        fun onClick(stickerView: StickerImageView)
    }

    /**
     * The swatch position of the current tint, -1 for none.
     */
    var imageColorPosition: Int? = -1

    /**
     * The current tint, null for none.
     */
    var imageColor: Int? = null

    /**
     * The bitmap's alpha, 0..255.
     */
    var imageOpacity: Int = 255

    /**
     * The shadow offset [x, y] in shadow steps. A change assigns a new array, so an array read
     * earlier keeps the old values.
     */
    var shadow: IntArray = intArrayOf(0, 0)

    private var operationListener: OperationListener? = null

    private var bitmap: Bitmap? = null
    private var shadowMask: Bitmap? = null
    private var largeScale = false
    private var placed = false
    private var isInEdit = false

    // The bitmap's centre in view coordinates, its scale, rotation (degrees) and flip factors.
    private var centerX = 0f
    private var centerY = 0f
    private var scale = 1f
    private var rotationDegrees = 0f
    private var flipX = 1f
    private var flipY = 1f

    private val drawMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val corners = FloatArray(8)
    private val point = FloatArray(2)
    private val borderPath = Path()

    private val density = resources.displayMetrics.density
    private val handleRadius = HANDLE_RADIUS_DP * density
    private val shadowStep = SHADOW_STEP_DP * density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        color = Color.BLACK
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = Color.WHITE
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val handleIconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    // Touch state
    private var mode = MODE_NONE
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false
    private var startDistance = 1f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f

    fun setOperationListener(listener: OperationListener) {
        operationListener = listener
    }

    /**
     * Shows the bitmap at half the view's smaller side, centred. Safe to call from any thread; a
     * null bitmap is ignored.
     */
    fun setBitmap(bitmap: Bitmap?) {
        post { applyBitmap(bitmap, false) }
    }

    /**
     * Like setBitmap, but the bitmap is fitted to the whole view.
     */
    fun setLargeStickerBitmap(bitmap: Bitmap?) {
        post { applyBitmap(bitmap, true) }
    }

    fun setInEdit(inEdit: Boolean) {
        isInEdit = inEdit
        invalidate()
    }

    /**
     * check 1 with a colour tints every visible pixel of the bitmap with it; anything else clears
     * the tint. position is the swatch that was picked.
     */
    fun changeStickerColor(color: Int?, check: Int, position: Int) {
        if (check == 1 && color != null) {
            bitmapPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            imageColor = color
        } else {
            bitmapPaint.colorFilter = null
            imageColor = null
        }
        imageColorPosition = position
        invalidate()
    }

    fun changeOpacity(opacity: Int) {
        imageOpacity = opacity.coerceIn(0, 255)
        invalidate()
    }

    fun changeShadow(x: Int, y: Int) {
        shadow = intArrayOf(x, y)
        invalidate()
    }

    /**
     * Turns the bitmap by angle degrees (clockwise) on top of its current rotation.
     */
    fun rotate(angle: Float) {
        rotationDegrees += angle
        invalidate()
    }

    fun clearRotation() {
        rotationDegrees = 0f
        invalidate()
    }

    /**
     * Multiplies the flip factors: -1 mirrors along that axis of the bitmap, 1 leaves it.
     */
    fun flip(x: Float, y: Float) {
        flipX *= x
        flipY *= y
        invalidate()
    }

    fun clearFlip() {
        flipX = 1f
        flipY = 1f
        invalidate()
    }

    private fun applyBitmap(newBitmap: Bitmap?, large: Boolean) {
        if (newBitmap == null) return
        bitmap = newBitmap
        shadowMask = null
        largeScale = large
        placed = false
        if (width > 0 && height > 0) place()
        invalidate()
    }

    private fun place() {
        val bmp = bitmap ?: return
        val side = min(width, height) * (if (largeScale) 1f else 0.5f)
        scale = side / max(bmp.width, bmp.height).coerceAtLeast(1)
        centerX = width / 2f
        centerY = height / 2f
        placed = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!placed && bitmap != null && w > 0 && h > 0) place()
    }

    private fun updateMatrix(bmp: Bitmap) {
        drawMatrix.reset()
        drawMatrix.postTranslate(-bmp.width / 2f, -bmp.height / 2f)
        drawMatrix.postScale(scale * flipX, scale * flipY)
        drawMatrix.postRotate(rotationDegrees)
        drawMatrix.postTranslate(centerX, centerY)
        drawMatrix.invert(inverseMatrix)

        corners[0] = 0f; corners[1] = 0f
        corners[2] = bmp.width.toFloat(); corners[3] = 0f
        corners[4] = bmp.width.toFloat(); corners[5] = bmp.height.toFloat()
        corners[6] = 0f; corners[7] = bmp.height.toFloat()
        drawMatrix.mapPoints(corners)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        if (!placed) return
        updateMatrix(bmp)

        if (shadow[0] != 0 || shadow[1] != 0) {
            val mask = shadowMask ?: bmp.extractAlpha().also { shadowMask = it }
            shadowPaint.alpha = SHADOW_ALPHA * imageOpacity / 255
            canvas.save()
            canvas.translate(shadow[0] * shadowStep, shadow[1] * shadowStep)
            canvas.drawBitmap(mask, drawMatrix, shadowPaint)
            canvas.restore()
        }

        bitmapPaint.alpha = imageOpacity
        canvas.drawBitmap(bmp, drawMatrix, bitmapPaint)

        if (isInEdit) drawEditFrame(canvas)
    }

    private fun drawEditFrame(canvas: Canvas) {
        borderPath.reset()
        borderPath.moveTo(corners[0], corners[1])
        borderPath.lineTo(corners[2], corners[3])
        borderPath.lineTo(corners[4], corners[5])
        borderPath.lineTo(corners[6], corners[7])
        borderPath.close()
        canvas.drawPath(borderPath, borderPaint)

        // Delete handle: a red disc with a cross.
        val dx = corners[0]
        val dy = corners[1]
        handlePaint.color = DELETE_COLOR
        canvas.drawCircle(dx, dy, handleRadius, handlePaint)
        val c = handleRadius * 0.45f
        canvas.drawLine(dx - c, dy - c, dx + c, dy + c, handleIconPaint)
        canvas.drawLine(dx - c, dy + c, dx + c, dy - c, handleIconPaint)

        // Zoom/rotate handle: a dark disc with a diagonal double arrow.
        val zx = corners[4]
        val zy = corners[5]
        handlePaint.color = ZOOM_COLOR
        canvas.drawCircle(zx, zy, handleRadius, handlePaint)
        canvas.drawLine(zx - c, zy - c, zx + c, zy + c, handleIconPaint)
        canvas.drawLine(zx + c, zy + c, zx + c * 0.1f, zy + c, handleIconPaint)
        canvas.drawLine(zx + c, zy + c, zx + c, zy + c * 0.1f, handleIconPaint)
        canvas.drawLine(zx - c, zy - c, zx - c * 0.1f, zy - c, handleIconPaint)
        canvas.drawLine(zx - c, zy - c, zx - c, zy - c * 0.1f, handleIconPaint)
    }

    private fun inHandle(hx: Float, hy: Float, x: Float, y: Float): Boolean =
        hypot(x - hx, y - hy) <= handleRadius * 1.5f

    private fun containsPoint(x: Float, y: Float): Boolean {
        val bmp = bitmap ?: return false
        point[0] = x
        point[1] = y
        inverseMatrix.mapPoints(point)
        return point[0] >= 0f && point[1] >= 0f && point[0] <= bmp.width && point[1] <= bmp.height
    }

    private fun spacing(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        Math.toDegrees(atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())).toFloat()

    private fun setScaleClamped(value: Float) {
        val bmp = bitmap ?: return
        val largest = max(bmp.width, bmp.height).coerceAtLeast(1)
        val minScale = MIN_SIZE_DP * density / largest
        val maxScale = max(width, height).coerceAtLeast(1) * 4f / largest
        scale = value.coerceIn(minScale, max(minScale, maxScale))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bmp = bitmap ?: return false
        if (!placed) return false
        updateMatrix(bmp)
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                lastX = x
                lastY = y
                moved = false
                if (isInEdit && inHandle(corners[0], corners[1], x, y)) {
                    mode = MODE_NONE
                    operationListener?.onDeleteClick(this)
                    operationListener?.onEdit(this)
                    return true
                }
                if (isInEdit && inHandle(corners[4], corners[5], x, y)) {
                    mode = MODE_HANDLE
                    startDistance = hypot(x - centerX, y - centerY).coerceAtLeast(1f)
                    startAngle = angle(centerX, centerY, x, y)
                    startScale = scale
                    startRotation = rotationDegrees
                    moved = true
                    return true
                }
                if (!containsPoint(x, y)) {
                    mode = MODE_NONE
                    return false
                }
                mode = MODE_DRAG
                bringToTop()
                operationListener?.onEdit(this)
                return true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                if ((mode == MODE_DRAG || mode == MODE_PINCH) && event.pointerCount >= 2) {
                    mode = MODE_PINCH
                    moved = true
                    startDistance = spacing(event).coerceAtLeast(1f)
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    startScale = scale
                    startRotation = rotationDegrees
                }
            }

            MotionEvent.ACTION_MOVE -> {
                when (mode) {
                    MODE_DRAG -> {
                        if (!moved && hypot(x - downX, y - downY) > touchSlop) moved = true
                        if (moved) {
                            centerX += x - lastX
                            centerY += y - lastY
                            invalidate()
                        }
                        lastX = x
                        lastY = y
                    }

                    MODE_PINCH -> if (event.pointerCount >= 2) {
                        setScaleClamped(startScale * spacing(event) / startDistance)
                        rotationDegrees = startRotation +
                                angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - startAngle
                        invalidate()
                    }

                    MODE_HANDLE -> {
                        setScaleClamped(startScale * hypot(x - centerX, y - centerY) / startDistance)
                        rotationDegrees = startRotation + angle(centerX, centerY, x, y) - startAngle
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                if (mode == MODE_PINCH) {
                    // The finger that stays down goes on dragging.
                    val remaining = if (event.actionIndex == 0) 1 else 0
                    lastX = event.getX(remaining)
                    lastY = event.getY(remaining)
                    mode = MODE_DRAG
                }
            }

            MotionEvent.ACTION_UP -> {
                if (mode == MODE_DRAG && !moved) operationListener?.onClick(this)
                mode = MODE_NONE
            }

            MotionEvent.ACTION_CANCEL -> mode = MODE_NONE
        }
        return mode != MODE_NONE || event.actionMasked == MotionEvent.ACTION_UP
    }

    private fun bringToTop() {
        val group = parent as? ViewGroup ?: return
        if (group.indexOfChild(this) != group.childCount - 1) {
            bringToFront()
            operationListener?.onTop(this)
        }
    }

    companion object {
        private const val MODE_NONE = 0
        private const val MODE_DRAG = 1
        private const val MODE_PINCH = 2
        private const val MODE_HANDLE = 3

        private const val HANDLE_RADIUS_DP = 12f
        private const val SHADOW_STEP_DP = 3f
        private const val SHADOW_ALPHA = 110
        private const val MIN_SIZE_DP = 24f

        private const val DELETE_COLOR = 0xFFE53935.toInt()
        private const val ZOOM_COLOR = 0xFF424242.toInt()
    }
}
