/*
 * A Gson deserializer that picks a concrete subclass by reading the discriminator property named
 * in the target class's JsonType annotation, then hands the JSON to the context with the matching
 * JsonSubtype class.
 */
package at.melnemex.mbanking.services.backend;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PolymorphDeserializer<T> implements JsonDeserializer<T> {

  @Override
  public T deserialize(final JsonElement json, final Type type, final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
    // Every failure, such as a missing annotation or property, a target type that is not a Class,
    // or an unmatched discriminator, surfaces as one JsonParseException wrapping the cause.
    try {
      final Class<?> typeClass = Class.forName(((Class<?>) type).getName());
      JsonType jsonType = typeClass.getAnnotation(JsonType.class);
      final String jsonTypeValue = json.getAsJsonObject().get(jsonType.property()).getAsString();
      for (final JsonSubtype subtype : jsonType.subtypes()) {
        if (org.apache.commons.lang3.StringUtils.equals(subtype.name(), jsonTypeValue)) {
          return jsonDeserializationContext.deserialize(json, subtype.clazz());
        }
      }
      throw new IllegalArgumentException();
    } catch (final Exception e) {
      throw new JsonParseException("Failed deserialize json", e);
    }
  }
}
