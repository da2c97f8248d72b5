// Stand-in for the ByteDance Pangle SDK ad manager (com.bytedance.sdk.openadsdk.TTAdManager); no member is called.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
}
