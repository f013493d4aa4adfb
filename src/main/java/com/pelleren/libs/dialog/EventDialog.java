package com.pelleren.libs.dialog;

/**
 * Hooks a dialog calls on its host: show() as it opens, close() on its close button, submit() once
 * its action succeeded. Hosts override what they need.
 */
public class EventDialog {
    public void show() {
    }

    public void close() {
    }

    public void submit() {
    }
}
