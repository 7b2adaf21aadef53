/*
 * Mutable holder for one chunk's attribute map and its surface string, constructed only within
 * this package.
 */
package com.zenrotro.multi.mcml;

import java.util.HashMap;
import java.util.Map;

public class ChunkTag {
    public Map<String, String> chunk;
    public String surface;

    ChunkTag() {
        chunk =  new HashMap<String, String>(3, 3.0f); 
    }
}
