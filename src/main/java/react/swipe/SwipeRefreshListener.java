/*
 * Connects SwipeRefreshLayout's refresh callback to React Native. Each pull-to-refresh dispatches
 * a SwipeRefreshEvent, tagged with the layout's view id and the current uptime clock, through the
 * dispatcher given at construction.
 */
package react.swipe;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;

import com.facebook.react.uimanager.events.EventDispatcher;

import react.swipe.event.SwipeRefreshEvent;

public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  private final SwipeRefreshLayout swipeLayout;
  private final EventDispatcher dispatcher;

  public SwipeRefreshListener(SwipeRefreshLayout swipeLayout, EventDispatcher dispatcher) {
    this.swipeLayout = swipeLayout;
    this.dispatcher = dispatcher;
  }

  @Override
  public void onRefresh() {
    dispatcher.dispatchEvent(new SwipeRefreshEvent(swipeLayout.getId(), SystemClock.uptimeMillis()));
  }
}
