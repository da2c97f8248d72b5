// Stand-in for the Sigmob WindMill SDK age-restriction status (com.windmill.sdk.WindMillUserAgeStatus).
package com.windmill.sdk;

public enum WindMillUserAgeStatus {
    WindAgeRestrictedStatusNO
}
