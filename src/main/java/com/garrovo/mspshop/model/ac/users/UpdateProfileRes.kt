package com.garrovo.mspshop.model.ac.users

import com.garrovo.mspshop.model.ac.BaseResponseProtocol

/**
 * Only the envelope is read from this response.
 */
class UpdateProfileRes : BaseResponseProtocol()
