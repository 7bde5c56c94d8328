package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.http.NetworkResponse;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * An HTTP call whose answer is JSON, read with Gson into {@link #getResponseType()}. The body is
 * {@link #getRequestBody()}; an empty one sends the params as a form.
 */
public abstract class JsonFunction<T> extends HttpFunction<T> {

    private static final Gson GSON = new Gson();

    public JsonFunction(Map<String, String> params) {
        super(params);
    }

    protected abstract String getRequestBody();

    @Override
    protected byte[] encodeBody() {
        String body = getRequestBody();
        if (body == null || body.isEmpty()) {
            return null;
        }
        return body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Object onReadResponse(NetworkResult networkResult) throws DataException {
        NetworkResponse response = (NetworkResponse) networkResult.response;
        if (response == null || response.data == null) {
            return null;
        }
        String json = new String(response.data, StandardCharsets.UTF_8);
        Class<T> type = getResponseType();
        if (type == null || type == String.class || type == Object.class) {
            return json;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            throw new DataException("cannot read " + type.getSimpleName() + " from " + json, e);
        }
    }

    /**
     * The class given as type argument to {@code generic} in the superclasses of {@code clazz}
     * (e.g. AddFeedBackRsp for a subclass of {@code FeedbackJsonFunction<AddFeedBackRsp>}); Object
     * when none is given.
     */
    protected static Class<?> resolveTypeArgument(Class<?> clazz, Class<?> generic) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == generic) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) argument).getRawType();
                }
                return Object.class;
            }
        }
        return Object.class;
    }
}
