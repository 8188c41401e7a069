/*
 * Unscoped Dagger subcomponent that exposes the API interface and Retrofit from LassoModule; its
 * builder needs a LassoModule before build().
 */
package com.obvivo.valvotra.di

import com.obvivo.valvotra.connection.ObvivoApiInterface
import dagger.Subcomponent
import retrofit2.Retrofit

@Subcomponent(modules = [(LassoModule::class)])
interface NetworkComponent {

    fun obvivoApiInterface(): ObvivoApiInterface

    fun retrofit(): Retrofit

    @Subcomponent.Builder
    interface Builder {

        fun lassoModule(lassoModule: LassoModule): Builder

        fun build(): NetworkComponent

    }
}
