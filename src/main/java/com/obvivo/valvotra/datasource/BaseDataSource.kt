/*
 * Base class for paged data sources keyed by link strings. Subclasses call parseHeaders on a
 * response's headers to get the next and previous links, each taken from the pattern's first
 * capture group.
 */
package com.obvivo.valvotra.datasource

import androidx.paging.PageKeyedDataSource

import java.util.regex.Pattern

import okhttp3.Headers

/**
 * Parses out the "next" and "previous" links sent in the header.
 *
 * Link format: {@code link: <url>; rel="next",}
 */
abstract class BaseDataSource<T>(
        private val pattern: Pattern
) : PageKeyedDataSource<String, T>() {

    protected fun parseHeaders(headers: Headers): Links {
        var next: String? = null
        var previous: String? = null

        // With no Link header, both links stay null.
        headers["Link"]?.let {
            for (split in it.split(",")) {
                when {
                    // A piece containing "next" is checked before "previous", and a later matching
                    // piece overwrites an earlier one.
                    split.contains("next") -> next = parseLink(split)
                    split.contains("previous") -> previous = parseLink(split)
                }
            }
        }

        return Links(next, previous)
    }

    private fun parseLink(link: String): String? {
        val matcher = pattern.matcher(link)
        // Returns null when the pattern finds no match in the piece.
        return if (matcher.find()) matcher.group(1) else null
    }

    data class Links(val next: String?, val previous: String?)

}
