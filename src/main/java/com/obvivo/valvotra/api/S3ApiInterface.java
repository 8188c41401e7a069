/*
 * Declares Retrofit calls that take the full target URL on each request. One uploads a body with
 * PUT and the other downloads with GET, each as an RxJava Single wrapping the raw Retrofit
 * response.
 */
package com.obvivo.valvotra.api;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface S3ApiInterface {

  @NonNull
  @PUT
  Single<retrofit2.Response<ResponseBody>> putAttachmentToS3(@Url @NonNull String url, @Body RequestBody file);

  @Streaming @GET Single<retrofit2.Response<ResponseBody>> downloadFile(@Url String fileUrl);

}
