/*
 * Holds one limited-time task for the home page: its id, title and reward, plus the countdown,
 * progress and colour it is shown with.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 限时秒杀任务
 */
public class TaskSeckillBean {
    private String taskId;
    private String title;
    /**
     * Percent of the quota already taken.
     */
    private int progress;
    /**
     * Seconds left.
     */
    private long second;
    private Integer reward;
    /**
     * 0 blue, 1 green, anything else red.
     */
    private int color;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Nothing clamps it: 40 means 40 percent taken, and a value outside 0 to 100 is returned as
     * set.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Whole seconds as a long, so 90 stands for one minute thirty.
     */
    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    /**
     * Boxed and possibly null, unlike progress and color, which read 0 when unset; color 0 means
     * blue.
     */
    public Integer getReward() {
        return reward;
    }

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
