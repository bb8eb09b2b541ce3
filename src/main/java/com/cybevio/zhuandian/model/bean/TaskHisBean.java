/*
 * Carries one participated-task record as plain private fields behind getters and setters, used
 * both for a history row and for the full record of one task. Every field is an Integer, Boolean
 * or String, so each may be null and no getter supplies a default. Those types are all
 * serializable, which is what lets the whole object go into an Intent extra; a field of a
 * non-serializable type would make writing it to the Intent fail.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

/**
 * 作用: 已参与任务记录
 *
 * A row of the task history and, from the detail request, the whole record. Serializable because
 * the row is passed to the detail page in an Intent.
 */
public class TaskHisBean implements Serializable {
    /**
     * Fixed so that an instance written by this class still reads back as the same class after
     * fields change; without it the JVM derives the id from the class's shape, and a mismatch
     * makes reading fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String taskNo;
    private String title;
    /**
     * endTime and the other times (bookTime, depositReturnTime, auditTime, gmtCreate) are held as
     * the strings received; nothing here parses, compares or formats them.
     */
    private String endTime;
    private String moduleName;
    private String typeName;
    private String bookTime;
    /**
     * The amounts are Integers and may be null; callers check before unboxing.
     */
    private Integer deposit;
    private String depositReturnTime;
    private String auditTime;
    private String gmtCreate;
    private String stateText;
    /**
     * reward and extraReward follow the same null rule as deposit: an expression such as reward +
     * extraReward unboxes both and throws NullPointerException when either is null.
     */
    private Integer reward;
    private Integer extraReward;
    /**
     * Whether the answer is audited. A Boolean read through getIsAudit(); callers unbox it, so a
     * missing value throws.
     */
    private Boolean isAudit;
    /**
     * 0 waiting, 1 passed, 2 refused.
     */
    private Integer auditState;
    private String info;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public Integer getDeposit() {
        return deposit;
    }

    public void setDeposit(Integer deposit) {
        this.deposit = deposit;
    }

    public String getDepositReturnTime() {
        return depositReturnTime;
    }

    public void setDepositReturnTime(String depositReturnTime) {
        this.depositReturnTime = depositReturnTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public Integer getReward() {
        return reward;
    }

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public Integer getExtraReward() {
        return extraReward;
    }

    public void setExtraReward(Integer extraReward) {
        this.extraReward = extraReward;
    }

    public Boolean getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(Boolean isAudit) {
        this.isAudit = isAudit;
    }

    /**
     * Returns the boxed value, so a record without it gives null, which is none of the three
     * states; comparing it with == 1 unboxes it and throws in that case.
     */
    public Integer getAuditState() {
        return auditState;
    }

    public void setAuditState(Integer auditState) {
        this.auditState = auditState;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
