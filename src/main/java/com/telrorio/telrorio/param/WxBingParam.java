/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.telrorio.telrorio.param;

public class WxBingParam {
}
