/*
 * Declares two-way conversion between a cached form C and a data form E.
 */
package com.obvivo.valvotra.schedule.cache.mapper

interface CacheMapper<C, E> {
    fun mapFromCached(cached: C): E
    fun mapToCached(entity: E): C
}
