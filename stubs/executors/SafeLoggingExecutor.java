// Stand-in for datatransport's SafeLoggingExecutor (package-private): runs tasks on the wrapped executor.
package executors;

import java.util.concurrent.Executor;

public final class SafeLoggingExecutor implements Executor {
    private final Executor delegate;

    public SafeLoggingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
