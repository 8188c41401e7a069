/*
 * Parcelable integration decoded by Gson, carrying a web view URL, icon, view style and a list of
 * Header pairs.
 */
package com.obvivo.valvotra.api

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Header is itself Parcelable, which lets Parcelize write the headers list.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Integration(
    val title: String,
    @SerializedName("webview_url") val webViewUrl: String,
    val icon: String,
    @SerializedName("view_style") val viewStyle: String,
    val headers: ArrayList<Header>
) : Parcelable
