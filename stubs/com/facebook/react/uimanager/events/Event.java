// Stand-in for React Native's Event: a view's event, sent to JavaScript by an EventDispatcher.
package com.facebook.react.uimanager.events;

public abstract class Event<T extends Event> {

    private final int viewTag;

    protected Event(int viewTag, long timestampMs) {
        // timestampMs is dropped here; React Native's Event keeps it.
        this.viewTag = viewTag;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public abstract String getEventName();

    public short getCoalescingKey() {
        return 0;
    }

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
