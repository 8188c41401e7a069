package com.obvivo.valvotra.schedule.data.mapper

/**
 * Map a [E] entity to and from a [D] domain model.
 */
interface EntityMapper<E, D> {

    fun mapFromEntity(entity: E): D

    /**
     * The mappers in this package implement only mapFromEntity; this direction throws
     * UnsupportedOperationException.
     */
    fun mapToEntity(domain: D): E
}
