/*
 * Looks up the Google Play advertising ID off the main thread and hands it to an IdListener.
 * DeviceInfo.requestAdvertisingId builds the task with a context and a listener and executes it,
 * and doInBackground then runs fetchAdvertisingId on the worker thread. On any failure the cause
 * is logged, the listener is not called and the task's result is null.
 */
package com.eltenix.core.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.eltenix.core.utils.log.Logger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

final class AdvertisingIdTask extends AsyncTask<Void, Void, String>{

	private Context       context;
	private IdListener    listener;
	
	AdvertisingIdTask(Context context, IdListener listener){
		this.context  = context;
		this.listener = listener;
	}
	
	
	@Override
	protected String doInBackground(Void... params) {
		
		return fetchAdvertisingId();
	}

	private String fetchAdvertisingId() {
		
		String advertisingId = null;
		try {
			// This is a blocking call into Play Services, which is why the lookup runs in
			// doInBackground rather than on the caller's thread.
			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
			advertisingId = adInfo.getId();
			// The listener runs on the worker thread and inside the try, so an exception it throws
			// is caught and logged by the handlers below.
			if(listener != null) listener.onAdvertisingIdReceived(advertisingId);
		}
		catch(IllegalStateException e){
			Logger.error("ElteNix", "Can't get Google Advertiser ID. A required meta-data tag "+  
					"in your app's AndroidManifest.xml does not exist.  "+
					"You must have the following declaration within the <application> element: "+ 
					"    <meta-data android:name=\"com.google.android.gms.version\" "+
					"android:value=\"@integer/google_play_services_version\" />");
		}
		catch (GooglePlayServicesNotAvailableException e) {
			Logger.error("ElteNix", "Google Play Services not Available here");
		} catch (GooglePlayServicesRepairableException e) {
			Logger.error("ElteNix", "Google Play Services not available");
		}catch (Exception e) {
			Logger.debug("ElteNix", "" , e);
		}catch (Error er) {
			Logger.error("ElteNix", "Error while get AdvertiserID");
		}
		return advertisingId;
	}
}
