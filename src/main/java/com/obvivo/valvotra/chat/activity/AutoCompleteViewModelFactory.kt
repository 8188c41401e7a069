package com.obvivo.valvotra.chat.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obvivo.valvotra.connection.ObvivoApiInterface

import javax.inject.Inject

class AutoCompleteViewModelFactory @Inject constructor(
    private val obvivoApi: ObvivoApiInterface
) : ViewModelProvider.Factory {
    /**
     * AutoCompleteViewModelImpl gets the API. Any other class is built through its public
     * no-argument constructor, which throws if there is none.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == AutoCompleteViewModelImpl::class.java) {
            return AutoCompleteViewModelImpl(obvivoApi) as T
        }
        return modelClass.newInstance()
    }
}
