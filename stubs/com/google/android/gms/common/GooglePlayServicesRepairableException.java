// Stand-in for Google Play services' exception of that name (an ad service's library), not the real one.
package com.google.android.gms.common;

/**
 * Extends Exception directly; the real one extends UserRecoverableException.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
