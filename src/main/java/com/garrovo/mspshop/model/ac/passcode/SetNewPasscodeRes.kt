package com.garrovo.mspshop.model.ac.passcode

import com.garrovo.mspshop.model.ac.BaseResponseProtocol

/**
 * Only the envelope is read from this response.
 */
class SetNewPasscodeRes : BaseResponseProtocol()
