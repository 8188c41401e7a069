/*
 * Dagger subcomponent scoped per activity; its builder takes the hosting AppCompatActivity, and it
 * injects ComposeBulletinModule's bindings into a ComposeBulletin activity.
 */
package com.obvivo.valvotra.compose.injection

import androidx.appcompat.app.AppCompatActivity
import com.obvivo.valvotra.compose.ComposeBulletin
import com.obvivo.valvotra.di.PerActivity
import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [ComposeBulletinModule::class])
interface ComposeBulletinComponent {

    fun inject(activity: ComposeBulletin)

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: AppCompatActivity): Builder
        fun build(): ComposeBulletinComponent
    }
}
