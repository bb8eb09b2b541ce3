/*
 * Subclasses JPush's JCommonService without overriding anything.
 */
package com.cybevio.zhuandian.service;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService{}
