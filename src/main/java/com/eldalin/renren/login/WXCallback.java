/*
 * Single-method callback that passes back a result as an untyped Object.
 */
package com.eldalin.renren.login;

public interface WXCallback {
    void onResult(Object object);
}
