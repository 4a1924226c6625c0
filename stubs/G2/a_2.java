// Stand-in for datatransport's SafeLoggingExecutor (not on this app's class path): runs tasks on the wrapped executor.
package G2;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    private final Executor delegate;

    public a_2(Executor delegate, int unused) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
