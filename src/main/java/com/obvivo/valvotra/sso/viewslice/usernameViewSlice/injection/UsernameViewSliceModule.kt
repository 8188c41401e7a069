/*
 * Dagger bindings for the username view slice, handing out UsernameViewSliceImpl wherever
 * UsernameViewSlice is asked for.
 */
package com.obvivo.valvotra.sso.viewslice.usernameViewSlice.injection

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.UsernameViewSlice
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.UsernameViewSliceImpl

import dagger.Module
import dagger.Provides

@Module
class UsernameViewSliceModule {

    /**
     * Unscoped, so each request for the action LiveData gets its own new, empty instance.
     */
    @Provides
    fun provideActionLiveData(): MutableLiveData<UsernameViewSlice.Action> {
        return MutableLiveData()
    }


    @Provides
    fun provideUsernameViewSlice(viewSlice: UsernameViewSliceImpl): UsernameViewSlice {
        return viewSlice
    }
}
