/*
 * Logs a launch/task_chain event through StatisticsReporter, then calls next on the same call
 * stack.
 */
package unnamed;

/** The chain's default first step: records that the launch reached its target and hands on. */
public final class DefaultTaskHandler implements TaskBuilder.Task {
    @Override
    public void run(Runnable next) {
        StatisticsReporter.track("launch", "task_chain");
        next.run();
    }
}
