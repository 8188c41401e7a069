/*
 * Provides the per-activity Context, the CompanySelectViewModel and a paged LiveData list of
 * companies for CompanySelectTableActivity. The list is keyed by String and pulls its pages from
 * data sources made by CompanyDataSourceFactory as it is observed.
 */
package com.obvivo.valvotra.sso.injection

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.datasource.CompanyDataSourceFactory
import com.obvivo.valvotra.sso.model.Company
import com.obvivo.valvotra.sso.view.CompanySelectTableActivity
import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModel
import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class CompanySelectTableModule {
    @PerActivity
    @Provides
    fun provideContext(activity: CompanySelectTableActivity): Context = activity as Context

    @PerActivity
    @Provides
    fun provideViewModel(
        activity: CompanySelectTableActivity,
        factory: CompanySelectViewModelFactory
    ): CompanySelectViewModel {
        return ViewModelProviders.of(activity as FragmentActivity, factory)
            .get(CompanySelectViewModel::class.java)
    }

    @PerActivity
    @Provides
    fun provideCompanyList(factory: CompanyDataSourceFactory): LiveData<PagedList<Company>> {
        // Pages hold 30 companies and the first load is hinted at 60, which is two pages.
        // Placeholders are off, so the list only grows to the items actually loaded.
        val config = PagedList.Config
            .Builder()
            .setPageSize(30)
            .setInitialLoadSizeHint(60)
            .setEnablePlaceholders(false)
            .build()
        // The per-activity scope hands the same LiveData to every injection point, and loading
        // begins once it has an active observer.
        return LivePagedListBuilder<String, Company>(factory, config).build()
    }
}
