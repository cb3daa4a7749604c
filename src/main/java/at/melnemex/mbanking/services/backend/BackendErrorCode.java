/*
 * Lists the numeric status codes the backend returns, each paired with a ResultType of NO_ERROR,
 * CONTINUE or BREAK, and finds constants by code.
 */
package at.melnemex.mbanking.services.backend;

public enum BackendErrorCode
{
	CODE_SUCCESS(0, ResultType.NO_ERROR),

	/**
	 * Meldung der Schnietstelle
	 */
	CODE_IMPEDE(1, ResultType.CONTINUE),

	/**
	 * Meldung der Schnittstelle
	 */
	IMPEDE_NO_POPUP(2, ResultType.BREAK),
	CODE_LOGIN_FAILED(3, ResultType.BREAK),

	/**
	 * Backendfehler
	 */
	CODE_ERROR_HOST(8, ResultType.BREAK),

	/**
	 * E_TEMPORARILY_UNAVAILABLE
	 */
	CODE_E_TEMPORARILY_UNAVAILABLE(10, ResultType.CONTINUE),

	/**
	 * E_UPDATE_REQUIRED
	 */
	CODE_E_UPDATE_REQUIRED(11, ResultType.BREAK),

	/**
	 * FATAL
	 */
	CODE_FATAL(12, ResultType.BREAK),

	/**
	 * E_SESSION_EXPIRED
	 */
	CODE_E_SESSION_EXPIRED(13, ResultType.BREAK);

	private final int code;
	private final ResultType resultType;

	BackendErrorCode(final int code, final ResultType resultType)
	{
		this.code = code;
		this.resultType = resultType;
	}

	/**
	 * Linear search over values(); codes with no constant, such as 4 to 7 or 9, give null, and
	 * code is unboxed for ==, so a null argument throws NullPointerException.
	 */
	public static BackendErrorCode getByStatusCode(final Integer code)
	{
		for (final BackendErrorCode backendErrorCode : BackendErrorCode.values())
		{
			if (backendErrorCode.getCode() == code)
			{
				return backendErrorCode;
			}
		}
		return null;
	}

	public int getCode()
	{
		return this.code;
	}

	public ResultType getResultType()
	{
		return this.resultType;
	}

	@Override
	public String toString()
	{
		// Gives name and code, e.g. CODE_FATAL(12).
		return this.name() + "(" + this.code + ")";
	}
}
