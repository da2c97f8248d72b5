package com.eldalin.renren.vm.vo;

import com.renyou.renren.v2.base.model.BasePagesResp;

/** A page of team member rows. */
public class TdGlLbResp extends BasePagesResp<TdGlLbBean> {
}
