/*
 * Persists the init config and the signed-in user as JSON strings in PropertiesUtil, under
 * init_config and user_info. The single instance holds no fields, so every get parses the stored
 * string again and every save overwrites it.
 */
package com.dalretec.modellib.data.db;

import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.UserInfo;
import com.pingan.baselibs.utils.PropertiesUtil;

import shared.base.lib.utils.JsonUtils;

/**
 * Keeps the init config and the signed-in user as JSON in the preferences. Sign-in is not part of
 * this module: until the user is fetched, the user is the one the setting app.userid names.
 */
public class DbCacheManager {
    public static final String DEFAULT_USER_ID = "10001";

    private static final DbCacheManager INSTANCE = new DbCacheManager();

    public static DbCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * The cached config; an empty one before the first fetch.
     */
    public InitConfig getInitConfig() {
        InitConfig config = JsonUtils.fromJson(PropertiesUtil.getInstance().getString("init_config", ""), InitConfig.class);
        return config == null ? new InitConfig() : config;
    }

    public void saveInitConfig(InitConfig config) {
        PropertiesUtil.getInstance().putString("init_config", JsonUtils.toJson(config));
    }

    public UserInfo getUserInfo() {
        UserInfo user = JsonUtils.fromJson(PropertiesUtil.getInstance().getString("user_info", ""), UserInfo.class);
        if (user == null) {
            // The fallback user has only userid set and is not saved, so it is rebuilt on each
            // call until saveUserInfo runs. With no app.userid property, userid is
            // DEFAULT_USER_ID, "10001".
            user = new UserInfo();
            user.userid = System.getProperty("app.userid", DEFAULT_USER_ID);
        }
        return user;
    }

    public void saveUserInfo(UserInfo user) {
        PropertiesUtil.getInstance().putString("user_info", JsonUtils.toJson(user));
    }
}
