/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.dorratia.cn3.event;

public final class EventConstants {
}
