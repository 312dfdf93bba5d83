/*
 * Adds nothing to FileBean, so it has exactly the same fields and behavior under a separate type.
 */
package com.dorratia.cn3.bean;

public class PhotoManagerListBean extends FileBean {
}
