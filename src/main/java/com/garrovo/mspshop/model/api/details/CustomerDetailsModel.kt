package com.garrovo.mspshop.model.api.details

/**
 * Customer details stored AES-encrypted on the device. No field of it is read.
 */
class CustomerDetailsModel
