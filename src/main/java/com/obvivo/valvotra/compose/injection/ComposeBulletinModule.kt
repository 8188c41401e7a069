/*
 * Binds the builder's AppCompatActivity as the per-activity Context, so any Context request in
 * this subcomponent gets that activity.
 */
package com.obvivo.valvotra.compose.injection

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.obvivo.valvotra.di.PerActivity
import dagger.Module
import dagger.Provides

@Module
class ComposeBulletinModule {

    @PerActivity
    @Provides
    fun provideContext(activity: AppCompatActivity): Context = activity
}
