/* Stand-in for AndroidEventBus (org.simple.eventbus), which no reachable registry serves. */
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
