/*
 * Thin ViewModel that passes feedback submissions to its own FeedbackNetRepository and exposes
 * that repository's result LiveData. The result therefore survives configuration changes with the
 * ViewModel.
 */
package com.drametra.cn.page.feedback.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class FeedbackViewModel extends ViewModel {

    FeedbackNetRepository feedbackNetRepository = new FeedbackNetRepository();

    public LiveData<JSONObject> addUserFeedbackData() {
        return feedbackNetRepository.addUserFeedbackData;
    }

    public void addUserFeedback(String contact,String feedbackContent,int feedbackType) {
        feedbackNetRepository.addUserFeedback( contact, feedbackContent, feedbackType);
    }
}
