package com.garrovo.mspshop.model.api.passcode

import com.garrovo.mspshop.model.ac.BaseResponseProtocol

/**
 * Only the envelope is read from this response.
 */
class SetPasscodeResponse : BaseResponseProtocol()
