/* Stand-in for the base Application class that MainApplication extends; it adds nothing. */
package base.core.app;

import android.app.Application;

public class BaseApplication extends Application {
}
