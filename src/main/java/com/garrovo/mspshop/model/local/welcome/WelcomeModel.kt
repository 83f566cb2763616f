package com.garrovo.mspshop.model.local.welcome

import java.io.Serializable

/**
 * One welcome page. A bundled page has a drawable in image; a remote one only an imagePath.
 */
data class WelcomeModel(
    val titleEN: String?,
    val titleMM: String? = "",
    val descEN: String? = "",
    val descMM: String? = "",
    val image: Int? = null,
    val imagePath: String? = null
) : Serializable
