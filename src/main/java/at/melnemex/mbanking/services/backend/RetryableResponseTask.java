package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.services.backend.model.responses.BackendResponse;

import io.reactivex.functions.Function;

/**
 * Maps a backend statements response to the statements of one page: owner is the
 * BackendServiceImpl, argument the account identifier and index the page size.
 */
public final class RetryableResponseTask implements Function<BackendResponse, Object>
{
	public final Object owner;

	public final Object argument;

	public final int index;

	/**
	 * Argument order is index, owner, argument.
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

}
