/*
 * Holds one check-in result as plain mutable state: flags, tip texts, date strings, integer
 * counters, a list of per-day entries and two nested task beans, each reached only through its own
 * getter and setter. No method validates or derives anything, so every value is exactly what was
 * last set, and unset fields keep Java defaults: false, 0 or null.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;
import java.util.List;

public class CheckInResultBean implements Serializable {

    private String preTips;
    private boolean result;
    private boolean checkinNotification;
    private boolean isNew;
    /**
     * Per-day entries. The setter stores the given list reference itself, so later changes to that
     * list show through the getter, and the field stays null until set.
     */
    private List<CheckInDayBean> checkinPointList;
    private String tips;
    /**
     * Start and end dates are kept as raw strings; nothing here parses them or checks their format
     * or order.
     */
    private String startDate;
    private String endDate;
    private int pointDay;
    private int credit;
    private int point;
    private int taskPoint;
    private int id;
    private String pollId;
    private TaskCheckInBean task;
    /**
     * Nested discussion task data; when this object goes through Java serialization this field is
     * written too, which TalkTaskBean allows by being Serializable.
     */
    private TalkTaskBean talkTask;

    public TalkTaskBean getTalkTask() {
        return talkTask;
    }

    public void setTalkTask(TalkTaskBean talkTask) {
        this.talkTask = talkTask;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPreTips() {
        return preTips;
    }

    public void setPreTips(String preTips) {
        this.preTips = preTips;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isCheckinNotification() {
        return checkinNotification;
    }

    public void setCheckinNotification(boolean checkinNotification) {
        this.checkinNotification = checkinNotification;
    }

    public List<CheckInDayBean> getCheckinPointList() {
        return checkinPointList;
    }

    public void setCheckinPointList(List<CheckInDayBean> checkinPointList) {
        this.checkinPointList = checkinPointList;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * With these accessor names the JavaBeans property is called new, not isNew, while the field
     * itself keeps the name isNew.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPointDay() {
        return pointDay;
    }

    public void setPointDay(int pointDay) {
        this.pointDay = pointDay;
    }

    public String getPollId() {
        return pollId;
    }

    public void setPollId(String pollId) {
        this.pollId = pollId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTaskPoint() {
        return taskPoint;
    }

    public void setTaskPoint(int taskPoint) {
        this.taskPoint = taskPoint;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public TaskCheckInBean getTask() {
        return task;
    }

    public void setTask(TaskCheckInBean task) {
        this.task = task;
    }
}
