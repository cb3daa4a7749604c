/*
 * OkHttp interceptor that adds an Authorization header from a token held in mutable state.
 * setBearerToken stores the token, and each intercepted request reads it, so a new token applies
 * to requests sent after that call. A request that already has an Authorization header, or any
 * request sent while the token is null, passes through unchanged.
 */
package at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpBearerAuth implements Interceptor
{
    private final String scheme;
    private String bearerToken;
    
    /**
     * Turns any casing of "bearer" into "Bearer"; every other scheme is returned exactly as given.
     */
    private static String upperCaseBearer( final String scheme )
    {
        return ( "bearer".equalsIgnoreCase( scheme ) ) ? "Bearer" : scheme;
    }

    public HttpBearerAuth( final String scheme )
    {
        this.scheme = scheme;
    }
    
    public String getBearerToken()
    {
        return bearerToken;
    }
    
    @Override
    public Response intercept( final Chain chain )
        throws IOException
    {
        final Request request = chain.request();

        if ( request.header( "Authorization" ) != null )
        {
            return chain.proceed( request );
        }

        // If the bearer token is not set, or an Authorization header has been manually added
        // the Interceptor is a no-op.
        if ( this.bearerToken == null )
        {
            return chain.proceed( request );
        }

        final Request.Builder requestBuilder = request.newBuilder();
        // With scheme "BEARER" and token "abc" the header is "Bearer abc"; with a null scheme the
        // header is just "abc", with no prefix or space.
        final String headerValue = (this.scheme != null ? upperCaseBearer( this.scheme ) + " " : "") + this.bearerToken;

        requestBuilder.addHeader( "Authorization", headerValue );
        
        return chain.proceed( requestBuilder.build() );
    }

    public void setBearerToken( final String bearerToken )
    {
        this.bearerToken = bearerToken;
    }

}
