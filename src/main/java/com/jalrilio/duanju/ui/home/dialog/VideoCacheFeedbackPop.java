/*
 * Shows a full-screen feedback popup where the user picks reason tags from a two-column grid and
 * may type extra text. Tags come from the list given to the constructor or, when that list is
 * empty, from a POST request whose results are appended to that same list. bindQuestions splits
 * the list into tags and an input hint, and the submit handler joins the checked tags and passes
 * them with the trimmed text to the ClickListener.
 */
package com.jalrilio.duanju.ui.home.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.app.AppActivity;
import com.jalrilio.duanju.http.api.SecurityQuestionApi;
import com.jalrilio.duanju.http.model.HttpData;
import com.jalrilio.duanju.other.StatsUtil;
import com.jalrilio.duanju.ui.home.adapter.FeedbackTagAdapter;
import com.jalrilio.duanju.ui.home.util.StringTrimmer;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheFeedbackPop extends PopupWindow {
    private ImageView closeButton;//关闭按钮
    private TextView submitButton; //提交按钮
    private EditText inputEdit;//输入框
    /**
     * Tag items shown by the adapter; the submit handler reads each item's checks flag from this
     * same list.
     */
    private List<SecurityQuestionApi.QuestionBean> questions = new ArrayList<>();
    private FeedbackTagAdapter tagAdapter;//标签列表适配器
    private RecyclerView tagList; //标签列表
    private Context context;
    private String feedbackTags = "";
    private String feedbackContent = "";
    private String hintText = ""; //输入框的提示文案

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    /**
     * May stay null; submit then still validates and builds the values but reports them to no one.
     */
    private ClickListener clickListener;

    @SuppressLint("MissingInflatedId")
    public VideoCacheFeedbackPop(Context context, AppActivity appActivity, LifecycleOwner lifecycleOwner, List<SecurityQuestionApi.QuestionBean> inputQuestions) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_feedback, null);
        closeButton = contentView.findViewById(R.id.iv_feedback_close);
        submitButton = contentView.findViewById(R.id.tv_feedback_submit);
        inputEdit = contentView.findViewById(R.id.et_input);
        tagList = contentView.findViewById(R.id.rv_list);
        tagList.setLayoutManager(new GridLayoutManager(context, 2));

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                StatsUtil.INSTANCE.logViewClick(view);

                dismiss();
            }
        });

        // An empty list triggers a request that fills it, while a non-empty list is bound at once
        // with no network access.
        if (inputQuestions.isEmpty()) {
            loadQuestions(appActivity, lifecycleOwner, inputQuestions);
        } else {
            bindQuestions(inputQuestions);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatsUtil.INSTANCE.logViewClick(view);

                feedbackTags = "";
                if (questions.size() > 0) {
                    for (SecurityQuestionApi.QuestionBean questionBean : questions) {
                        if (questionBean.getChecks()) {
                            // Each checked question is followed by a comma, so checked tags A and
                            // C give "A,C," before trimming.
                            feedbackTags += questionBean.getQuestion() + ",";
                        }
                    }
                }

                // With no checked tag the toast is shown and the listener is not called; typed
                // text alone is not enough, and text is not required.
                if (StringUtils.isEmpty(feedbackTags)) {
                    ToastUtils.showShort(R.string.text_feedback_tag_hint);
                    return;
                }

                feedbackTags = StringTrimmer.trim(feedbackTags);
                feedbackContent = inputEdit.getText().toString().trim();

                if (clickListener != null) {
                    clickListener.onSubmit(feedbackTags, feedbackContent);
                }
            }
        });


        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        // Outside touches can dismiss the popup, and focus lets the EditText take keyboard input.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.translate_white));


    }

    /**
     * 显示在View的底部下面(默认只从底部弹出一部分，想显示窗口后弹出全屏效果可用该方法)
     */
    @Override
    public void showAsDropDown(View anchor) {
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        // Height runs from the anchor's visible bottom to the screen bottom plus 100 pixels: a
        // 2000-pixel screen with the anchor bottom at 400 gives 1700.
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + 100;
        setHeight(height);
        super.showAsDropDown(anchor);
    }

    public void loadQuestions(AppActivity appActivity, LifecycleOwner lifecycleOwner, List<SecurityQuestionApi.QuestionBean> inputQuestions) {

        // The fixed argument 3 is sent with the request, which is bound to lifecycleOwner, with
        // callbacks routed through appActivity.
        EasyHttp.post(lifecycleOwner)
                .api(new SecurityQuestionApi()
                        .setParams(3))
                .request(new HttpCallbackProxy<HttpData<List<SecurityQuestionApi.QuestionBean>>>(appActivity) {
                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // A failed request leaves the popup with no tags, so every submit then
                        // shows the missing-tag toast.
                        super.onHttpFail(throwable);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull HttpData<List<SecurityQuestionApi.QuestionBean>> data) {
                        super.onHttpSuccess(data);

                        // Null or empty results return early, leaving the list empty and no tags
                        // bound.
                        if (data == null || data.getResult() == null || data.getResult().isEmpty()) {
                            return;
                        }
                        List<SecurityQuestionApi.QuestionBean> result = data.getResult();
                        // Appends into the caller's list, so if that list is passed to a later
                        // popup it is non-empty and the request is skipped.
                        inputQuestions.addAll(result);

                        bindQuestions(inputQuestions);

                    }

                });
    }

    public void bindQuestions(List<SecurityQuestionApi.QuestionBean> inputQuestions) {
        // Cleared first so a repeat call replaces the tags instead of appending to them.
        questions.clear();
        for (int i = 0; i < inputQuestions.size(); i++) {
            // Every item, the hint item included, starts unchecked, so selections from an earlier
            // popup sharing this list do not carry over.
            inputQuestions.get(i).setChecks(false);   //重置选中状态

            // All items but the last become tags: four items give three tags and a hint from the
            // fourth, and a single item gives no tags at all.
            if (i < inputQuestions.size() - 1) {
                questions.add(inputQuestions.get(i));
            } else if (i == inputQuestions.size() - 1) {
                // 最后一项作为输入框的提示文案
                hintText = inputQuestions.get(i).getQuestion();
                inputEdit.setHint(hintText);
            }

        }
        // A new adapter is created on each bind, over the same questions list that submit reads.
        tagAdapter = new FeedbackTagAdapter(context, questions);
        tagList.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new FeedbackTagAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tagAdapter.updateSelection(questions, position);
            }

        });
    }


    /**
     * Receives the comma-joined checked tags and the trimmed input text once submit passes its tag
     * check.
     */
    public interface ClickListener {
        public void onSubmit(String tags, String content);
    }
}
