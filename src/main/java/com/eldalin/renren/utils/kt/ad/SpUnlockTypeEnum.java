/*
 * Three unlock-type values, SP_AD, SP_PAY and SP_NULL, with no extra data.
 */
package com.eldalin.renren.utils.kt.ad;

public enum SpUnlockTypeEnum {
    SP_AD, SP_PAY, SP_NULL;
}
