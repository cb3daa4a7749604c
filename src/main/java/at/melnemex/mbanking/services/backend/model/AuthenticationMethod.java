/*
 * Pairs an authentication method's name with its TAN length, both read by Gson under the keys in
 * @SerializedName.
 */
package at.melnemex.mbanking.services.backend.model;

import com.google.gson.annotations.SerializedName;

public class AuthenticationMethod
{
	@SerializedName("methodName")
	private String methodName;

	/**
	 * Boxed, so it is null when the backend sends no length.
	 */
	@SerializedName("tanLength")
	private Integer tanLength;

	public String getMethodName()
	{
		return methodName;
	}

	public Integer getTanLength()
	{
		return tanLength;
	}

	public void setMethodName(String methodName)
	{
		this.methodName = methodName;
	}

	public void setTanLength(Integer tanLength)
	{
		this.tanLength = tanLength;
	}
}
