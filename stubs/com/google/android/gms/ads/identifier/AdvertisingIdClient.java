// Stand-in for Google Play services' advertising ID client (an ad service), not the real
// library: it hands out one random ID made once per process. Kept out of the library's jar.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.UUID;

public class AdvertisingIdClient {

	private static final Info INFO = new Info(UUID.randomUUID().toString());

	public static Info getAdvertisingIdInfo(Context context)
			throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		// Never throws and ignores context; the real client queries Play services and rejects
		// main-thread calls.
		return INFO;
	}

	public static class Info {

		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
