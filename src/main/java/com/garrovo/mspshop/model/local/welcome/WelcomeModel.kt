package com.garrovo.mspshop.model.local.welcome

import java.io.Serializable

/**
 * One welcome page. A bundled page has a drawable in image; a remote one only an imagePath. A page
 * without Myanmar texts shows its English ones in Myanmar too.
 */
data class WelcomeModel(
    val titleEN: String?,
    val titleMM: String? = titleEN,
    val descEN: String? = "",
    val descMM: String? = descEN,
    val image: Int? = null,
    val imagePath: String? = null
) : Serializable
