/*
 * One circletab entry of InitConfig: a name and a title.
 */
package com.dalretec.modellib.data.model;

/**
 * A tab of the init config: name is its type, title its label.
 */
public class InitConfig_Tab {
    public String name;
    public String title;
}
