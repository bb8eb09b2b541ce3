/*
 * Maps the notification settings reply: the inherited code and message plus a data object. That
 * object holds two chosen codes and two option lists, one pair for tasks and one for talk tasks.
 * Nothing here ties a chosen code to an entry of its list, so a code that matches no option can
 * arrive.
 */
package com.cybevio.zhuandian.model;

import java.util.List;

/**
 * Response wrapper whose data field holds the task notification settings.
 */
public class ITaskNotificationBean extends ResultBean {
    private TaskNotificationBean data;

    public TaskNotificationBean getData() {
        return data;
    }

    public void setData(TaskNotificationBean data) {
        this.data = data;
    }

    /**
     * The chosen option codes and the options to choose from, for tasks and for talk tasks.
     */
    public static class TaskNotificationBean {
        /**
         * Integers, so they stay null when unset; they are unboxed when handed to the adapters.
         */
        private Integer taskNotification;
        /**
         * Unboxing this when the body omits it throws NullPointerException, so test for null
         * first.
         */
        private Integer talkNotification;
        /**
         * Options for taskNotification; null when the body has no such array.
         */
        private List<OptionsBean> options;
        /**
         * Options for talkNotification, kept apart from options.
         */
        private List<OptionsBean> talkOptions;

        public Integer getTaskNotification() {
            return taskNotification;
        }

        public void setTaskNotification(Integer taskNotification) {
            this.taskNotification = taskNotification;
        }

        public Integer getTalkNotification() {
            return talkNotification;
        }

        public void setTalkNotification(Integer talkNotification) {
            this.talkNotification = talkNotification;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public List<OptionsBean> getTalkOptions() {
            return talkOptions;
        }

        public void setTalkOptions(List<OptionsBean> talkOptions) {
            this.talkOptions = talkOptions;
        }
    }

    /**
     * One choice: its code and its label.
     */
    public static class OptionsBean {
        /**
         * A primitive int, so an option without a code reads as 0.
         */
        private int code;
        private String title;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
