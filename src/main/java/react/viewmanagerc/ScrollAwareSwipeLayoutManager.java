/*
 * Exposes ScrollAwareSwipeLayout to React Native as a view group with the same name. Each created
 * layout gets a SwipeRefreshListener wired to the UI manager's event dispatcher, and the
 * refreshing prop is passed straight to the layout.
 */
package react.viewmanagerc;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import react.swipe.ScrollAwareSwipeLayout;
import react.swipe.SwipeRefreshListener;

public class ScrollAwareSwipeLayoutManager extends ViewGroupManager<ScrollAwareSwipeLayout> {

    @Override
    public String getName() {
        return "ScrollAwareSwipeLayout";
    }

    @Override
    protected ScrollAwareSwipeLayout createViewInstance(ThemedReactContext reactContext) {
        ScrollAwareSwipeLayout swipeLayout = new ScrollAwareSwipeLayout(reactContext);
        // Every layout gets its own listener, built from the layout itself and the event
        // dispatcher of the context's UIManagerModule.
        swipeLayout.setOnRefreshListener(new SwipeRefreshListener(swipeLayout,
                reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher()));
        return swipeLayout;
    }

    /**
     * This is the only prop this manager handles; the boolean goes unchanged to the layout's
     * setRefreshing.
     */
    @ReactProp(name = "refreshing")
    public void setRefreshing(ScrollAwareSwipeLayout view, boolean refreshing) {
        view.setRefreshing(refreshing);
    }
}
