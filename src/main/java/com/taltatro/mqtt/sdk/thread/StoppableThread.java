/*
 * Thread whose interrupt() also raises a volatile isStop flag that subclasses can poll.
 */
package com.taltatro.mqtt.sdk.thread;

public class StoppableThread extends Thread {

    protected volatile boolean isStop = false;

    @Override
    public void interrupt() {
        super.interrupt();
        isStop = true;
    }
}
