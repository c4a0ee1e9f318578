/*
 * Keeps bitmaps by string id behind soft references in a synchronized map, so the garbage
 * collector may drop them under memory pressure.
 */
package com.selneren.tirumala.custom;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MemoryCache {
	
	private Map<String, SoftReference<Bitmap>> cache=Collections.synchronizedMap(
            new HashMap<String, SoftReference<Bitmap>>());
	
	public void clear() {
        cache.clear();
    }
	
	public Bitmap get(String id){
        if(!cache.containsKey(id))
            return null;
        SoftReference<Bitmap> ref=cache.get(id);
        // Null either when the id was never stored or when its bitmap has been reclaimed.
        return ref.get();
    }
    
    public void put(String id, Bitmap bitmap){
        cache.put(id, new SoftReference<Bitmap>(bitmap));
    }
}
