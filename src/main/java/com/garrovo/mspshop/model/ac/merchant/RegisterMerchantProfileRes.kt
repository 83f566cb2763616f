package com.garrovo.mspshop.model.ac.merchant

import com.garrovo.mspshop.model.ac.BaseResponseProtocol

/**
 * Only the envelope is read from this response.
 */
class RegisterMerchantProfileRes : BaseResponseProtocol()
