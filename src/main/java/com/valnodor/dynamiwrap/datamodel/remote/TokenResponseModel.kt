package com.valnodor.dynamiwrap.datamodel.remote

/** Reply of `getOauthToken`; no screen calls it. */
class TokenResponseModel
