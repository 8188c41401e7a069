/*
 * Wires the document-drawer screen by binding each domain and data interface to its Impl class and
 * taking the view model and a Context from the activity that DocDrawerComponent binds. The nested
 * modules and the view-slice and list modules all go into one component through includes, so it
 * sees every binding, and the order of that list does not matter. Everything is @PerActivity, so
 * each DocDrawerComponent instance holds one copy of each object and shares it among all injection
 * sites.
 */
package com.obvivo.valvotra.dockdrawer.injection

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCase
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCaseImpl
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCase
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCaseImpl
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCase
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCaseImpl
import com.obvivo.valvotra.dockdrawer.repository.DocsRepository
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModel
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModelFactory
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule
import com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule
import com.obvivo.valvotra.dockdrawer.viewslice.settings.injection.SettingsViewSliceModule
import com.obvivo.valvotra.dockdrawer.viewslice.sort.injection.SortViewSliceModule
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule
import dagger.Module
import dagger.Provides

/**
 * Dagger module that handles the construction of the view model and injection of
 * dependencies for other component classes.
 */
@Module(
    includes = [
        DocDrawerModule.PostDocumentUseCase::class,
        DocDrawerModule.DeleteDocumentUseCase::class,
        DocDrawerModule.ViewModel::class,
        DocDrawerModule.View::class,
        ListViewSliceModule::class,
        StateViewSliceModule::class,
        MenuViewSliceModule::class,
        DocumentListModule::class,
        SortViewSliceModule::class,
        SettingsViewSliceModule::class
    ])
class DocDrawerModule {

    @Module
    class PostDocumentUseCase {
        /**
         * Binds the interface to its Impl, which Dagger builds through the Impl's injectable
         * constructor, so dependents never name the Impl.
         */
        @PerActivity @Provides
        fun providePostDocumentToDrawerUseCase(useCase: PostDocumentToDrawerUseCaseImpl): PostDocumentToDrawerUseCase = useCase
    }

    @Module
    class DeleteDocumentUseCase {
        @PerActivity @Provides
        fun provideDeleteDocumentUseCase(
                deleteDocumentFromDrawerUseCase: DeleteDocumentFromDrawerUseCaseImpl
        ): DeleteDocumentFromDrawerUseCase = deleteDocumentFromDrawerUseCase
    }

    @Module
    class ViewModel {
        /**
         * ViewModelProviders keys the view model to the activity's ViewModelStore, so a recreated
         * activity gets the same instance back, and the factory is only used when none exists yet.
         */
        @PerActivity @Provides
        fun provideDrawerViewModel(activity: AppCompatActivity, factory: DrawerItemViewModelFactory) : DrawerItemViewModel =
            ViewModelProviders.of(activity, factory).get(DrawerItemViewModel::class.java)
    }

    @Module
    class View {
        /**
         * The Context is the activity itself, so anything holding it is tied to the activity's
         * lifecycle.
         */
        @PerActivity @Provides
        fun provideContext(activity: AppCompatActivity) : Context = activity
    }

    @PerActivity @Provides
    fun provideDownloadDocumentUseCase(
        downloadDocumentUseCase: DownloadDocumentUseCaseImpl
    ) : DownloadDocumentUseCase = downloadDocumentUseCase

    /**
     * Scoped per component, so every class in this screen that asks for DocsRepository shares one
     * DocsRepositoryImpl.
     */
    @PerActivity @Provides
    fun provideDocsRepo(repo: DocsRepositoryImpl) : DocsRepository = repo
}
