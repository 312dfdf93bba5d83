/*
 * Declares no methods; implementing it only gives a class this shared type.
 */
package com.torrebex.clean3v2.entity;

public interface IDeepGroup {
}
