/*
 * Base for the React tests: Robolectric builds a fresh MainActivity for each test instance, and
 * these fields expose its instance manager and the shared record of calls sent to JavaScript.
 */
package react;

import com.calranex.app.MainActivity;
import com.calranex.app.SeedApp;
import com.facebook.react.ReactInstanceManager;

import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public abstract class ReactHost {

    protected MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    protected ReactInstanceManager host = activity.getReactInstanceManager();
    protected List<List<Object>> jsCalls = SeedApp.getReactContext().getJSCalls();
}
