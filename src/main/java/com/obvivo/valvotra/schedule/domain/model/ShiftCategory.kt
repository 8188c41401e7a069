/*
 * Fixed shift categories as singleton objects, parsed from text.
 */
package com.obvivo.valvotra.schedule.domain.model

sealed class ShiftCategory {

  object Shift : ShiftCategory()
  object Route : ShiftCategory()
  object Flex : ShiftCategory()
  object Unscheduled : ShiftCategory()

  companion object {

    /**
     * Matching is exact and case-sensitive, so any unmatched string, such as "Route", yields
     * Shift.
     */
    fun fromString(category: String): ShiftCategory = when (category) {
      "unscheduled" -> Unscheduled
      "route" -> Route
      "flex" -> Flex
      else -> Shift
    }
  }
}
