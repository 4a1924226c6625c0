package app.ads;

import util.TasksUtils;

import tasks.Task;

import app.ads2.BaseAdActivity;
import config.TaskListener;
import config.TaskResult;
import config.TaskRunner;
import config.TaskState;

/**
 * Starts both loaders and continues only after both tasks finish.
 */
public final class AdLoadTask implements TaskListener {
	public final BaseAdActivity activity;
    public final TaskState state;

    public AdLoadTask(TaskState state, BaseAdActivity activity) {
		this.state = state;
		this.activity = activity;
	}

	@Override
	public void onEvent(TaskResult result) {
		// nothing to do
	}

	@Override
	public void start() {
		// Any exception while starting the loaders is swallowed, so start never throws.
		Task[] tasks = new Task[2];
		try {
			Task itask = tasks[0] = state.firstLoader.load();
			Task atask = tasks[1] = state.secondLoader.load();
			// Mode 1 means the handler only applies remote config when the combined task succeeds.
			TasksUtils.whenAll(tasks)
				.continueWith(state.executor, new TaskRunner(state, itask, atask, 0))
				.addOnCompleteListener(new TaskCompleteHandler(activity, state, 1));
		} catch (Exception e) {
			// ignored
		}
	}
}
