/*
 * Describes a charging socket status. The enum maps a numeric id to a text resource and a
 * background drawable, and the JSON constructor fills a status row and saves it at once.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.R;

import org.json.JSONObject;

public class SocketStatus extends BaseSocketStatus {
    public enum Status {

        AVAILABLE(1, R.string.TR_DISPONIBLE, R.drawable.bg_shape_rectangle_full_rounded_green),
        CHARGING(2, R.string.TR_CARGANDO, R.drawable.bg_shape_rectangle_full_rounded_yellow),
        UNAVAILABLE(3, R.string.TR_NO_DISPONIBLE, R.drawable.bg_shape_rectangle_full_rounded_red),
        RESERVED(4, R.string.TR_TU_RESERVA, R.drawable.bg_shape_rectangle_full_rounded_blue);

        public long mId;
        public String mName;
        public int mTr_text;
        public int mBg_shape;

        Status(long id, int tr_text, int bg_shape) {
            mId = id;
            mTr_text = tr_text;
            mBg_shape = bg_shape;
        }

        /**
         * Unknown ids fall back to UNAVAILABLE; for example 2 gives CHARGING and 7 gives
         * UNAVAILABLE.
         */
        public static Status fromId(long id) {
            for (Status s : Status.values()) {
                if (s.mId == id) {
                    return s;
                }
            }

            return UNAVAILABLE;
        }

    }

    public SocketStatus() {
        super();
    }

    public SocketStatus(JSONObject pLastStatusInfo) {
        super();

        if (pLastStatusInfo == null) {
            return;
        }

        // A missing id is stored as -1, and a missing name or map_icon as an empty string;
        // linkIfExists runs before save.
        setOid(pLastStatusInfo.optLong("id", -1));
        setName(pLastStatusInfo.optString("name", ""));
        setMapIcon(pLastStatusInfo.optString("map_icon", ""));
        linkIfExists();
        save();
    }
}
