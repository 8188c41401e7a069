/*
 * Shares the "date" extra key; Java callers see it as ScheduleBulletinKt.EXTRA_DATE.
 */
@file:JvmName("ScheduleBulletinKt")

package com.obvivo.valvotra.compose

const val EXTRA_DATE = "date"
