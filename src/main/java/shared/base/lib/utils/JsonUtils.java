/*
 * Shares one Gson instance for writing objects and for reading single objects or lists.
 */
package shared.base.lib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON through Gson; text that does not parse gives null.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Malformed text makes Gson throw a runtime exception, which is caught here so that
            // callers get null instead.
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        try {
            // The element type is only known at runtime, so TypeToken builds List<type> for Gson.
            // A raw List would give generic maps as elements.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
