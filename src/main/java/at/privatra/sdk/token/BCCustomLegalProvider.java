package at.privatra.sdk.token;

/**
 * Where the legal documents come from: the URL they are synced from, and how its response
 * becomes a {@link BCLegal}.
 */
public interface BCCustomLegalProvider {
    String getLegalUrl();

    BCLegal mapLegalUrlResponse(String response) throws Exception;
}
