/*
 * Callback that receives BusEvent objects, DPStartEvent among them.
 */
package com.eldalin.renren.utils.kt.ad.dl;

public interface IBusListener {
    void onBusEvent(BusEvent eventObj);
}
