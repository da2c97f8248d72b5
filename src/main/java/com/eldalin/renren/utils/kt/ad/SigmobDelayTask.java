/*
 * Runnable that sets its manager's delayElapsed flag to true when it runs.
 */
package com.eldalin.renren.utils.kt.ad;

class SigmobDelayTask implements Runnable {

    SigmobAdManageA manager;

    @Override
    public void run() {
        manager.delayElapsed = true;
    }
}
