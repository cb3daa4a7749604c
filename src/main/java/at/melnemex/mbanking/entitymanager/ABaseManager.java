package at.melnemex.mbanking.entitymanager;

import tasks.RequestTask;

import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.request.AServiceRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract Manager which keeps running tasks and their listeners.
 */
@Deprecated
public abstract class ABaseManager {

	/** the tag of this class */
	protected final String TAG = ABaseManager.class.getSimpleName();

	/** the registered tasks */
	protected final Map<String, RequestTask> runningTasks = new HashMap<String, RequestTask>();

	/** the registered listeners for this manager */
	protected final Map<String, ArrayList<BaseListener<?>>> listeners = new HashMap<String, ArrayList<BaseListener<?>>>();

    protected ABaseManager() {
		// nothing to construct
	}

	/**
	 * Listener callback functional interface for service callbacks.
	 */
	public interface BaseListener<T> {

		/**
		 * Called when the data of a request has been received.
		 * 
		 * @param status
		 *            of request
		 * @param e
		 *            set, if the request could not be performed
		 * @param data
		 *            service data
		 */
		public void onData(Result status, Exception e, T data);
	}

	/**
	 * Adds a listener for the given task name, unless it is already registered.
	 */
	protected void addListener(String taskName, BaseListener<?> listener) {
		// All access to the listener map synchronizes on the map itself.
		synchronized (listeners) {
			ArrayList<BaseListener<?>> list = listeners.get(taskName);
			if (list == null) {
				list = new ArrayList<BaseListener<?>>();
				listeners.put(taskName, list);
			}
			// A listener registered twice for one task is stored once. The same listener may still
			// sit in several task lists.
			if (list.contains(listener) == false) {
				list.add(listener);
			}
		}
	}

	/**
	 * Registers this listener for a task.
	 */
	public void registerSimpleListener(AServiceRequest request,
			BaseListener<?> listener) {
		// Listeners are keyed by request identifier, so requests with the same identifier share
		// one list.
		this.addListener(request.getRequestIdentifier(), listener);
	}

	protected void doCallback() {
	}

	/**
	 * Remove this listener from the bundles of listeners
	 */
	protected void removeListener(BaseListener<?> listener) {
		synchronized (listeners) {
			for (Map.Entry<String, ArrayList<BaseListener<?>>> entry : listeners
					.entrySet()) {
				// Removes the listener from every list. Lists left empty stay in the map.
				entry.getValue().remove(listener);
			}
		}
	}

	/**
	 * Starts the new task, only if the exec-task is not already set in parent
	 * task map. Maps the created task to the exec-task string.
	 * 
	 * @param execTask
	 *            task, used to identify the task
	 * @param task
	 *            non-null, execute task if noting else equal was running
	 * @param params
	 *            optional parameters to execute the task with.
	 * @return the given task
	 */
	protected RequestTask startTask(String execTask, RequestTask task,
			AServiceRequest... params) {
		synchronized (runningTasks) {
			/* do not add/start the task if we already have it running */
			if (runningTasks.containsKey(execTask) == false) {
				runningTasks.put(execTask, task);
				task.execute(params);
			}
			return task;
		}
	}

	/**
	 * Unregisters the listener from all tasks.
	 * 
	 * @param listener
	 *            the listener to unregister
	 */
	public void unregisterSimpleListener(BaseListener<?> listener) {
		this.removeListener(listener);
	}
}
