/*
 * Lifecycle callbacks a view model gets as its view attaches, detaches, pauses and resumes.
 */
package com.obvivo.valvotra

/**
 * Base view methods
 */
interface ValvotraBaseViewModelInterface {

    fun onViewAttached(viewCallback: ValvotraBaseViewInterface)

    fun onViewDetached()

    fun onViewPaused()

    fun onViewResumed()
}
