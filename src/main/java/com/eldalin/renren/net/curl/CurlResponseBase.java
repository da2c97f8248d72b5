package com.eldalin.renren.net.curl;

/**
 * 响应基类
 */
public abstract class CurlResponseBase {
}
