/*
 * Mutable holder for two string maps, the input user profile attributes and the speaking-language
 * attributes of the input modality, constructed only within this package.
 */
package com.zenrotro.multi.mcml;

import java.util.HashMap;
import java.util.Map;

public class InputUserProfileTag {
    public Map<String, String> inputUserProfile;
    public Map<String, String> inputModalitySpeakingLanguage;

    InputUserProfileTag() {
        inputUserProfile = new HashMap<String, String>(3, 3.0f);
        inputModalitySpeakingLanguage = new HashMap<String, String>(2, 2.0f);
    }
}
