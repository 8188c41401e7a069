package com.obvivo.valvotra.extension

import android.app.Activity
import android.view.View

/**
 * This is the container holding the layout passed to setContentView, not the whole window decor.
 */
val Activity.contentView: View
    get() = findViewById(android.R.id.content)
