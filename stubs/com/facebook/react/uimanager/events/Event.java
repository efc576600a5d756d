// Stand-in for React Native's Event: a view's event, sent to JavaScript by an EventDispatcher.
package com.facebook.react.uimanager.events;

public abstract class Event<T extends Event> {

    private final int viewTag;
    private final long timestampMs;

    protected Event(int viewTag, long timestampMs) {
        this.viewTag = viewTag;
        this.timestampMs = timestampMs;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public final long getTimestampMs() {
        return timestampMs;
    }

    public abstract String getEventName();

    public short getCoalescingKey() {
        return 0;
    }

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
