package com.eldalin.renren.wxapi;

/**
 * 提取取消成功
 */

public class CancelSuccessEvent {
}
