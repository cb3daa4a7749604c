/*
 * Holds an OkHttpClient for sending OAuth client requests. The client is either a new one with
 * default settings or one the caller passes in, so it can share that client's configuration.
 */
package at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.auth;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthClientResponse;

public class OAuthOkHttpClient
{
    /**
     * Not final, but assigned only in the two constructors.
     */
    private OkHttpClient client;
    
    public OAuthOkHttpClient()
    {
        client = new OkHttpClient();
    }
    
    /**
     * The given client is stored as passed, so a null argument leaves the field null.
     */
    public OAuthOkHttpClient( final OkHttpClient client )
    {
        this.client = client;
    }

    public <T extends OAuthClientResponse> T execute( final OAuthClientRequest request,
            final Map<String, String> headers,
            final String requestMethod,
            final Class<T> responseClass )
        throws org.apache.oltu.oauth2.common.exception.OAuthSystemException
    {
        MediaType.parse( "application/json" );
        new Request.Builder();
        
        throw null;
    }
    
    public void shutdown()
    {
    }
}
