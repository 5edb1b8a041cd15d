/*
 * Fetches app-wide data: the init config, which is also cached, and the mine-page menu, which is
 * not.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.db.DbCacheManager;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.MineMenuEntity;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.GlobalApi;
import com.dalretec.modellib.net.resp.BaseResp;

import io.reactivex.Single;

/**
 * App-wide configuration.
 */
public class GlobalBiz {

    /**
     * Fetches the init config and caches it in DbCacheManager.
     */
    public static Single<InitConfig> getInitConfig() {
        // doOnSuccess writes the cache before the subscriber receives the config; a failed fetch
        // skips it, and DbCacheManager keeps the previous copy.
        return ApiGenerator.createApi(GlobalApi.class).init().compose(BaseResp.<InitConfig>unwrap())
                .doOnSuccess(config -> DbCacheManager.getInstance().saveInitConfig(config));
    }

    public static Single<MineMenuEntity> getMineMenu() {
        return ApiGenerator.createApi(GlobalApi.class).mineMenu().compose(BaseResp.<MineMenuEntity>unwrap());
    }
}
