/*
 * Turns a User and a URL scheme into an ordered, fixed list of titled sections for a sectioned
 * user-detail list, built once at construction. Each section pairs a string-resource title with
 * its items. Optional sections are added only when they have content. The accessors index into
 * that list and check indices against its size.
 */
package com.obvivo.valvotra.userdetail.model

import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.ui.UserDetailViewModel

class UserDetailModel(user: User, scheme: String) {

    companion object {
        const val PROFILE = 1
        const val BUTTON = 2
        const val FOOTER = 3
    }

    /**
     * Each pair holds a title resource id and that section's items; the profile section uses -1 as
     * its title.
     */
    private val sections = ArrayList<Pair<Int, List<UserDetailViewModel.UserDetailItem>>>()

    init {
        // Add Profile
        sections.add(Pair(-1, listOf(UserDetailViewModel.UserDetailItem.Profile(user))))

        // Add Schedule
        if (user.isScheduleEnabled) {
            sections.add(Pair(R.string.schedule_header, arrayListOf(
                    UserDetailViewModel.UserDetailItem.IntegrationItem(
                            "$scheme://schedule",
                            "icon_schedule",
                            "Schedule",
                            true,
                            null
                    )
            )))
        }

        sections.add(Pair(R.string.documents_header, listOf(UserDetailViewModel.UserDetailItem.Documents)))

        // Null URLs become empty and are skipped, so a stats item exists only for a non-empty URL.
        val userReportUrl = user.userReportUrl.orEmpty()
        val managerReportUrl = user.managerReportUrl.orEmpty()
        val companyReportUrl = user.companyReportUrl.orEmpty()

        val reportItems = arrayListOf<UserDetailViewModel.UserDetailItem>()
        if (userReportUrl.isNotEmpty()) {
            reportItems.add(UserDetailViewModel.UserDetailItem.UserStats(userReportUrl))
        }
        if (managerReportUrl.isNotEmpty()) {
            reportItems.add(UserDetailViewModel.UserDetailItem.ManagerStats(managerReportUrl))
        }
        if (companyReportUrl.isNotEmpty()) {
            reportItems.add(UserDetailViewModel.UserDetailItem.CompanyStats(companyReportUrl))
        }
        // If all three URLs are empty, the stats section is left out rather than shown empty.
        if (reportItems.isNotEmpty()) {
            sections.add(Pair(R.string.stats_header, reportItems))
        }

        if (!user.integrations.isNullOrEmpty()) {
            val integrations = ArrayList<UserDetailViewModel.UserDetailItem>()
            // There is one item per integration, kept in list order; the flag is true only when
            // viewStyle is exactly "external".
            for (integration in user.integrations) {
                integrations.add(UserDetailViewModel.UserDetailItem.IntegrationItem(
                        integration.webViewUrl,
                        integration.icon,
                        integration.title,
                        integration.viewStyle == "external",
                        integration.headers))
            }

            sections.add(Pair(R.string.integrations_header, integrations))
        }

        // Profile, documents and admin are always added, so sectionCount is at least three.
        sections.add(Pair(R.string.admin_header, listOf(
                UserDetailViewModel.UserDetailItem.Feedback,
                UserDetailViewModel.UserDetailItem.Logout,
                UserDetailViewModel.UserDetailItem.BuildNumber)))
    }

    /**
     * An index at or past the end returns 0 instead of throwing; a negative index is not caught by
     * this check.
     */
    fun itemCount(section: Int) = if (!sections.isNullOrEmpty() && section < sections.size)
        sections[section].second.size
    else 0

    val sectionCount: Int
        get() = sections.size

    fun getItem(section: Int, position: Int): UserDetailViewModel.UserDetailItem {
        if (sections.isNullOrEmpty() || section >= sections.size || position >= sections[section].second.size) {
            throw IndexOutOfBoundsException()
        }
        return sections[section].second[position]
    }

    fun getSectionTitle(section: Int): Int {
        if (sections.isNullOrEmpty() || section >= sections.size) {
            throw IndexOutOfBoundsException()
        }
        // For the profile section this returns -1 rather than a string resource id.
        return sections[section].first
    }

}
