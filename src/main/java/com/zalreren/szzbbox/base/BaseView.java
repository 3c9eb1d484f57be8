package com.zalreren.szzbbox.base;

/**
 * Marks a screen's view contract, typed by its presenter P and its lifecycle event type E.
 */
public interface BaseView<P, E> {
}
