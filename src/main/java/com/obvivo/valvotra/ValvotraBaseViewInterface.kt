package com.obvivo.valvotra

/**
 * Base view. Extend as needed.
 */
interface ValvotraBaseViewInterface
