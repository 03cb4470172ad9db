/*
 * Renders pagination status items as a row that shows a progress bar, or an error message with a
 * retry button. A status list is submitted through ListAdapter. The diff callback treats any two
 * statuses as the same item, so a one-item list updates in place. Binding picks the visible views
 * from the status type and loading flag. Retry taps go to the Callback set through setCallback.
 */
package com.cynerel.cover.ui.common.pagination_content_status

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.databinding.PaginationViewLayoutBinding

class PaginationViewAdapter:
    ListAdapter<PaginationContentStatus, PaginationViewAdapter.PaginationViewHolder>(PaginationViewAdapterDiffCallback) {

    /**
     * Null until setCallback is called; retry taps before then do nothing.
     */
    private var callback: Callback? = null

    companion object {
        private val ALL_CHANGE_LIST_ITEM_PAYLOAD_DIFF = PaginationViewStatusPayloadDiff(
            isTypeChanged = true,
            isErrorTextChanged = true,
            isLoadingStatusChanged = true
        )

        private val NO_CHANGE_LIST_ITEM_PAYLOAD_DIFF = PaginationViewStatusPayloadDiff(
            isTypeChanged = false,
            isErrorTextChanged = false,
            isLoadingStatusChanged = false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaginationViewHolder {
        val binding = PaginationViewLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaginationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaginationViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    // Payloads are ignored; the whole status is bound again.
    override fun onBindViewHolder(holder: PaginationViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.onBind(getItem(position))
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * The retry listener is attached once per holder and reads callback at tap time, so
     * setCallback may come after rows exist.
     */
    inner class PaginationViewHolder(val binding: PaginationViewLayoutBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.retryTextView.setOnClickListener { callback?.onRetryTextButtonClick() }
        }

        private fun showLoading() {
            binding.progressBar.visibility = VISIBLE
            binding.errorMessageTextView.visibility = GONE
            binding.retryTextView.visibility = GONE
        }

        /**
         * Loading finished with no error: the row stays in the list but shows nothing.
         */
        private fun hideLoading() {
            binding.progressBar.visibility = GONE
            binding.errorMessageTextView.visibility = GONE
            binding.retryTextView.visibility = GONE
        }

        private fun showError(text: String?) {
            binding.progressBar.visibility = GONE
            binding.errorMessageTextView.text = text
            binding.errorMessageTextView.visibility = VISIBLE
            binding.retryTextView.visibility = VISIBLE
            // The retry view is enabled again on every error bind.
            binding.retryTextView.isEnabled = true
        }

        /**
         * For example, setProgressingStatus(true) shows only the progress bar,
         * setProgressingStatus(false) hides every view, and setErrorStatus(msg) shows msg with the
         * retry button.
         */
        fun onBind(status: PaginationContentStatus) {
            if(status.type == PaginationContentStatusType.ERROR) {
                showError(status.errorText)
            } else if(status.type == PaginationContentStatusType.LOADING) {
                if(status.loadingStatus){
                    showLoading()
                }else {
                    hideLoading()
                }
            } else {
                // Reached when type is null, as with a PaginationContentStatus() built from its
                // defaults.
                throw RuntimeException("invalid status")
            }
        }
    }

    interface Callback {
        fun onRetryTextButtonClick()
    }
}
