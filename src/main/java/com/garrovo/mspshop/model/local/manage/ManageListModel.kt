package com.garrovo.mspshop.model.local.manage

/**
 * A row of the manage tab: icon drawable and title.
 */
data class ManageListModel(val icon: Int, val title: String)
