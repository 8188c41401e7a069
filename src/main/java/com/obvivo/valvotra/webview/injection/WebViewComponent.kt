/*
 * Dagger subcomponent, scoped per activity, that uses WebViewModule's bindings to inject
 * WebAttachmentFragment and WebViewActivity.
 */
package com.obvivo.valvotra.webview.injection

import com.obvivo.valvotra.WebAttachmentFragment
import com.obvivo.valvotra.WebViewActivity
import com.obvivo.valvotra.di.PerActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [WebViewModule::class])
interface WebViewComponent {

    fun inject(fragment: WebAttachmentFragment)

    fun inject(activity: WebViewActivity)
}
