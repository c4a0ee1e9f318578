/*
 * Robolectric shadow for PackageMonitor whose register and unregister have empty bodies, so while
 * it is applied those calls return without registering anything and without throwing.
 */
package com.selneren.tirumala;

import android.content.Context;
import android.os.Looper;

import com.android.internal.content.PackageMonitor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the host: on Robolectric's SDK 35, registering the package monitor that
 * ShareActionProvider's data model keeps throws UnsupportedOperationException. Here it watches
 * nothing.
 */
@Implements(value = PackageMonitor.class, isInAndroidSdk = false)
public class ShadowPackageMonitor {

	@Implementation
	protected void register(Context context, Looper thread, boolean externalStorage) {
	}

	@Implementation
	protected void unregister() {
	}
}
