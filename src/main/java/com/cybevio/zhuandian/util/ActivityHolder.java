/*
 * Keeps a process-wide list of open activities in insertion order, newest at the end, behind a
 * lazily created singleton. Activities join with addActivity and leave with removeActivity; the
 * finish methods close some or all of them and drop them from the list.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.ComponentName;

import com.cybevio.zhuandian.help.AppLog;

import java.util.LinkedList;
import java.util.List;

public class ActivityHolder {
	private static List<Activity> activityList = new LinkedList<>();
	// 单例模式中唯一的ActivityHolder实例
	private static ActivityHolder activityHolder;
	private ActivityHolder() {

	}
	//单例对外提供的数据获取方法（获取引用）
	public synchronized static ActivityHolder getInstance() {
		if (null == activityHolder) {
			activityHolder = new ActivityHolder();
		}
		return activityHolder;
	}
	public List<Activity> getActivityList() {
		return activityList;
	}
	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		try {
			// An activity whose component is already listed is not added again, so addActivity
			// never adds a second entry for one component.
			if (activity != null && activityList != null
					&& !checkActivityIsVasivle(activity)) {
				activityList.add(activity);
			}
		} catch (Exception e) {
		}
	}

	//遍历除指定Activity外的所有Activity并finish
	public void finishAllActivity(Activity activity){
		if(activityList != null)
		{
			// Walks from the end so removing an entry does not shift the ones still to be visited.
			for (int i = activityList.size() - 1; i >= 0;i--){
				Activity a = activityList.get(i);
				if (a != null) {
					if (!activity.equals(a)) {
						a.finish();
						activityList.remove(a);
					}
				}
			}
		}
	}

	//遍历所有Activity并finish
	public void finishAllActivity(){
		if(activityList != null)
		{
			for (int i = activityList.size() - 1; i >= 0;i--){
				Activity a = activityList.get(i);
				if (a != null) {
					a.finish();
				}
				activityList.remove(a);
			}
		}
	}

	/**
	 * Index 0 is the newest activity. Example: with A, B, C and index 1, size - 1 - index = 1
	 * selects B. An index at or past the size returns false.
	 */
	public boolean isActivityIndex(Class<?> cls, int index) {
		if(activityList.size()<=index) return false;
		String registerClass = cls.getName();
		String nowClass = activityList.get(activityList.size() - 1
				- index).getClass().getName();
		if (registerClass.equals(nowClass)) {
			return true;
		}
		return false;
	}
	/**
	 * finish指定的Activity
	 */
	public void finishActivity(String aName) {
		// aName is matched as a substring of the full class name, so a short name can finish
		// several activities.
		if (activityList != null) {
			for (int i = activityList.size() - 1; i >= 0; i--) {
				Activity activity = activityList.get(i);
				AppLog.e("getClass().getName()："+activity.getClass().getName());
				if (activity != null && activity.getClass().getName().contains(aName)) {
					activity.finish();
					activityList.remove(activity);
				}
			}
		}
	}

	// 移除Activity到容器中
	public void removeActivity(Activity activity) {
		try {
			if (activityList != null) {
				activityList.remove(activity);
			}
		} catch (Exception e) {
		}
	}
	/**
	 * 检测该activity是否已经在list里
	 */
	public boolean checkActivityIsVasivle(Activity obj) {
		ComponentName name = obj.getComponentName();
		for (Activity activity : activityList) {
			if (activity.getComponentName().equals(name)) {
				return true;
			}
		}
		return false;
	}

}
