/*
 * A process-wide TaskExecutor singleton that forwards disk I/O, main-thread posting and
 * main-thread checks to its own ThreadDispatcher.
 */
package app.tasks;

import androidx.arch.core.executor.TaskExecutor;

public final class TaskRunner extends TaskExecutor {

  public static volatile TaskRunner instance;

  public final ThreadDispatcher handlerHolder;

  public static final TaskRunnerExecutor ioThreadExecutor = new TaskRunnerExecutor(1);

  public TaskRunner() {
    this.handlerHolder = new ThreadDispatcher();
  }

  /**
   * Double-checked locking: the volatile read skips the lock once an instance exists, and the
   * re-check inside the lock keeps two threads from both creating one.
   */
  public static TaskRunner getInstance() {
    TaskRunner result = instance;
    if (result != null) {
      return result;
    }
    synchronized (TaskRunner.class) {
      if (instance == null) {
        instance = new TaskRunner();
      }
      return instance;
    }
  }

  @Override
  public void executeOnDiskIO(Runnable runnable) {
    handlerHolder.executeOnDiskIO(runnable);
  }

  @Override
  public void postToMainThread(Runnable runnable) {
    handlerHolder.postToMainThread(runnable);
  }

  @Override
  public boolean isMainThread() {
    return handlerHolder.isMainThread();
  }
}
