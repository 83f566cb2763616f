package com.garrovo.mspshop.model.ac.verify

import com.garrovo.mspshop.model.ac.BaseResponseProtocol

/**
 * Only the envelope is read from this response.
 */
class VerificationCustomerRes : BaseResponseProtocol()
