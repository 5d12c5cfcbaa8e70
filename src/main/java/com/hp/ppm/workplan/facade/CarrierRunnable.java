/*
 * Runs the subclass's call() once on a new thread through a FutureTask; get() blocks until start()
 * has run and call() has finished, so start() must come first.
 */
package com.hp.ppm.workplan.facade;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public abstract class CarrierRunnable<T> implements Callable<T> {

	private final FutureTask<T> task = new FutureTask<T>(this);

	public CarrierRunnable<T> start() {
		new Thread(task).start();
		return this;
	}

	public T get() {
		try {
			return task.get();
		} catch (Exception e) {
			// Checked failures such as ExecutionException, which carries what call() threw, are
			// rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}
