/*
 * Sets up one Jackson ObjectMapper for service responses. It leaves out null fields when writing,
 * takes a single value where an array is expected, and ignores unknown properties. Fields typed as
 * AResponse are read through ServiceDeserializer, which knows two wrapper names. parse turns a
 * stream into a ServiceResponse, first buffering the whole body when MelneMexApp.i.c() returns
 * true.
 */
package at.melnemex.mbanking.service.WebServiceProvider;

import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.service.responses.AResponse;
import at.melnemex.mbanking.service.responses.ConverterExchangeRateResponse;
import at.melnemex.mbanking.service.responses.ServiceResponse;
import at.melnemex.mbanking.service.responses.SyncResponse;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class JSONParser {

    public static final String TAG = JSONParser.class.getSimpleName();
    public final ObjectMapper mapper;

    public JSONParser() {

        this.mapper = new ObjectMapper(null, null, null);
        JsonInclude.Include inc = JsonInclude.Include.NON_NULL;
        SerializationConfig sc = mapper.getSerializationConfig();
        if (sc.getSerializationInclusion() != inc) {
            //jackson2
            mapper.setSerializationInclusion(inc);
        }

        // With this option, a lone object can fill a list or array field as a one-element
        // collection.
        mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        // With this off, responses may carry fields the model classes lack without failing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        ServiceDeserializer nsd = new ServiceDeserializer();
        // These keys must match the single field name that wraps each response, as in
        // {"syncResponse": {...}}. Any other name makes the deserializer throw.
        nsd.registerResponseWrapper("converterExchangeRateResponse", ConverterExchangeRateResponse.class);
        nsd.registerResponseWrapper("syncResponse", SyncResponse.class);

        Version version = Version.unknownVersion();
        SimpleModule module = new SimpleModule(version);
        // Jackson matches this deserializer only to fields declared exactly as AResponse, not to
        // fields declared as a subclass.
        module.addDeserializer(AResponse.class, nsd);
        mapper.registerModule(module);
    }

    public ServiceResponse parse(InputStream is) throws IOException {

        if (MelneMexApp.i.c())
        {
            // read the whole response into memory first
            String json = new Scanner(is, "UTF-8").useDelimiter("\\A").next();
            is = new ByteArrayInputStream(json.getBytes());
        }

        return mapper.readValue(is, ServiceResponse.class);
    }


}
