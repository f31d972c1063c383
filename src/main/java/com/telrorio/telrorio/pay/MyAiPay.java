/*
 * Declares an empty class with no fields or methods.
 */
package com.telrorio.telrorio.pay;

public class MyAiPay {
}
