/*
 * Gives screens access to friend operations: adding by phone, paging friend requests and the
 * friend list, handling a request, deleting, and setting a remark. Each action method passes its
 * arguments to one FriendNetRepository, and the paired getter returns that repository's LiveData
 * for the result. Callers observe a getter and then call the matching action; results arrive only
 * through that LiveData.
 */
package com.drametra.cn.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class FriendViewModel extends ViewModel {

    public final MutableLiveData<Integer> fragmentSwitch = new MutableLiveData<>();

    /**
     * Created together with the ViewModel, so its LiveData outlive configuration changes and every
     * getter below hands out the same instance.
     */
    FriendNetRepository friendNetRepository = new FriendNetRepository();

    /**
     * Typed as read-only LiveData, so observers receive results but do not post into them.
     */
    public LiveData<JSONObject> addFriendByPhoneData(){
        return friendNetRepository.addFriendByPhoneData;
    }
    public void addFriendByPhone(String phone) {
        friendNetRepository.addFriendByPhone(phone);
    }

    public LiveData<JSONObject> friendRequestListData(){
        return friendNetRepository.friendRequestListData;
    }
    public void friendRequestList(int page) {
        friendNetRepository.friendRequestList(page);
    }

    public LiveData<JSONObject> friendRequestDealData(){
        return friendNetRepository.friendRequestDealData;
    }
    public void friendRequestDeal(String friendRequestId,boolean isAccept) {
        friendNetRepository.friendRequestDeal(friendRequestId,isAccept);
    }

    public LiveData<JSONObject> friendListData(){
        return friendNetRepository.friendListData;
    }
    public void friendList(int page) {
        friendNetRepository.friendList(page);
    }

    public LiveData<JSONObject> friendDeleteData(){
        return friendNetRepository.friendDeleteData;
    }
    public void friendDelete(int friendUserId) {
        friendNetRepository.friendDelete(friendUserId);
    }

    public LiveData<JSONObject> addFriendRemarkData(){
        return friendNetRepository.addFriendRemarkData;
    }
    public void addFriendRemark(int friendUserId,String remark) {
        friendNetRepository.addFriendRemark(friendUserId,remark);
    }

}
