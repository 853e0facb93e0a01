/*
 * Lets Retrofit endpoints declare an Optional<T> response type. The factory recognizes Optional,
 * asks Retrofit for the converter of the inner type, and wraps that converter so a null conversion
 * result becomes an empty Optional.
 */
package io.channel.retrofit2;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

final class OptionalConverterFactory extends Converter.Factory {
    static final Converter.Factory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
        // moves on to the next factory.
        if (getRawType(type) != Optional.class) {
            return null;
        }
        // For Optional<AppsResponse>, this looks up the converter for AppsResponse with the same
        // annotations.
        Converter<ResponseBody, Object> responseBodyConverter = retrofit.responseBodyConverter(getParameterUpperBound(0, (ParameterizedType) type), annotationArr);
        return new OptionalConverter<>(responseBodyConverter);
    }

    static final class OptionalConverter<T> implements Converter<ResponseBody, Optional<T>> {
        final Converter<ResponseBody, T> delegate;

        OptionalConverter(Converter<ResponseBody, T> converter) {
            this.delegate = converter;
        }

        @Override
        public Optional<T> convert(ResponseBody responseBody) throws IOException {
            // A null from the delegate gives Optional.empty() instead of null.
            return Optional.ofNullable(this.delegate.convert(responseBody));
        }
    }
}
