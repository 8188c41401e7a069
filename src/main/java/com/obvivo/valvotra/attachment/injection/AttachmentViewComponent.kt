/*
 * Declares the per-activity Dagger subcomponent that injects AttachmentViewActivity; its builder
 * must be given the AppCompatActivity before build() so AttachmentViewModule can expose it.
 */
package com.obvivo.valvotra.attachment.injection

import androidx.appcompat.app.AppCompatActivity

import com.obvivo.valvotra.attachment.view.AttachmentViewActivity
import com.obvivo.valvotra.di.PerActivity

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [AttachmentViewModule::class])
interface AttachmentViewComponent {
    fun inject(activity: AttachmentViewActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): AttachmentViewComponent
        @BindsInstance
        fun activity(activity: AppCompatActivity): Builder
    }
}
