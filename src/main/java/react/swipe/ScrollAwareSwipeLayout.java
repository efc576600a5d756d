/*
 * Pull-to-refresh container for React Native that lets the refresh gesture start only while its
 * nested ScrollView is scrolled to the top. Each layout pass finds that ScrollView again by
 * following first children. Touch interception checks its scroll offset before handing the event
 * to SwipeRefreshLayout.
 */
package react.swipe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.NativeGestureUtil;

public class ScrollAwareSwipeLayout extends SwipeRefreshLayout {

  private ScrollView scrollView = null;

  public ScrollAwareSwipeLayout(ReactContext context) {
    super(context);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // scrollView is null before the first layout, or when no ScrollView is on the first-child
    // chain; in either case the normal swipe logic runs.
    if (scrollView != null && scrollView.getScrollY() > 0) {
      // ScrollView 不是顶端的时候，禁止下拉刷新
      return false;
    } else {
      boolean postEvent = super.onInterceptTouchEvent(ev);
      if (postEvent) {
        // Tells React Native's JS touch handling that the native refresh gesture has claimed this
        // touch.
        NativeGestureUtil.notifyNativeGestureStarted(this, ev);
      }
      return postEvent;
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    this.scrollView = findScrollView(this);
  }

  // Follows the chain of first children until a ScrollView is found
  private ScrollView findScrollView(View view) {
    ScrollView result = null;
    if (view instanceof ViewGroup) {
      // A ViewGroup with no children gives null here, and the recursion then ends returning null.
      View child = ((ViewGroup) view).getChildAt(0);
      if (child instanceof ScrollView) {
        result = (ScrollView) child;
      } else {
        result = findScrollView(child);
      }
    }
    return result;
  }

}
