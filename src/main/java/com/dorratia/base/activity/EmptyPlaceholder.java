package com.dorratia.base.activity;

/**
 * Common base of the event classes; it adds nothing.
 */
public class EmptyPlaceholder {
}
