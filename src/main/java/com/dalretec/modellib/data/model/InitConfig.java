/*
 * Cached by DbCacheManager; its fallback instance has circletab null, not empty.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmList;

/**
 * The app's start-up configuration; circletab lists the post tabs of a circle.
 */
public class InitConfig {
    public RealmList<InitConfig_Tab> circletab;
}
