package com.telrorio.telrorio.pay;

/**
 * Package-private with no members, so it is visible only inside com.telrorio.telrorio.pay.
 */
class PayHelper {
}
