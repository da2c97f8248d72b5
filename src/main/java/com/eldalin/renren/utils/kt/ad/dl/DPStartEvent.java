/*
 * Bus event whose started flag tells listeners a start outcome.
 */
package com.eldalin.renren.utils.kt.ad.dl;

public class DPStartEvent extends BusEvent {

    public boolean started;

}
