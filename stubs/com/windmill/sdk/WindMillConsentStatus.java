// Stand-in for the Sigmob WindMill SDK GDPR consent status (com.windmill.sdk.WindMillConsentStatus).
package com.windmill.sdk;

public enum WindMillConsentStatus {
    ACCEPT
}
