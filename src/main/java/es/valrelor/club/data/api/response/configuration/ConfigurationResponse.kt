/*
 * Gson fills this from a configuration reply: update rules, per-screen maintenance windows, news
 * text for each platform, an optional warning and three menu section lists.
 */
package es.valrelor.club.data.api.response.configuration

import com.google.gson.annotations.SerializedName

/**
 * menuHome is an ArrayList while the other two menus are List, and warning is the only nullable
 * field.
 */
data class ConfigurationResponse(
    @SerializedName("forceUpdate")
    val forceUpdate: ForceUpdateResponse,
    @SerializedName("maintenance")
    val maintenance: List<ScreenMaintenanceResponse>,
    @SerializedName("newsAndroid")
    val newsAndroid: String,
    @SerializedName("newsIOS")
    val newsIOS: String,
    @SerializedName("warning")
    val warning: WarningMaintenanceResponse?,
    @SerializedName("menu-home")
    val menuHome: ArrayList<SectionResponse>,
    @SerializedName("menu-gestiona")
    val menuManagement: List<SectionResponse>,
    @SerializedName("menu-menu")
    val menuMenu: List<SectionResponse>
)
