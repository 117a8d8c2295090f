/*
 * Builder collects Task steps and an optional activity. start posts step 0, and each step receives
 * a continuation that posts the next index.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** A chain of launch steps run in order on the main thread, each handing on to the next when done. */
public final class TaskBuilder {
    public interface Task {
        void run(Runnable next);
    }

    public static final class Builder {
        private final List<Task> tasks = new ArrayList<>();
        private Activity activity;

        public Builder add(Task task) {
            tasks.add(task);
            return this;
        }

        public Builder bind(Activity activity) {
            this.activity = activity;
            return this;
        }

        public void start() {
            runFrom(0);
        }

        private void runFrom(int index) {
            // Each step is posted, so a step that calls next synchronously does not deepen the
            // stack, and the main thread regains control between steps.
            MainThreadHandler.postDelayed(() -> {
                // With three tasks, indices 0, 1 and 2 run and index 3 stops the chain. The chain
                // also stops once the bound activity is destroyed, or when a step never calls
                // next.
                if (index < tasks.size() && (activity == null || !activity.isDestroyed())) {
                    tasks.get(index).run(() -> runFrom(index + 1));
                }
            }, 0L);
        }
    }
}
