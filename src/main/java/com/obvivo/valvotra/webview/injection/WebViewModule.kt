/*
 * Dagger module for the per-activity web view scope. It exposes ValvotraWebViewClient as a plain
 * WebViewClient and supplies a shared LiveData of client actions.
 */
package com.obvivo.valvotra.webview.injection

import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.webview.ValvotraWebViewClient
import dagger.Module
import dagger.Provides

@Module
class WebViewModule {

    /**
     * Any request for WebViewClient gets this scope's single ValvotraWebViewClient.
     */
    @PerActivity
    @Provides
    fun provideWebViewClient(webViewClient: ValvotraWebViewClient): WebViewClient {
        return webViewClient
    }

    /**
     * Only one LiveData instance is made per scope, so everything injected within the same
     * activity posts to and observes the same Action stream.
     */
    @PerActivity
    @Provides
    fun provideWebClientActionLiveData(): MutableLiveData<ValvotraWebViewClient.Action> {
        return MutableLiveData<ValvotraWebViewClient.Action>()
    }
}
