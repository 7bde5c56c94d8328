package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Hands a call back as the Rx type an api method declares. The Observable runs the call when it
 * is subscribed, on the subscribing thread, and emits the answer's data once; a failed call ends
 * it with the {@link NSException}.
 */
public class NSRxCallAdapterFactory {

    /**
     * The call in the form of the return type, or null when the type is no Observable.
     */
    public Object adapt(final NSCall<?> call, Type returnType) {
        Class<?> raw = returnType instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) returnType).getRawType()
                : returnType instanceof Class ? (Class<?>) returnType : null;
        if (raw != Observable.class) {
            return null;
        }
        // Observable<NSResponse<T>> emits the whole response (its code with its data)
        Type answer = returnType instanceof ParameterizedType
                ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : null;
        final boolean whole = answer == NSResponse.class || (answer instanceof ParameterizedType
                && ((ParameterizedType) answer).getRawType() == NSResponse.class);
        return Observable.create(emitter -> {
            emitter.setCancellable(call::cancel);
            NSResponse<?> response;
            try {
                response = call.execute();
            } catch (NSException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
                return;
            }
            if (emitter.isDisposed()) {
                return;
            }
            if (whole) {
                emitter.onNext(response);
            } else if (response.getData() != null) {
                emitter.onNext(response.getData());
            }
            emitter.onComplete();
        });
    }
}
