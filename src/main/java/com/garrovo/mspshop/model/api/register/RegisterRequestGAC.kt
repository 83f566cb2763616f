package com.garrovo.mspshop.model.api.register

/**
 * The registration sent PGP-encrypted to the GAC gateway. Nothing builds one yet, so it names no
 * field.
 */
class RegisterRequestGAC
