/*
 * Parcelable key/value pair; Parcelize generates CREATOR, so lint's missing-creator warning is
 * suppressed.
 */
package com.obvivo.valvotra.api

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Header(val key: String, val value: String) : Parcelable
