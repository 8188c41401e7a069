package com.obvivo.valvotra.schedule.cache

/**
 * Same text ShiftDiffCallback logs under, so both show under one tag filter.
 */
private const val TAG = "ShiftsCacheImpl"
