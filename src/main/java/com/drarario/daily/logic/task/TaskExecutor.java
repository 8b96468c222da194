package com.drarario.daily.logic.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on one background thread, so saves keep their order
 */
public class TaskExecutor {

	/**
	 * One thread for all tasks, so they run one at a time in the order they were submitted.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static void execute(Runnable task) {
		executor.execute(task);
	}
}
