/*
 * Eleven channel constants, each carrying an execution timeout and a flag for keeping messages
 * queued. Constants declared without arguments get 0 and false; only CO sets the flag, and its
 * timeout stays 0.
 */
package com.sylator.app.communication.shared;

public enum CommunicationChannel {
    CF,
    C(6000),
    V(4000),
    VCB(4000),
    SCB,
    S(1500),
    WC,
    CO(true),
    COQS(2000),
    NO(5000),
    JS;
    
    /**
     * No constructor sets both values, so a channel with a nonzero timeout always has this flag
     * false.
     */
    private final boolean keepMessagesInQueue;
    private final int executionTimeout;

    CommunicationChannel() {
        this.keepMessagesInQueue = false;
        this.executionTimeout = 0;
    }

    CommunicationChannel(int executionTimeout) {
        this.executionTimeout = executionTimeout;
        this.keepMessagesInQueue = false;
    }

    CommunicationChannel(boolean keepMessagesInQueue) {
        this.keepMessagesInQueue = keepMessagesInQueue;
        this.executionTimeout = 0;
    }

    public int getExecutionTimeout() {
        return this.executionTimeout;
    }

    public boolean isKeepMessagesInQueue() {
        return this.keepMessagesInQueue;
    }
}
