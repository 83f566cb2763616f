package com.garrovo.mspshop.model.ac.messages

import com.garrovo.mspshop.model.ac.BaseResponseProtocol

/**
 * Only the envelope is read from this response.
 */
class MessageDeleteResponse : BaseResponseProtocol()
