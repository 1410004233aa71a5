package app.util2;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Date;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * Class chứa các hàm tiện ích dùng chung
 */
public final class AppUtils {

    /**
     * Đặt tất cả các component con trong view group cho enable = isEnable
     */
    public static void setChildrenEnabled(boolean isEnable, final ViewGroup vg) {
        // Recurses into nested groups so every descendant is changed, not just the direct
        // children. vg itself is left as it is.
        int childCount = vg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(isEnable);
            if (child instanceof ViewGroup) {
                setChildrenEnabled(isEnable, (ViewGroup) child);
            }
        }
    }

    /**
     * Tạo Id cho Invoice từ khoảng thời gian tính đến mốc cố định và 2 chữ số ngẫu nhiên (00-98)
     *
     * @return invoiceId
     */
    public static long generateTimeId() {
        Date now = new Date();
        long savedDate = 1323622800000L; //Mon Dec 12 2011 00:00:00 GMT+0700
        long nowDate = now.getTime();
        // The absolute value keeps the id positive if the clock is set before the fixed point.
        long result = nowDate - savedDate;
        if (result < 0) {
            result = -result;
        }
        String nowString = String.valueOf(nowDate);
        int fullLength = nowString.length() - 1; //Độ dài cần pad bằng số chữ số của thời điểm hiện tại trừ 1
        String nowTimeHex = "";
        if (fullLength >= 0) {
            // leftPad never truncates, so an offset longer than fullLength is kept whole.
            nowTimeHex = StringUtils.leftPad(String.valueOf(result), fullLength, '0');
        }
        Random ranInt = new Random();
        int max = 99;

        //Số ngẫu nhiên từ 0 đến 98
        int randomIntTemp = ranInt.nextInt(max);
        String randomInt = (randomIntTemp < 10) ? String.format("0%s", randomIntTemp) : String.valueOf(randomIntTemp);

        // With now at 1700000000000 (13 digits), the offset 376377200000 is padded to 12 digits. A
        // random 5 then gives the id 37637720000005.
        nowTimeHex = String.format("%s%s", Arrays.copyOf(new Object[]{nowTimeHex, randomInt}, 2));
        return Long.parseLong(nowTimeHex);
    }
}
