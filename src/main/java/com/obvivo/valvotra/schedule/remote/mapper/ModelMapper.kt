/*
 * Contract for one-way conversion of a remote model into an entity.
 */
package com.obvivo.valvotra.schedule.remote.mapper

interface ModelMapper<M, out E> {
    fun mapFromModel(model: M): E
}
