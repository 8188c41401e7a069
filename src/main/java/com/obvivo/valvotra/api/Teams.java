package com.obvivo.valvotra.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvivo.valvotra.api.teams.Team;

import java.util.List;

/**
 * A list of teams. Paged answers also carry the page number and the page count, both counted from
 * 1; unpaged answers leave them at 0.
 */
public class Teams {

    @SerializedName("teams")
    @Expose
    private List<Team> teams;
    @SerializedName("page_num")
    @Expose
    private int pageNum;
    @SerializedName("page_count")
    @Expose
    private int pageCount;

    public List<Team> getTeams() {
        return teams;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }
}
