package com.prinelin.dialer.util.featuremanagement

/**
 * The feature flags the app reads, each with the toggle name it has on the flag service (Unleash).
 * UnleashManager stores the state of every entry under its key; a key the service does not know
 * reads as off.
 */
enum class Feature(val key: String) {
    /** Unified conversations view for existing customers (the user's beta setting then decides). */
    UNIFIED_CUSTOMER_VIEW_FLAG("unified-view-mvp"),

    /** Unified conversations view on by default (new customers). */
    UNIFIED_VIEW_NET_NEW_CUSTOMERS("unified-view-net-new-customers"),

    /** Throttles the unified view's conversation requests; its variant carries the seconds. */
    UNIFIED_VIEW_THROTTLE_REQUESTS("unified-view-throttle-requests"),

    /** The variant name (of UNIFIED_VIEW_THROTTLE_REQUESTS) whose payload is the throttle in seconds. */
    UNIFIED_VIEW_CONVERSATION_THROTTLE_SECONDS("unified-view-conversation-throttle-seconds"),

    /** Business caller ID on forwarded calls (the dummy device contact). */
    INBOUND_CALL_EXPERIENCE("inbound-call-experience"),

    /** Admins may cancel the subscription from the app. */
    ACCOUNT_CANCELLATION_FLAG("account-cancellation"),

    /** Sign-in sends the AWS WAF token cookie. */
    AWS_WAF_SDK("aws-waf-sdk"),

    /** The Compose global-search app instead of the screens. */
    GLOBAL_SEARCH("global-search"),
}
