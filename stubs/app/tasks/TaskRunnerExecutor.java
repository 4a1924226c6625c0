// Stand-in for ArchTaskExecutor's main-thread (0) and IO (1) Executor lambdas (not public).
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskRunnerExecutor implements Executor {
    private final int kind;

    public TaskRunnerExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Every kind but 1 posts to the main thread.
        if (kind == 1) {
            TaskRunner.getInstance().executeOnDiskIO(command);
        } else {
            TaskRunner.getInstance().postToMainThread(command);
        }
    }
}
