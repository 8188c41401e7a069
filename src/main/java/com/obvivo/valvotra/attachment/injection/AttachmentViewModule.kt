/*
 * Exposes the bound AppCompatActivity as the Context, scoped so each component reuses one
 * instance.
 */
package com.obvivo.valvotra.attachment.injection

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.obvivo.valvotra.di.PerActivity

import dagger.Module
import dagger.Provides

@Module
class AttachmentViewModule {

    @PerActivity
    @Provides
    fun provideContext(activity: AppCompatActivity): Context = activity
}
