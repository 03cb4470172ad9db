/*
 * Wraps one content child with a progress bar, an error message and a retry text, switching their
 * visibility from ContentStatus values. The overlay views are inflated after the XML children, so
 * the child at index 0 is the content. Retry clicks are forwarded to an optional callback.
 */
package com.cynerel.cover.custom.contentlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cynerel.cover.databinding.ContentLayoutBinding

class ContentLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private lateinit var binding: ContentLayoutBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The check runs before the overlay views are inflated, because they also become children;
        // a second XML child throws.
        if (childCount > 1) throw RuntimeException("only one layout allowed in ContentLayout")

        // Attaching to this appends the overlay after the content, keeping getChildAt(0) on the
        // content child.
        binding = ContentLayoutBinding.inflate(LayoutInflater.from(context), this)

        binding.retryTextView.setOnClickListener {
            callback?.onRetryTextButtonClick()
        }
    }

    fun setContentStatus(status: ContentStatus) {
        when {
            // Equality works because DataAvailable is an object; the other statuses are classes
            // and are matched by type.
            status == ContentStatus.DataAvailable -> {
                hideProgress()
                showContent()
            }
            // Loading(false) hides the progress but leaves the content hidden too, so only
            // DataAvailable shows the content again.
            status is ContentStatus.Loading -> {
                if (status.status)
                    showProgress()
                else
                    hideProgress()
            }
            status is ContentStatus.DataNotAvailable -> onDataNotAvailable(status.text)
            status is ContentStatus.Failed -> showError(status.text)
        }
    }

    private fun showContent() {
        getChildAt(0).visibility = View.VISIBLE
    }

    private fun hideContent() {
        // INVISIBLE keeps the content's space in the layout while it is hidden.
        getChildAt(0).visibility = View.INVISIBLE
    }

    private fun showProgress() {
        hideContent()
        binding.errorMessageTextView.visibility = View.GONE
        binding.retryTextView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        hideContent()
        binding.errorMessageTextView.visibility = View.GONE
        binding.retryTextView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Shows the message without the retry text, unlike showError.
     */
    private fun onDataNotAvailable(text: String?) {
        hideContent()
        binding.retryTextView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.errorMessageTextView.text = text
        binding.errorMessageTextView.visibility = View.VISIBLE
    }

    private fun showError(message: String?) {
        hideContent()
        binding.errorMessageTextView.text = message
        binding.errorMessageTextView.visibility = View.VISIBLE
        binding.retryTextView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Retry clicks before setCallback do nothing.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onRetryTextButtonClick()
    }
}
