/*
 * Reads a JSON object with one field whose name picks the concrete AResponse class from a
 * registry, then reads that field's value as the chosen class. JSONParser fills the registry and
 * attaches this deserializer to AResponse.
 */
package at.melnemex.mbanking.service.WebServiceProvider;

import at.melnemex.mbanking.service.responses.AResponse;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ServiceDeserializer extends StdDeserializer<AResponse> {

    public static final String TAG = ServiceDeserializer.class.getSimpleName();
    public Map<String, Class<? extends AResponse>> registry = new HashMap<>();


    public void registerResponseWrapper(String wrapped, Class<? extends AResponse> wa) {
        // A repeated name replaces the class registered earlier.
        registry.put(wrapped, wa);
    }

    public ServiceDeserializer() {
        super(AResponse.class);
    }

    @Override
    public AResponse deserialize(JsonParser p, DeserializationContext ctx) throws IOException, JsonProcessingException, JsonMappingException {

        // Called with the parser on START_OBJECT, this moves to the field name. For
        // {"syncResponse": {...}} the variable wrapped becomes syncResponse.
        p.nextToken();
        String wrapped = p.getText();
        Class<? extends AResponse> wa = this.registry.get(wrapped);
        if(wa == null) {
            // This is a plain RuntimeException, not a Jackson exception, so it passes up through
            // readValue unchanged.
            throw new RuntimeException("unknown (unregistered?) class name: " + wrapped);
        }

        p.nextToken();

        // read the wrapped value as the registered class
        AResponse rw = p.readValueAs(wa);
        // readValueAs stops on the inner value's END_OBJECT. This step moves onto the wrapper's
        // END_OBJECT, where the caller expects the parser to be left.
        p.nextToken();
        return rw;

    }
}
