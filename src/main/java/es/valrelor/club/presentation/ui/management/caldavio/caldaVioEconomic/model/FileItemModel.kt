package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model

/**
 * One file picked for a benefit request: its name, its size in MB and its content in Base64.
 */
data class FileItemModel(val itemName: String, val itemSize: Float, val itemBase64: String)
