package com.garrovo.mspshop.model.ac.transaction

import com.garrovo.mspshop.model.ac.BaseResponseProtocol

/**
 * Only the envelope is read from this response.
 */
class TransactionDetailAfterQrScanRes : BaseResponseProtocol()
