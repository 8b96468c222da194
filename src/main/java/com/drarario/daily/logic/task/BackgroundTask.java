package com.drarario.daily.logic.task;

/**
 * A piece of work for TaskExecutor's background thread
 */
public abstract class BackgroundTask implements Runnable {

	/**
	 * Subclasses put their work in doWork; run only forwards to it.
	 */
	@Override
	public void run() {
		doWork();
	}

	protected abstract void doWork();
}
