// Stand-in for ArchTaskExecutor's main-thread (0) and IO (1) Executor lambdas (not public).
package A0;

import java.util.concurrent.Executor;

import app.tasks.TaskRunner;

public final class c_2 implements Executor {
    private final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 1) {
            TaskRunner.getInstance().executeOnDiskIO(command);
        } else {
            TaskRunner.getInstance().postToMainThread(command);
        }
    }
}
