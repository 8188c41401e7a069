package com.obvivo.valvotra

import mu.KotlinLogging

/**
 * File-level logger tagged "WebView".
 */
private val logger = KotlinLogging.logger("WebView")
