/*
 * loadView reads the intent to choose create or reply mode. In create mode, initCreate fills the
 * fields from the extras and loads three category lists; the order in which they arrive decides
 * which pickers show. commit validates for the current mode. upload then sends the attached
 * pictures to OSS one at a time through uploadNext, and runs sendTicket or sendResponse only after
 * the last upload succeeds. Both senders share submitListener, and every failure goes through
 * submitFailed to close the dialog and re-enable the button.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.ActivityFeedbackCreateBinding;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.ICategoriesBean;
import com.cybevio.zhuandian.model.bean.CategoriesBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.common.AddPictureActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.OSSDataOperation;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.TypesView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback form, in two modes.
 * <p>
 * New ticket (PARAM_FEEDBACK_TYPE = PARAM_FEEDBACK_TYPE_CREATE): feedback type, question type,
 * title, content and up to four pictures, sent with POST /v1/tickets. Callers that open it about
 * something put "PARAM_TYPE" (the feedback type: 2 task, 4 exchange record, 9 ID verification),
 * which fixes the type, PARAM_FEEDBACK_EVENT_ID (id of the task or exchange record), PARAM_DATA2
 * (task number, prize name or subject, which becomes the title), PARAM_FEEDBACK_EVENT_PICTURE (a
 * local picture attached at once), PARAM_FEEDBACK_Picture_Pre (whether attached pictures may be
 * previewed) and PARAM_WEBVIEW_URL (the page the user came from, sent as errorLink). A task
 * feedback also asks for the task's problem type.
 * <p>
 * Reply (any other PARAM_FEEDBACK_TYPE): content and pictures for the ticket whose int id is in
 * PARAM_DATA, sent with POST /v1/tickets/response.
 * <p>
 * Pictures are uploaded to OSS first and only their file names are sent. A successful submit
 * ends the screen with RESULT_OK.
 */
public class FeedbackCreateActivity extends AddPictureActivity {
    /** "PARAM_TYPE" value of a feedback about a task. */
    private static final int SCREEN_TASK = 2;
    /** Category ids (GET /v1/categories?categoryId=) whose children are the picker choices. */
    private static final int CATEGORY_FEEDBACK_TYPE = 22;
    /**
     * Parent category of the question-type picker.
     */
    private static final int CATEGORY_QUESTION_TYPE = 23;
    /**
     * Parent category of the task problem-type picker.
     */
    private static final int CATEGORY_TASK_TYPE = 24;
    /** OSS upload scene of feedback attachments. */
    private static final int OSS_SCENE_TICKET = 5;

    private ActivityFeedbackCreateBinding binding;
    private ISubjectService subjectService;
    private EditText etTitle;
    private EditText etContent;

    /**
     * Set once in loadView; it chooses both the visible fields and the commit path.
     */
    private boolean isCreate;
    /** Ticket answered in reply mode. */
    private int ticketId;
    /** Feedback type fixed by the caller, or 0 when the user picks it. */
    private int fixedScreen;
    /**
     * Null when the caller gave no PARAM_FEEDBACK_EVENT_ID, so the ticket is sent without one; an
     * explicit 0 is kept as 0.
     */
    private Integer eventId;
    /**
     * Null when the caller gave no PARAM_WEBVIEW_URL.
     */
    private String errorLink;

    /** Choices of the feedback type picker, to know the code of a picked title. */
    private List<CategoriesBean> feedbackTypes = new ArrayList<>();
    /** Code of the feedback type the user picked, -1 before a pick. */
    private int pickedScreen = -1;
    /**
     * True only after the question-type list arrives non-empty; only then does commit require a
     * question type.
     */
    private boolean hasQuestionTypes;
    /**
     * True only after the task problem-type list arrives non-empty; only then can the task row
     * show.
     */
    private boolean hasTaskTypes;

    /** Local pictures of the submit in progress, uploaded one after another. */
    private List<String> uploadPaths;

    @Override
    public void loadView() {
        binding = ActivityFeedbackCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // addPics is assigned after the parent's loadView, so the value set on the next line is
        // the one the rest of the class uses.
        super.loadView();
        addPics = binding.addPics;
        subjectService = SubjectServiceImpl.getInstance();

        LinearLayout titleBack = findViewById(R.id.title_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The text fields are the EditTexts inside the FloatEditText views.
        etTitle = binding.feTitle.findViewById(R.id.et_content_name);
        etContent = binding.feContent.findViewById(R.id.et_content_name);

        Intent intent = getIntent();
        // Any value other than PARAM_FEEDBACK_TYPE_CREATE, including a missing extra, means reply
        // mode.
        isCreate = ConstantUtil.PARAM_FEEDBACK_TYPE_CREATE.equals(intent.getStringExtra(ConstantUtil.PARAM_FEEDBACK_TYPE));
        if (isCreate) {
            tvTitle.setText("我要反馈");
            initCreate(intent);
        } else {
            tvTitle.setText("回复");
            // A missing PARAM_DATA gives ticket id 0, which is sent as is.
            ticketId = intent.getIntExtra(ConstantUtil.PARAM_DATA, 0);
            // Reply mode hides the title and every type picker, and no categories are requested;
            // commit then checks only the content.
            binding.lyTitle.setVisibility(View.GONE);
            binding.typesView.setVisibility(View.GONE);
            binding.typesViewQuestion.setVisibility(View.GONE);
            binding.lyTaskTypes.setVisibility(View.GONE);
        }

        // Picture preview is on when the caller passes nothing.
        addPics.setPre(intent.getBooleanExtra(ConstantUtil.PARAM_FEEDBACK_Picture_Pre, true));
        String picture = intent.getStringExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE);
        // The picture is attached only if the path names an existing regular file; a missing or
        // stale path is ignored without a message.
        if (!TextUtils.isEmpty(picture) && new File(picture).isFile()) {
            // It goes into slot 0, ahead of any picture the user adds.
            addPics.addPicture(0, picture);
            addPics.notifyDataSetChanged();
        }

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void initCreate(Intent intent) {
        // 0 means no fixed type, so the user picks one.
        fixedScreen = intent.getIntExtra("PARAM_TYPE", 0);
        if (intent.hasExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_ID)) {
            // The hasExtra check keeps eventId null rather than 0 when the extra is absent.
            eventId = intent.getIntExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_ID, 0);
        }
        errorLink = intent.getStringExtra(ConstantUtil.PARAM_WEBVIEW_URL);
        String subject = intent.getStringExtra(ConstantUtil.PARAM_DATA2);
        if (!TextUtils.isEmpty(subject)) {
            etTitle.setText(subject);
        }

        binding.typesView.setTitle("反馈类型");
        binding.typesView.setHint("请选择反馈类型");
        binding.typesViewQuestion.setTitle("问题类型");
        binding.typesViewQuestion.setHint("请选择问题类型");
        binding.typesViewTask.setTitle("任务问题类型");
        binding.typesViewTask.setHint("请选择任务问题类型");

        if (fixedScreen != 0) {
            // The caller decides the type: it is shown selected (once the choices are loaded)
            // and cannot be changed.
            binding.typesView.setSelectByCode(fixedScreen);
            binding.typesView.setEnabled(false);
        } else {
            binding.typesView.setmOnItemSelectListener(new TypesView.OnItemSelectListener() {
                @Override
                public void selected(String text) {
                    // The picked title is mapped back to its code through feedbackTypes. The
                    // result is -1 when the list has not arrived or no title matches, and that
                    // keeps the task row hidden.
                    pickedScreen = codeOf(text);
                    showTaskTypes(pickedScreen == SCREEN_TASK);
                }
            });
        }
        // hasTaskTypes is still false at this point, so the task row starts hidden; it is decided
        // again when the task list loads.
        showTaskTypes(fixedScreen == SCREEN_TASK);

        subjectService.categories(getClass().getSimpleName(), CATEGORY_FEEDBACK_TYPE, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                // Kept so that codeOf can map later picks to codes.
                feedbackTypes = categoriesOf(data);
                binding.typesView.setData(feedbackTypes);
            }

            @Override
            public void fail(String data, int code, String msg) {
                ToastUtil.showMsg(FeedbackCreateActivity.this, code, msg, true);
            }
        });
        subjectService.categories(getClass().getSimpleName(), CATEGORY_QUESTION_TYPE, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                List<CategoriesBean> list = categoriesOf(data);
                // An empty list hides the picker and drops the question type from what commit
                // requires.
                hasQuestionTypes = !list.isEmpty();
                binding.typesViewQuestion.setVisibility(hasQuestionTypes ? View.VISIBLE : View.GONE);
                binding.typesViewQuestion.setData(list);
            }

            @Override
            public void fail(String data, int code, String msg) {
                // On failure the picker is hidden and hasQuestionTypes stays false, so no question
                // type is required.
                binding.typesViewQuestion.setVisibility(View.GONE);
            }
        });
        subjectService.categories(getClass().getSimpleName(), CATEGORY_TASK_TYPE, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                List<CategoriesBean> list = categoriesOf(data);
                hasTaskTypes = !list.isEmpty();
                binding.typesViewTask.setData(list);
                // The lists can arrive in any order, so visibility is recomputed here from the
                // type fixed or picked so far.
                showTaskTypes(currentScreen() == SCREEN_TASK);
            }

            // A failure leaves hasTaskTypes false, so the task row stays hidden and no task type
            // is asked for.
            @Override
            public void fail(String data, int code, String msg) {
            }
        });
    }

    private List<CategoriesBean> categoriesOf(String data) {
        // A missing data list becomes an empty list, so callers never get null.
        ICategoriesBean bean = gson.fromJson(data, ICategoriesBean.class);
        return bean.getData() == null ? new ArrayList<CategoriesBean>() : bean.getData();
    }

    /**
     * The task problem type is asked only for a task feedback, and only when there are choices.
     */
    private void showTaskTypes(boolean isTask) {
        binding.lyTaskTypes.setVisibility(isTask && hasTaskTypes ? View.VISIBLE : View.GONE);
    }

    private int codeOf(String title) {
        for (CategoriesBean type : feedbackTypes) {
            // Entries without a code are skipped; when titles repeat, the first match wins.
            if (type.getCode() != null && TextUtils.equals(type.getTitle(), title)) {
                return type.getCode();
            }
        }
        return -1;
    }

    /**
     * The feedback type fixed by the caller, else the one picked (-1 when none is).
     */
    private int currentScreen() {
        return fixedScreen != 0 ? fixedScreen : pickedScreen;
    }

    private void commit() {
        final String content = etContent.getText().toString().trim();
        // Reply mode needs only the content; pictures are optional.
        if (!isCreate) {
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShortToast("请输入回复内容");
                return;
            }
            upload(new Runnable() {
                @Override
                public void run() {
                    sendResponse(content);
                }
            });
            return;
        }

        // With a fixed type the picker is not read; otherwise a getResult() of -1 counts as no
        // pick.
        final int screen = fixedScreen != 0 ? fixedScreen : binding.typesView.getResult();
        if (screen == -1) {
            ToastUtil.showShortToast("请选择反馈类型");
            return;
        }
        // Stays -1 when no question-type list is shown, and sendTicket receives that -1.
        int questionType = -1;
        if (hasQuestionTypes) {
            questionType = binding.typesViewQuestion.getResult();
            if (questionType == -1) {
                ToastUtil.showShortToast("请选择问题类型");
                return;
            }
        }
        int taskProblemType = -1;
        // Asked only when the type is a task and the task list has choices; for example, screen 4
        // sends taskType -1.
        if (screen == SCREEN_TASK && hasTaskTypes) {
            taskProblemType = binding.typesViewTask.getResult();
            if (taskProblemType == -1) {
                ToastUtil.showShortToast("请选择任务问题类型");
                return;
            }
        }
        final String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShortToast("请输入反馈标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("请输入反馈内容");
            return;
        }
        // Copied into final locals so the anonymous Runnable can capture them.
        final int contentType = questionType;
        final int taskType = taskProblemType;
        upload(new Runnable() {
            @Override
            public void run() {
                sendTicket(screen, title, content, taskType, contentType);
            }
        });
    }

    /**
     * Uploads every attached picture, in order, then runs send. The first failed upload stops the
     * submit.
     */
    private void upload(Runnable send) {
        // The button is disabled before any upload, so a second tap cannot start a parallel
        // submit.
        binding.btnCommit.setEnabled(false);
        mLoadDialog.show();
        uploadPaths = new ArrayList<>();
        // Collects the paths stored under keys 0 to size()-1, in key order, skipping absent keys.
        for (int i = 0; i < addPics.commentPicMap.size(); i++) {
            if (addPics.commentPicMap.containsKey(i)) {
                uploadPaths.add(addPics.commentPicMap.get(i));
            }
        }
        uploadNext(0, send);
    }

    private void uploadNext(final int index, final Runnable send) {
        // Ends the chain once the screen is closing, so nothing is sent after the user has left.
        if (isFinishing()) {
            return;
        }
        if (index >= uploadPaths.size()) {
            // With no pictures this runs at once, and the request goes out without any upload.
            send.run();
            return;
        }
        // The returned url is not used; the request later sends addPics.getFileNameList().
        OSSDataOperation.getInstance().start(OSS_SCENE_TICKET, uploadPaths.get(index), "", new OSSDataOperation.OSSUploadFileListener() {
            @Override
            public void fileSuccess(String url) {
                // Each success starts the next upload, so uploads are strictly sequential.
                uploadNext(index + 1, send);
            }

            @Override
            public void fileFail(String message) {
                // The remaining pictures are not uploaded and nothing is sent. Tapping again
                // restarts from the first picture.
                submitFailed();
                ToastUtil.showShortToast("图片上传失败");
            }
        });
    }

    private void sendTicket(int screen, String title, String content, int taskType, int contentType) {
        // eventId and errorLink may be null; taskType and contentType are -1 when they were not
        // asked for.
        subjectService.tickets(eventId, screen, title, content, errorLink, taskType, contentType,
                addPics.getFileNameList(), submitListener());
    }

    private void sendResponse(String content) {
        subjectService.ticketsResponse(ticketId, content, addPics.getFileNameList(), submitListener());
    }

    private HttpRequestResponseListener.ResponseResult submitListener() {
        return new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                mLoadDialog.dismiss();
                ToastUtil.showShortToast("提交成功");
                // RESULT_OK is set before finish() so that the caller receives it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void fail(String data, int code, String msg) {
                submitFailed();
                ToastUtil.showMsg(FeedbackCreateActivity.this, code, msg, true);
            }
        };
    }

    private void submitFailed() {
        // The isShowing check lets both failure paths call this whatever state the dialog is in.
        if (mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        binding.btnCommit.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this class's simple name, such as the three category
        // loads.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
