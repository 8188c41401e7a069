package com.obvivo.valvotra.dockdrawer.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

/**
 * Component for initializing [RenameDocumentActivity] and its subordinates such as the view
 * model factory and use cases.
 */
@PerActivity
@Subcomponent(modules = [RenameDocModule::class])
interface RenameDocComponent {
    fun inject(activity: RenameDocumentActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance fun activity(activity: RenameDocumentActivity): RenameDocComponent.Builder
        // The document id is bound as @Named("documentId"); consumers must use that exact name,
        // since a bare Int would not match it.
        @BindsInstance fun documentId(@Named("documentId") id: Int): RenameDocComponent.Builder
        fun build(): RenameDocComponent
    }
}
