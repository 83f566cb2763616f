package com.garrovo.mspshop.model.ac.register

import com.garrovo.mspshop.model.ac.BaseResponseProtocol

/**
 * Only the envelope is read from this response.
 */
class RegisterResponse : BaseResponseProtocol()
