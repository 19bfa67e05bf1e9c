/*
 * Callback that receives the advertising ID found by AdvertisingIdTask.
 */
package com.eltenix.core.utils;

public interface IdListener {

	void onAdvertisingIdReceived(String advertisingId);
}
