package com.dalretec.modellib.data.model;

/**
 * A tab of the init config: name is its type, title its label.
 */
public class InitConfig_Tab {
    public String name;
    public String title;

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
