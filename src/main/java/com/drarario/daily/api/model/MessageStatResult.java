/*
 * Wraps a message-statistics response, with the stat object under the data key and a small extra
 * object under extra.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class MessageStatResult extends EntityBase {
    private static final long serialVersionUID = 9134602652732643912L;

    public MessageStatResult() {
    }

    @SerializedName("data")
    public MessageStat stat;

    public class MessageStatExtra {
        @SerializedName("messagedot")
        public int messageDot;

        /**
         * Only a messagedot value of exactly 1 gives true; 0, 2 or any other number gives false.
         */
        public boolean isMessageDot() {
            if (1 == messageDot) {
                return true;
            } else {
                return false;
            }
        }
    }

    @SerializedName("extra")
    public MessageStatExtra extra;
}
