/*
 * Collects a contact and a feedback text and submits them through FeedbackViewModel. onCreate
 * binds the layout, gets the view model and subscribes to its reply data before wiring the
 * buttons, so the observer is in place before any submit. A reply with code 0 toasts thanks and
 * closes the page; any other code toasts the server's msg.
 */
package com.drametra.cn.page.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ray.common.base.BaseActivity;
import com.drametra.cn.R;
import com.drametra.cn.databinding.ActivityFeedBackBinding;
import com.drametra.cn.page.feedback.viewmodel.FeedbackViewModel;
import com.drametra.cn.utils.ToastUtils;

/**
 * Sends the contact and the feedback text; a successful answer closes the page.
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * The layout offers no choice of type, so every feedback is sent with this one.
     */
    private static final int FEEDBACK_TYPE = 1;

    private ActivityFeedBackBinding binding;
    private FeedbackViewModel feedbackViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        feedbackViewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        observeViewModels();
        onClick();
    }

    private void observeViewModels() {
        // Each reply is read with getLong("code") and getString("msg"). Any exception while
        // reading it is swallowed, which leaves the page open with no toast.
        feedbackViewModel.addUserFeedbackData().observe(this, response -> {
            try {
                if (response.getLong("code") == 0) {
                    ToastUtils.showToast("提交成功，感谢您的反馈");
                    finish();
                } else {
                    ToastUtils.showToast(response.getString("msg"));
                }
            } catch (Exception ignored) {
            }
        });
    }

    private void onClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is trimmed, so text made only of spaces counts as empty and is
                // refused with a toast before any request. The contact is trimmed too, but it may
                // be sent empty.
                String content = binding.editTextContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入反馈内容");
                    return;
                }
                feedbackViewModel.addUserFeedback(binding.editContact.getText().toString().trim(), content, FEEDBACK_TYPE);
            }
        });
    }
}
