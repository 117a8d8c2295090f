package unnamed;

/**
 * Installs a process-wide default uncaught-exception handler that passes each crash's message and
 * throwable to the callback, replacing any handler set earlier.
 */
public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();

    public interface Callback {
        void onCrash(String message, Throwable throwable);
    }

    public void setCallback(Callback callback) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> callback.onCrash(throwable.getMessage(), throwable));
    }
}
