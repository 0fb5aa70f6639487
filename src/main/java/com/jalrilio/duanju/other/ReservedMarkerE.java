/*
 * Declares an empty final class that carries no fields or methods.
 */
package com.jalrilio.duanju.other;

public final class ReservedMarkerE {}
