/*
 * Page response type carrying DJXDrama records for DramaListVM's list loading.
 */
package com.eldalin.renren.main.fragment.drama

import com.bytedance.sdk.djx.model.DJXDrama
import com.mireria.ln.kilat.pro.mo.annotations.NotProguard
import com.renyou.renren.v2.base.model.BasePagesResp

@NotProguard
class DramaListResp : BasePagesResp<DJXDrama>()
