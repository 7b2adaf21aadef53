/*
 * Plain mutable holder for user data: a transmitter device location URI, a global-position map, a
 * user profile map and a list of receiver tags.
 */
package com.zenrotro.multi.mcml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTag {
    UserTag() {
    }
    public String transmitterDeviceLocationUri;
    public Map<String, String> transmitterDeviceLocationGlobalPosition = new HashMap<>(
            2, 2.0f);
    public Map<String, String> transmitterUserProfile = new HashMap<>(1, 1.0f);
    public List<ReceiverTag> receiverTagList = new ArrayList<>(2);
}
