// Stand-in for the ByteDance Pangle UGeno template provider base (com.bytedance.sdk.openadsdk.core.ugeno.template.BaseTemplateProvider).
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.RenderContext;

public abstract class BaseTemplateProvider {
    protected abstract String getTemplate(RenderContext ctx, int imageMode, int templateType);
}
