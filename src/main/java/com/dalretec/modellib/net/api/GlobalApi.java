package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.MineMenuEntity;
import com.dalretec.modellib.net.resp.BaseResp;

import io.reactivex.Single;

import retrofit2.http.GET;

// 全局配置
public interface GlobalApi {

    // 启动配置
    @GET("https://api.service.example/global/init.php")
    Single<BaseResp<InitConfig>> init();

    // 我的页菜单
    @GET("https://api.service.example/global/mine_menu.php")
    Single<BaseResp<MineMenuEntity>> mineMenu();
}
