/*
 * Turns an EditText's edits into an RxJava stream of its text. A PublishSubject is fed from a
 * TextWatcher attached at the call.
 */
package com.dormevo.utils.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class RxSearchObservable {

    private RxSearchObservable() {
    }

    /**
     * Emits the field's whole text after each change, on the thread that changed it.
     */
    public static Observable<String> fromView(EditText editText) {
        // A PublishSubject only passes on values sent after a subscriber joins. The text already
        // in the field is never emitted, and edits made before subscribing are lost.
        PublishSubject<String> subject = PublishSubject.create();
        // Each call adds one more watcher to the field, and none is ever removed.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // By onTextChanged the edit has already been applied, so s holds the new whole
                // text.
                subject.onNext(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return subject;
    }
}
