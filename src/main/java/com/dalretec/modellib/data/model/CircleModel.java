/*
 * An entry of the circle lists and searches; is_join is a String flag, not a boolean.
 */
package com.dalretec.modellib.data.model;

/**
 * A circle in a grid or list; is_join is "1" when the signed-in user is in it.
 */
public class CircleModel {
    public String id;
    public String userid;
    public String description;
    public String pictures;
    public String introduction;
    public String is_join;
}
