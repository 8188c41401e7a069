/*
 * Supplies the activity-scoped bindings for the document-save screen, pulling in the drawer list,
 * add-item slice and state slice modules. The ViewModel comes from the activity's ViewModel store
 * through the injected factory. The other providers map interfaces to their implementations, so
 * classes in this graph can depend on the interfaces. Every provider is @PerActivity, so one
 * component shares a single instance of each.
 */
package com.obvivo.valvotra.dockdrawer.injection

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory
import com.obvivo.valvotra.dockdrawer.datasource.SaveDrawerDataSourceFactoryImpl
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCase
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCaseImpl
import com.obvivo.valvotra.dockdrawer.repository.DocsRepository
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl
import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModel
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModelFactory
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        DrawerListModule::class,
        AddItemListSliceModule::class,
        StateViewSliceModule::class
    ]
)
class SaveDocModule {

    /**
     * ViewModelProviders keeps the ViewModel in the activity's store, so the factory builds it
     * only when none exists yet. An existing instance is returned across configuration changes.
     */
    @PerActivity
    @Provides
    fun provideViewModel(
        activity: DocumentSaveDrawersActivity,
        vmFactory: SaveDocumentViewModelFactory
    ): SaveDocumentViewModel =
        ViewModelProviders.of(activity, vmFactory)
            .get(SaveDocumentViewModel::class.java)

    /**
     * Dagger must be able to build PostDocumentToDrawerUseCaseImpl itself, since it is taken as a
     * parameter here.
     */
    @PerActivity
    @Provides
    fun providePostDocumentUseCase(useCase: PostDocumentToDrawerUseCaseImpl): PostDocumentToDrawerUseCase =
        useCase

    /**
     * Any Context request in this graph gets the activity itself, not the application context.
     */
    @PerActivity
    @Provides
    fun provideContext(activity: DocumentSaveDrawersActivity): Context = activity

    /**
     * Binds the save-specific data source factory, so drawer list code in this graph gets it
     * through DrawerDataSourceFactory.
     */
    @PerActivity
    @Provides
    fun provideDrawerDataSourceFactory(dsFactory: SaveDrawerDataSourceFactoryImpl): DrawerDataSourceFactory =
        dsFactory

    @PerActivity
    @Provides
    fun provideDocsRepo(docsRepo: DocsRepositoryImpl): DocsRepository = docsRepo

}
