/*
 * React Native UI event with an empty payload, delivered to JS as "topSwipeRefresh" on the view
 * whose id it was created with.
 */
package react.swipe.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class SwipeRefreshEvent extends Event<SwipeRefreshEvent> {

  public SwipeRefreshEvent(int viewId, long timestampMs) {
    super(viewId, timestampMs);
  }

  @Override
  public String getEventName() {
    return "topSwipeRefresh";
  }

  @Override
  public short getCoalescingKey() {
    // Every refresh event uses the same key, so queued events for one view may be merged into one.
    return 0;
  }

  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    rctEventEmitter.receiveEvent(getViewTag(), getEventName(), Arguments.createMap());
  }
}
