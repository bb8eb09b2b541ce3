/*
 * Maps each upload scene to a fixed int id sent to the server. The id differs from ordinal() by
 * one (Avatar has ordinal 0 and value 1), so requests must use getValue.
 */
package com.cybevio.zhuandian.help;

/**
 * Upload scenes for OSS; the value is the screen id the server's upload-policy endpoint expects.
 */
public enum OSSSceneEnum {
    Avatar(1),
    Credit(2),
    TaskRecord(3),
    TaskPaiPai(4);

    private final int value;

    OSSSceneEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
