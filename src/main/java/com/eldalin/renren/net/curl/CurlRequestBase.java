package com.eldalin.renren.net.curl;

/**
 * 请求基类
 */
public abstract class CurlRequestBase {
}
