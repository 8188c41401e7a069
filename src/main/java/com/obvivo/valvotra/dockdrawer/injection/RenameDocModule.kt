/*
 * Builds the rename-document screen's graph from the RenameDocumentActivity that
 * RenameDocComponent binds, together with the state view slice module. Its view model, use case,
 * Context and repository are all @PerActivity, so each component instance keeps one of each.
 */
package com.obvivo.valvotra.dockdrawer.injection

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCase
import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCaseImpl
import com.obvivo.valvotra.dockdrawer.repository.DocsRepository
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl
import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModel
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModelFactory
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule
import dagger.Module
import dagger.Provides

/**
 * Dagger module that handles the construction of the view model and injection of
 * dependencies for other component classes.
 */
@Module(includes = [
    StateViewSliceModule::class
])
class RenameDocModule {
    @PerActivity
    @Provides
    fun provideViewModel(activity: RenameDocumentActivity,
                         factory: RenameDocumentViewModelFactory)
            : RenameDocumentViewModel =
        ViewModelProviders.of(activity, factory).get(RenameDocumentViewModel::class.java)

    /**
     * Dagger builds RenameDocumentUseCaseImpl through its injectable constructor and hands it out
     * under the interface.
     */
    @PerActivity @Provides
    fun provideRenameDocumentUseCase(useCase: RenameDocumentUseCaseImpl)
            : RenameDocumentUseCase = useCase

    @PerActivity @Provides
    fun provideContext(activity: RenameDocumentActivity) : Context = activity

    /**
     * Same binding as in DocDrawerModule, but scoped to this component, so the rename screen gets
     * its own DocsRepositoryImpl rather than sharing another screen's.
     */
    @PerActivity @Provides
    fun provideDocsRepo(repo: DocsRepositoryImpl) : DocsRepository = repo
}
