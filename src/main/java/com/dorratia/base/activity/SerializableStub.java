package com.dorratia.base.activity;

import java.io.Serializable;

/**
 * Serializable base of the bean classes; it adds nothing.
 */
public class SerializableStub implements Serializable {
}
