/*
 * Carries a login outcome: the token, if any, and flags or texts saying why the account cannot go
 * on. Each of the four constructors assigns every field. Any value the caller does not pass is
 * left false or null, so a result only holds the flags of the case it was built for.
 */
package com.prinelin.dialer.service.model

import com.common.entities.APIToken

class LoginResult {
    /**
     * May be null, for example when login did not yield a token.
     */
    val apiToken: APIToken?
    val userNotActive: Boolean
    /**
     * Only the six-argument constructor can make this true.
     */
    val freeTrialNotActive: Boolean
    /**
     * Set from an argument only by the three- and four-argument constructors.
     */
    val invalidProduct: Boolean
    /**
     * Set from an argument only by the four-argument constructor.
     */
    val isProductMismatch: Boolean
    /**
     * These three cancelled-account strings come only from the six-argument constructor and are
     * null otherwise.
     */
    val CancelledAccountInfo: String?
    val CancelledAccountOptions: String?
    val CancelledAccountOptionsLink: String?

    constructor(apiToken: APIToken?, userNotActive: Boolean) {
        this.apiToken = apiToken
        this.userNotActive = userNotActive
        freeTrialNotActive = false
        invalidProduct = false
        isProductMismatch = false
        CancelledAccountInfo = null
        CancelledAccountOptions = null
        CancelledAccountOptionsLink = null
    }

    constructor(apiToken: APIToken?, userNotActive: Boolean, invalidProduct: Boolean) {
        this.apiToken = apiToken
        this.userNotActive = userNotActive
        freeTrialNotActive = false
        this.invalidProduct = invalidProduct
        isProductMismatch = false
        CancelledAccountInfo = null
        CancelledAccountOptions = null
        CancelledAccountOptionsLink = null
    }

    constructor(apiToken: APIToken?, userNotActive: Boolean, invalidProduct: Boolean, isProductMismatch: Boolean) {
        this.apiToken = apiToken
        this.userNotActive = userNotActive
        freeTrialNotActive = false
        this.invalidProduct = invalidProduct
        this.isProductMismatch = isProductMismatch
        CancelledAccountInfo = null
        CancelledAccountOptions = null
        CancelledAccountOptionsLink = null
    }

    /**
     * Covers the inactive-trial or cancelled-account case; invalidProduct and isProductMismatch
     * are fixed to false here.
     */
    constructor(apiToken: APIToken?, userNotActive: Boolean, freeTrialNotActive: Boolean, CancelledAccountInfo: String?, CancelledAccountOptions: String?, CancelledAccountOptionsLink: String?) {
        this.apiToken = apiToken
        this.userNotActive = userNotActive
        this.freeTrialNotActive = freeTrialNotActive
        invalidProduct = false
        isProductMismatch = false
        this.CancelledAccountInfo = CancelledAccountInfo
        this.CancelledAccountOptions = CancelledAccountOptions
        this.CancelledAccountOptionsLink = CancelledAccountOptionsLink
    }
}
