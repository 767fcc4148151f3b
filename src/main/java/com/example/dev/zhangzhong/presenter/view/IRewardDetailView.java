/*
 * Callbacks for the reward detail screen: one receives a non-null rewarddetailBean, the other a
 * Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.rewarddetailBean;

//奖励明细
public interface IRewardDetailView {

    void onRewardDetailStart(@NonNull rewarddetailBean call);

    void onAccessTokenError(Throwable e);
}
