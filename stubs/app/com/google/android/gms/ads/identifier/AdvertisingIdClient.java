/* Stand-in for Google Play services' AdvertisingIdClient (an ad service): a per-install id kept in the app's
 * preferences, the same on every start. */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {
	public static class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	public static Info getAdvertisingIdInfo(Context context) {
		SharedPreferences p = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
		if (!p.contains("id"))
			p.edit().putString("id", UUID.randomUUID().toString()).commit();
		return new Info(p.getString("id", ""));
	}
}
