package com.garrovo.mspshop.model.api.oauth

/**
 * The client-credentials grant takes no parameters from the caller.
 */
class OAuthRequest
