/*
 * Groups push-related constants; its nested class holds one permission name string.
 */
package com.drarario.daily;

public final class PushConstants {
    public static final class PushPermissions {
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.umeng.message.example.permission.MIPUSH_RECEIVE";
    }
}
