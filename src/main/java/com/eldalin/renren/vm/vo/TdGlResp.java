package com.eldalin.renren.vm.vo;

import com.renyou.renren.v2.base.model.BasePagesResp;

/** A page of team withdrawal rows. */
public class TdGlResp extends BasePagesResp<YeGlItem> {
}
