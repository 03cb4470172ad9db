package com.cynerel.cover.custom.sticker_classes.sticker_textview

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

/**
 * Something StickerViewText draws and moves. The sticker lives in its own box (0, 0, width,
 * height); matrix places that box in the view, so dragging, zooming and rotating only change the
 * matrix. A flip is kept apart from the matrix, so the corners (and the handles on them) stay
 * where they are when the content is mirrored.
 */
abstract class Sticker {

    val matrix = Matrix()

    var isFlippedHorizontally = false
        internal set

    abstract val width: Int

    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    /**
     * The four corners in view coordinates: left-top, right-top, left-bottom, right-bottom, as
     * x, y pairs.
     */
    fun getMappedCorners(): FloatArray {
        val w = width.toFloat()
        val h = height.toFloat()
        val points = floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h)
        matrix.mapPoints(points)
        return points
    }

    fun getMappedBound(): RectF {
        val bound = RectF(0f, 0f, width.toFloat(), height.toFloat())
        matrix.mapRect(bound)
        return bound
    }

    fun getMappedCenterPoint(): PointF {
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    /**
     * True when the view point (x, y) falls inside the box, rotation included.
     */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] >= 0f && point[0] <= width && point[1] >= 0f && point[1] <= height
    }

    /**
     * Draws the content mirrored about the box's vertical centre line when the sticker is
     * flipped. Call with the canvas already in the sticker's own coordinates.
     */
    protected fun applyFlip(canvas: Canvas) {
        if (isFlippedHorizontally) {
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
    }

    companion object {
        /**
         * Position flags for StickerViewText.setStickerPosition.
         */
        const val POSITION_CENTER = 1
        const val POSITION_TOP = 1 shl 1
        const val POSITION_LEFT = 1 shl 2
        const val POSITION_RIGHT = 1 shl 3
        const val POSITION_BOTTOM = 1 shl 4
    }
}
