package com.dorrelin.collagecreator

/** The shop's landing for the editor, "Edit#<data_type>##<category_id>": the pack type and its category id. */
data class LandingValue(val type: String, val nameId: String) {
    companion object {
        /** null for an empty value or one that names no type. */
        fun fromValue(value: String?): LandingValue? {
            if (value.isNullOrBlank()) return null
            val parts = value.split("#").filter { it.isNotEmpty() }
            val type = parts.getOrNull(1) ?: return null
            return LandingValue(type, parts.getOrNull(2) ?: "")
        }
    }
}
