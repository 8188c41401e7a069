/*
 * Defines a Dagger module whose single binding builds a Retrofit instance from a named base URL, a
 * Gson and an OkHttpClient.
 */
package com.obvivo.valvotra.di;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class LassoModule {

    @Provides
    Retrofit provideRetrofit(@Named("baseUrl") String baseUrl, Gson gson, OkHttpClient okHttpClient) {
        // The given Gson converts request and response bodies, and the RxJava 2 adapter lets
        // service methods return RxJava types. baseUrl throws IllegalArgumentException for a
        // string that is not a valid HTTP URL.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

}
