/*
 * Retrofit factory for protobuf-lite messages. It accepts only declared types that are classes
 * implementing MessageLite, and returns null for everything else so later factories can try. For
 * responses, it finds the message's parser by reflection, trying a static parser() method first
 * and then a static PARSER field. It hands that parser, with the optional extension registry, to
 * ProtoResponseBodyConverter. Requests need no lookup, since each message serializes itself.
 */
package com.dallevex.nimo.network.converter;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import huya.com.network.ApiTracker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ProtoConverterFactory extends Converter.Factory {

    private static final String TAG = "ProtoConverterFactory";
    private final ExtensionRegistryLite registry;
    private ApiTracker tracker;

    public static ProtoConverterFactory create(ApiTracker tracker) {
        return new ProtoConverterFactory(null,tracker);
    }

    public static ProtoConverterFactory create(ExtensionRegistryLite registry,ApiTracker tracker) {
        return new ProtoConverterFactory(registry,tracker);
    }

    private ProtoConverterFactory(ExtensionRegistryLite registry, ApiTracker tracker) {
        this.registry = registry;
        this.tracker = tracker;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
        Annotation[] annotations, Retrofit retrofit) {
        // Parameterized types such as List<Foo> are not classes and are left to other factories.
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!MessageLite.class.isAssignableFrom(c)) {
            return null;
        }
        Parser<MessageLite> parser = null;
        try {
            // parser() is called as a static method, so invoke receives null as the target.
            Method method = c.getDeclaredMethod("parser");
            //noinspection unchecked
            parser = (Parser<MessageLite>) method.invoke(null);
        } catch (InvocationTargetException e) {
            // An exception thrown inside parser() is rethrown with its InvocationTargetException
            // layer removed.
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException ignored) {
            //直接使用属性进行获取
            try {
                //反射获取类属性
                Field field = c.getDeclaredField("PARSER");
                // getDeclaredField also finds a non-public PARSER, but field.get still needs
                // access to it, or the IllegalAccessException branch below throws.
                parser = (Parser<MessageLite>) field.get(null);
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException(
                        "Found a protobuf message but " + c.getName() + " had no parser() method or PARSER field.");
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(
                        "Found a protobuf message but " + c.getName() + " had no parser() method or PARSER field.");
            }
        } catch (IllegalAccessException ignored) {
        }
        return new ProtoResponseBodyConverter<>(parser, registry,tracker);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!MessageLite.class.isAssignableFrom(c)) {
            return null;
        }
        // Serializing needs no parser, so only the type checks apply.
        return new ProtoRequestBodyConverter<>(tracker);
    }
}
