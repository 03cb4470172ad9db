package com.cynerel.cover.ui.creator.ui.editor

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import com.cynerel.cover.ui.creator.CreatorActivity

/**
 * Needs a CreatorActivity host, found directly, through a Fragment or from LocalContext; any other
 * host throws IllegalStateException.
 */
@Composable
fun BackInvokeHandler(
    handleBackHandler: Boolean,
    priority: Int = OnBackInvokedDispatcher.PRIORITY_DEFAULT,
    callback: () -> Unit = {}
) {
    // Lets the callback built once call the latest callback.
    val currentCallback by rememberUpdatedState(callback)
    // Remember the callback so we don't need to recreate it on every recomposition
    val onBackInvokedCallback = remember {
        OnBackInvokedCallback { currentCallback() }
    }

    // Get the LifecycleOwner
    val lifecycleOwner = LocalLifecycleOwner.current

    // Determine the host activity from the LifecycleOwner
    val activity = when (lifecycleOwner) {
        // If the LifecycleOwner is the creator activity
        is CreatorActivity -> lifecycleOwner

        // If the LifecycleOwner is a fragment
        is Fragment -> lifecycleOwner.requireActivity() as CreatorActivity

        // Otherwise fall back to the context
        else -> {
            val context = LocalContext.current
            if (context is CreatorActivity) {
                context
            } else {
                throw IllegalStateException("LocalLifecycleOwner is not MainActivity or Fragment")
            }
        }
    }

    // Register the callback when handleBackHandler is true
    if (handleBackHandler) {
        // This runs on every recomposition while the flag is true, not only when the flag changes.
        activity.onBackInvokedDispatcher.registerOnBackInvokedCallback(
            priority,
            onBackInvokedCallback
        )
    }

    // Unregister the callback when handleBackHandler becomes false
    LaunchedEffect(handleBackHandler) {
        // Registration happens during composition above; this effect only removes the callback
        // once the flag turns false.
        if (!handleBackHandler) {
            activity.onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                onBackInvokedCallback
            )
        }
    }

    // Cleanup the callback when the composable is disposed
    DisposableEffect(activity.lifecycle, activity.onBackInvokedDispatcher) {
        // Also fires when the lifecycle or dispatcher key changes, detaching the callback from the
        // old dispatcher.
        onDispose {
            activity.onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                onBackInvokedCallback
            )
        }
    }
}

@Composable
fun BackPressHandler(
    backPressedDispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // Lets the callback built once call the latest onBackPressed.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    DisposableEffect(backPressedDispatcher) {
        // With a null dispatcher nothing is registered.
        backPressedDispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}
