package com.valnodor.dynamiwrap.datamodel.remote

/** Body of `getOauthToken`; no screen calls it. */
class TokenRequestModel
