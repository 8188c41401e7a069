/*
 * Declares an activity-scoped Dagger subcomponent whose builder binds the save activity, a named
 * edit flag and a named document id, then injects that activity from SaveDocModule's bindings.
 */
package com.obvivo.valvotra.dockdrawer.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@PerActivity
@Subcomponent(modules = [SaveDocModule::class])
interface SaveDocComponent {

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: DocumentSaveDrawersActivity): Builder

        @BindsInstance
        fun editing(@Named("canEdit") canEdit: Boolean): Builder

        @BindsInstance
        fun documentId(@Named("documentId") documentId: Int): Builder

        fun build(): SaveDocComponent
    }

    fun inject(activity: DocumentSaveDrawersActivity)
}
