/*
 * Declares an empty class with no fields or methods beyond those of Object.
 */
package com.telrorio.telrorio.bean;

public class QuanziBean {
}
