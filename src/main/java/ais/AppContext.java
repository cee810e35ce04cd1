/*
 * Process-wide holder for the Application, a Context and the screen density, created lazily on
 * first access. Every static getter and setter goes through getInstance, so none of them runs
 * against a null holder.
 */
package ais;

import android.app.Application;
import android.content.Context;

public class AppContext {
	public Context context;

	public float density = 1.0f;
	public static AppContext instance;
	public Application application;

	public static Application getApplication() {
		return getInstance().application;
	}

	public static Context getContext() {
		return getInstance().context;
	}

	public static float getDensity() {
		return getInstance().density;
	}

	public static AppContext getInstance() {
		AppContext staticContext = instance;
		if (staticContext == null) {
			staticContext = new AppContext();
			instance = staticContext;
		}
		return staticContext;
	}

	public static void setApplication(Application application) {
		getInstance().application = application;
	}

	public static void setContext(Context context) {
		getInstance().context = context;

		// A null context leaves density at its last value, which is 1.0 until a non-null context
		// has been set.
		if(context != null)
			getInstance().density = context.getResources().getDisplayMetrics().density;
	}
}
