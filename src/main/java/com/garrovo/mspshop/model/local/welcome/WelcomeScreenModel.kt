package com.garrovo.mspshop.model.local.welcome

/**
 * A welcome page as stored in the remote "WelcomeScreen" collection. Every field has a default so
 * the database can build it with no arguments.
 */
data class WelcomeScreenModel(
    val title_en: String? = null,
    val title_mm: String? = null,
    val desc_en: String? = null,
    val desc_mm: String? = null,
    val image_path: String? = null
)
