package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.services.backend.model.responses.BackendResponse;

import io.reactivex.functions.Function;

/**
 * Maps a backend statements response to the statements of one page: owner is the
 * BackendServiceImpl and argument the account identifier.
 */
public final class StatementsResponseMapper implements Function<BackendResponse, Object>
{
	public final Object owner;

	public final Object argument;

	public final int pageSize;

	/**
	 * Argument order is pageSize, owner, argument.
	 */
	public StatementsResponseMapper(int pageSize, Object object, Object object1)
	{
		this.owner = object;
		this.argument = object1;
		this.pageSize = pageSize;
	}

	/**
	 * As a mapping function, the owner must be a BackendServiceImpl and the argument a String.
	 */
	@Override
	public Object apply(BackendResponse backendResponse)
	{
		return BackendServiceImpl.mapStatementsResponse((BackendServiceImpl) owner, (String) argument, pageSize, backendResponse);
	}

}
