// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) RewardItem: the reward a
// rewarded video grants; the project only passes it on.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
