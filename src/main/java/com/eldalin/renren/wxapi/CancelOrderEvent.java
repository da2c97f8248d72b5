package com.eldalin.renren.wxapi;

/**
 * 订单取消消息
 */

public class CancelOrderEvent {
}
