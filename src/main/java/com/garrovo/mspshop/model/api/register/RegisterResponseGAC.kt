package com.garrovo.mspshop.model.api.register

/**
 * The decrypted GAC registration answer. No field of it is read.
 */
class RegisterResponseGAC
