package com.garrovo.mspshop.model.local.register

import java.io.Serializable

/**
 * A merchant category as offered in the list; Serializable so it can be returned in an Intent.
 */
data class ChooseServicesModel(
    val id: Int,
    val title: String,
    val icon: String,
    var isSelected: Boolean = false
) : Serializable
