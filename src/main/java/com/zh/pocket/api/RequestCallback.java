/*
 * Receives the outcome of an asynchronous request: the result object, or the throwable on failure.
 */
package com.zh.pocket.api;

public interface RequestCallback<T> {
    void onSuccess(T object);

    void onFailure(Throwable throwable);
}
