/*
 * Wires up the companySearch text field and its clearSearch button when the lifecycle reaches
 * ON_CREATE. Every edit posts the whole current text as a SearchQuery on the injected LiveData,
 * which getAction exposes to observers. Each edit also shows or hides the clear button.
 */
package com.obvivo.valvotra.sso.viewslice.companySearch

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice

import javax.inject.Inject

class CompanySearchViewSliceImpl
@Inject constructor(
    private val actionLiveData: MutableLiveData<CompanySearchViewSlice.Action>
) : BaseViewSlice(), CompanySearchViewSlice {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Clearing the text fires afterTextChanged, so an empty query is posted and the button
        // hides.
        containerView.findViewById<ImageView>(R.id.clearSearch).setOnClickListener {
            val text = containerView.findViewById<EditText>(R.id.companySearch)
            text.text.clear()
        }
        containerView.findViewById<EditText>(R.id.companySearch).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                actionLiveData.value =
                    CompanySearchViewSlice.Action.SearchQuery(s.toString())
                val clearSearch = containerView.findViewById<ImageView>(R.id.clearSearch)
                // Blank text, such as two spaces, hides the button; any non-blank text or a null
                // Editable shows it.
                clearSearch.visibility = if (s != null && s.isBlank()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun getAction(): MutableLiveData<CompanySearchViewSlice.Action> {
        return actionLiveData
    }
}
