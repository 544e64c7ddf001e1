/* Stand-in for BGASwipeBackLayout's BGASwipeBackManager: only the members this app calls, written from the app's calls. */
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;

/**
 * Holds the application for swipe-back; the app only initialises it at start.
 */
public class BGASwipeBackManager {
    private static final BGASwipeBackManager INSTANCE = new BGASwipeBackManager();
    private Application application;

    public static BGASwipeBackManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
