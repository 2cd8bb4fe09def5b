// Stand-in for timbertreeutils' CrashlyticsLogTree, which no registry here serves: a Timber tree
// that hands each message at or above its priority to the Crashlytics stand-in's log.
package net.ypresto.timbertreeutils;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class CrashlyticsLogTree extends Timber.Tree {
    private final int minimumPriority;

    public CrashlyticsLogTree(int minimumPriority) {
        this.minimumPriority = minimumPriority;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= minimumPriority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Crashlytics.log(priority, tag, message);
    }
}
