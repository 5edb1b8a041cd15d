// Stand-in for the ad SDK's FilterWord (plain): one dislike reason, known by its name.
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
