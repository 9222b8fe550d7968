// Stand-in for the Alipay SDK's PayTask. The payment service is not here, so payV2 never pays: it
// answers the result map of an unpaid order, as the SDK does when the user cancels (6001), or of an
// order that cannot be paid when the order string is empty (4001).
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  public PayTask(Activity activity) {
  }

  /**
   * The result comes back at once; the SDK's payV2 blocks until the user finishes.
   */
  public Map<String, String> payV2(String orderInfo, boolean showLoading) {
    Map<String, String> result = new HashMap<>();
    boolean empty = TextUtils.isEmpty(orderInfo);
    result.put("resultStatus", empty ? "4001" : "6001");
    result.put("memo", empty ? "订单参数错误" : "用户中途取消");
    result.put("result", "");
    return result;
  }
}
