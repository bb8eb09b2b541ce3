/*
 * Adds a data payload of type T to the fields of ResultBean. The type argument is erased at run
 * time, which is why parsing needs the TypeToken.
 */
package com.cybevio.zhuandian.model;

/**
 * Generic response wrapper. Parse it with a TypeToken such as
 * {@code new TypeToken<BaseResponse<SomeBean>>() {}.getType()} so Gson knows the type of data.
 */
public class BaseResponse<T> extends ResultBean {
    /**
     * Public because some callers read the field directly instead of calling getData().
     */
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
