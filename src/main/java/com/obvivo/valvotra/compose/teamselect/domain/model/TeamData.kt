/*
 * Pairs a Team with a selection flag and copies its title, id, user count and small avatar URL
 * when constructed.
 */
package com.obvivo.valvotra.compose.teamselect.domain.model

import com.obvivo.valvotra.api.teams.Team

data class TeamData(
    val selected: Boolean = false,
    val team: Team
) {
    var title: String = team.title
    var id: Int = team.id
    var userCount: Int = team.userCount
    val avatarUrl: String = team.smallAvatar
}
