package com.dormevo;

/**
 * Base of every Contract's Presenter. The lifecycle calls (onStart, onStop, onDestroy) are declared
 * per Contract. A Java interface, so Kotlin presenters may take the view as nullable or not.
 */
public interface BasePresenter<T> {

    void setView(T view);
}
