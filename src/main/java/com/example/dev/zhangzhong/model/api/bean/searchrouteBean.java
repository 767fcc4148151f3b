package com.example.dev.zhangzhong.model.api.bean;

/**
 * 搜索行程 (shunfengche/search-the-trip)：与路线详情列表同样的结构。
 */
public class searchrouteBean extends routedetaillistBean {
}
