// Stand-in for the ByteDance Pangle template render context (com.bytedance.sdk.openadsdk.core.model.RenderContext); type only.
package com.bytedance.sdk.openadsdk.core.model;

public class RenderContext {
}
