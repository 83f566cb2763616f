/*
 * Holds an account number and whether its list row is selected.
 */
package com.garrovo.mspshop.model.local.register

data class SelectAccountModel(
    val number: String,
    var isSelected: Boolean = false
)
