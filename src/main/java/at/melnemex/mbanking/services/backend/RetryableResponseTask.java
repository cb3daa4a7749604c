package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.services.backend.model.responses.BackendResponse;

import com.google.android.datatransport.runtime.k_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.reactivex.functions.Function;

/**
 * dient sowohl als mapping-funktion für backend-antworten als auch als kritischer abschnitt,
 * der index + 1 an den owner weiterreicht.
 */
public final class RetryableResponseTask implements Function<BackendResponse, Object>, SynchronizationGuard.CriticalSection<Object>
{
	public final Object owner;

	public final Object argument;

	public final int index;

	/**
	 * Argument order is index, owner, argument. The types owner and argument must have depend on
	 * which interface is used.
	 */
	public RetryableResponseTask(int index, Object object, Object object1)
	{
		this.owner = object;
		this.argument = object1;
		this.index = index;
	}

	/**
	 * As a mapping function, the owner must be a BackendServiceImpl and the argument a String.
	 */
	@Override
	public Object apply(BackendResponse backendResponse)
	{
		return BackendServiceImpl.mapResponseWithIndex((BackendServiceImpl) owner, (String) argument, index, backendResponse);
	}

	@Override
	public Object execute()
	{
		// As a critical section, the owner must be an i_2 and the argument a k_2. Index 2 hands on
		// 3; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
		int nextIndex = index + 1;
		((i_2) owner).d.a((k_2) argument, nextIndex, false);
		return null;
	}
}
