/*
 * Turns the raw String replies of Retrofit calls into typed RxJava results. Every public method
 * passes the body through data, which checks the envelope and either throws ApiException or
 * returns the data element. Each method then decodes that element in its own way and moves
 * delivery to the main thread. Decoding runs before observeOn, on the thread the call emits on. An
 * exception thrown while decoding reaches the subscriber as onError.
 */
package com.jalrolia.gamepower.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Decodes the reply envelope {"code":0,"msg":"ok","data":...} that every endpoint sends. Code 0
 * hands data on (decoded with Gson, so the beans' SerializedName keys apply); any other code ends
 * the call with an ApiException carrying msg. Results arrive on the main thread.
 */
public final class ResponseParser {

    /**
     * A single Gson instance with default settings is shared by all calls.
     */
    private static final Gson GSON = new Gson();

    private ResponseParser() {
    }

    /**
     * data decoded as the given class. A reply without data completes with no value.
     */
    public static <T> Observable<T> bean(Observable<String> call, Class<T> type) {
        // flatMap rather than map, because a reply without data must emit nothing and complete,
        // which map cannot express.
        return call.flatMap(body -> {
            JsonElement data = data(body);
            if (data == null) {
                return Observable.<T>empty();
            }
            return Observable.just(GSON.fromJson(data, type));
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * data decoded as a list of the given class. A reply without data gives an empty list.
     */
    public static <T> Observable<List<T>> list(Observable<String> call, Class<T> type) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        return call.map(body -> {
            JsonElement data = data(body);
            // A null from Gson is also replaced, so the subscriber always gets a list: {"code":0}
            // gives an empty list.
            List<T> list = data == null ? null : GSON.<List<T>>fromJson(data, listType);
            return list == null ? new ArrayList<T>() : list;
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * data as text: a JSON string gives its value, anything else its JSON. No data gives "".
     */
    public static Observable<String> string(Observable<String> call) {
        return call.map(body -> {
            JsonElement data = data(body);
            if (data == null) {
                return "";
            }
            // A JSON string gives its plain text; a number also goes through getAsString, so 5
            // gives "5". Objects and arrays come back as JSON text.
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result of a write: data true or false; a successful reply without data counts as true.
     */
    public static Observable<Boolean> ok(Observable<String> call) {
        return call.map(body -> {
            JsonElement data = data(body);
            if (data == null) {
                return true;
            }
            // Only a JSON boolean can yield false. Data such as 1, "no" or an object all count as
            // true.
            return data.isJsonPrimitive() && data.getAsJsonPrimitive().isBoolean() ? data.getAsBoolean() : true;
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * data of a reply, or null when it has none; throws ApiException when code is not 0.
     */
    static JsonElement data(String body) {
        JsonElement root = JsonParser.parseString(body == null ? "" : body);
        // An array, a plain value or a JSON null at the top level is rejected with code -1 before
        // any field is read.
        if (!root.isJsonObject()) {
            throw new ApiException(-1, "bad reply");
        }
        JsonObject envelope = root.getAsJsonObject();
        // A missing or null code counts as -1, so an envelope without a code fails with the
        // server's msg, if any.
        int code = envelope.has("code") && !envelope.get("code").isJsonNull() ? envelope.get("code").getAsInt() : -1;
        if (code != 0) {
            // The message may be null, which then becomes the ApiException's message.
            String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : null;
            throw new ApiException(code, msg);
        }
        JsonElement data = envelope.get("data");
        // An absent key and a JSON null both become null, which every caller treats as no data.
        return data == null || data.isJsonNull() ? null : data;
    }
}
