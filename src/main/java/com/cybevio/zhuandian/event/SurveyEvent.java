/*
 * Message object whose type is fixed at construction, while result can still be replaced through
 * setResult. The one-argument constructor leaves result null and title false.
 */
package com.cybevio.zhuandian.event;

/**
 * EventBus message to the survey/web screens. Types as posted and handled: 1 open feedback,
 * 2 take a photo, 3 photo upload result (result = comma-separated file names), 4 page finished
 * (result = page title), 5 title received (result = title); title tells whether the page title
 * should be shown.
 */
public class SurveyEvent {
    private int type;
    private String result;
    private boolean title;

    /**
     * For types that carry no payload; result stays null and title stays false.
     */
    public SurveyEvent(int type) {
        this.type = type;
    }

    public SurveyEvent(int type, String result, boolean title) {
        this.type = type;
        this.result = result;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    /**
     * The only mutator: type and title cannot change after construction.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public boolean isTitle() {
        return title;
    }
}
