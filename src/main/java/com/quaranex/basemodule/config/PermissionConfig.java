/*
 * Declares an empty holder class with no members.
 */
package com.quaranex.basemodule.config;

public class PermissionConfig {

}
