/*
 * Returned by GlobalBiz.getMineMenu: menu items, each with a title and a target.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

/**
 * The entries of the "mine" page menu.
 */
public class MineMenuEntity {
    public List<Item> list;

    public static class Item {
        public String title;
        public String target;
    }
}
