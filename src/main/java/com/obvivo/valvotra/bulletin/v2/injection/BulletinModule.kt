/*
 * Provides the bulletin screen's fragment-scoped dependencies: the view model taken from the
 * fragment's ViewModel store, the fragment's Context, and the acknowledge use case bound to its
 * implementation.
 */
package com.obvivo.valvotra.bulletin.v2.injection

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCase
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCaseImpl
import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModel
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModelFactory
import com.obvivo.valvotra.di.PerFragment
import dagger.Module
import dagger.Provides

@Module
class BulletinModule {

    @PerFragment
    @Provides
    fun provideViewModel(
        fragment: BulletinFragment,
        factory: BulletinViewModelFactory
    ): BulletinViewModel {
        // Returns the view model already stored for this fragment when one exists, so the factory
        // runs only when none is stored.
        return ViewModelProviders.of(fragment, factory)[BulletinViewModel::class.java]
    }

    @PerFragment
    @Provides
    fun provideContext(fragment: BulletinFragment): Context {
        // requireContext throws if the fragment is not attached when this binding is first
        // resolved.
        return fragment.requireContext()
    }

    @PerFragment
    @Provides
    fun provideAckUseCase(useCase: AckBulletinUseCaseImpl): AckBulletinUseCase {
        return useCase
    }

}
