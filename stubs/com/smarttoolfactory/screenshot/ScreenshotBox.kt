// Stand-in for the screenshot library com.smarttoolfactory.screenshot (ScreenshotBox,
// ScreenshotState, rememberScreenshotState), which is not served from the package registries this
// project can use. Only the members the creator calls are here. capture() really draws what the
// box shows: the hosting View is drawn into a Bitmap, cropped to the box's bounds.
package com.smarttoolfactory.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlin.math.roundToInt

/**
 * Holds the last captured image of a [ScreenshotBox]. [bitmapState] stays null until the first
 * capture and changes to a new Bitmap with each later one.
 */
class ScreenshotState internal constructor() {

    private val _bitmapState: MutableState<Bitmap?> = mutableStateOf(null)
    val bitmapState: State<Bitmap?> = _bitmapState

    // Set by the ScreenshotBox this state is handed to.
    internal var view: View? = null
    internal var bounds: Rect? = null

    /**
     * Draws the box's region of the hosting view into a new Bitmap once the current frame is done,
     * then publishes it through [bitmapState]. Does nothing while the box is not laid out.
     */
    fun capture() {
        val hostView = view ?: return
        hostView.post {
            drawBounds(hostView)?.let { _bitmapState.value = it }
        }
    }

    private fun drawBounds(hostView: View): Bitmap? {
        val area = bounds ?: return null
        val width = area.width.roundToInt()
        val height = area.height.roundToInt()
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The box's bounds are in the root's coordinates, which are the hosting view's own, so
        // shifting by the box's top-left leaves exactly the box inside the bitmap.
        canvas.translate(-area.left, -area.top)
        hostView.draw(canvas)
        return bitmap
    }
}

@Composable
fun rememberScreenshotState(): ScreenshotState = remember { ScreenshotState() }

/**
 * Shows [content] and lets [screenshotState] capture it.
 */
@Composable
fun ScreenshotBox(
    modifier: Modifier = Modifier,
    screenshotState: ScreenshotState,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    DisposableEffect(screenshotState, view) {
        screenshotState.view = view
        onDispose {
            if (screenshotState.view === view) screenshotState.view = null
        }
    }
    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            screenshotState.bounds = coordinates.boundsInRoot()
        }
    ) {
        content()
    }
}
