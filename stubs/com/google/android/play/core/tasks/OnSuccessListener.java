// Stand-in for Play Core's tasks API (not served by the registry).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
