package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 身份证核验结果
 *
 * No caller reads any field of it yet, so it holds none.
 */
public class IDCardVertifyBean {
}
