/*
 * Carries no data, so only its type tells it apart from other events.
 */
package com.telrorio.telrorio.event;

public class BaomingEvent {
}
