/*
 * Forwards the friend-request list and decision calls to one NoticeNetRepository that lives with
 * this ViewModel. Its two MutableLiveData fields are exposed read-only, and screens observe them
 * for results.
 */
package com.drametra.cn.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class NoticeViewModel extends ViewModel {
    NoticeNetRepository noticeNetRepository = new NoticeNetRepository();

    public LiveData<JSONObject> listData() {
        return noticeNetRepository.listData;
    }

    public void getList(int pageNum) {
        noticeNetRepository.getList(pageNum);
    }

    public LiveData<JSONObject> dealData() {
        return noticeNetRepository.dealData;
    }

    public void deal(String requestId, boolean isAccept) {
        noticeNetRepository.deal(requestId, isAccept);
    }
}
