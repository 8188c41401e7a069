package com.obvivo.valvotra.extension

import android.app.Activity
import android.view.View

/**
 * This is the container holding the layout passed to setContentView, not the whole window decor.
 */
val Activity.contentView: View
    get() = findViewById(android.R.id.content)

/**
 * Function forms of contentView for callers that pass the activity or call it on one. The JVM
 * names differ from the property getter, which already compiles to getContentView(Activity).
 */
@JvmName("contentViewOf")
fun getContentView(activity: Activity): View = activity.contentView

@JvmName("contentViewOfReceiver")
fun Activity.getContentView(): View = contentView
