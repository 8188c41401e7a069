/*
 * Lets a ViewModelProvider build ChannelDetailViewModel with its two injected services; any other
 * requested class falls back to reflection on its no-argument constructor, which throws if there
 * is none.
 */
package com.obvivo.valvotra.chat.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.chat.v2.ChatApi
import com.obvivo.valvotra.chat.v2.LassoChatService
import javax.inject.Inject

class ChannelDetailViewModelFactory @Inject constructor(
    private val chatService: LassoChatService,
    private val chatApi: ChatApi
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == ChannelDetailViewModel::class.java) {
            return ChannelDetailViewModel(chatService, chatApi) as T
        }
        return modelClass.newInstance()
    }
}
